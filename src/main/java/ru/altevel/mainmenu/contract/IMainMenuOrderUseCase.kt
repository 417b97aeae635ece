/*
 * Contract for the current order. It offers a stream of added or updated item ids, a stream of Int
 * and BigDecimal pairs, a price refresh, a show-order event subject and synchronous checks on the
 * order's items.
 */
package ru.altevel.mainmenu.contract

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.Subject

import java.math.BigDecimal
import java.util.UUID

interface IMainMenuOrderUseCase {
    val currentOrderAddedOrUpdatedItemUpdates: Observable<UUID>
    val currentOrderUpdates: Flowable<Pair<Int, BigDecimal>>
    fun updatePriceForCurrentOrder(): Completable
    val showCurrentOrderEvent: Subject<Any>
    fun hasAnyExpenseItems(): Boolean
    fun hasAnyNotExpenseItems(): Boolean
    fun hasActiveOrder(): Boolean
}
