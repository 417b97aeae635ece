/*
 * Declares one operation that recalculates prices in the current order, returned as a Completable.
 */
package ru.altevel.settings.contract

import io.reactivex.Completable

interface ISettingsOrderManager {

    fun updatePriceForCurrentOrder(): Completable

}
