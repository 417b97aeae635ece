/*
 * Supplies tariff module change signals, which are merged into user-update notifications.
 */
package ru.altevel.account.domain

import io.reactivex.Flowable

interface ITariffModuleUpdates {
    val moduleUpdatesSubject: Flowable<Any>
}
