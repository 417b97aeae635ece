/*
 * Broadcasts order items for a status check. Each call emits a one-element list on a
 * PublishSubject, which reaches only the observers subscribed at that moment.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.altevel.base.di.PerApp
import ru.altevel.order.data.db.model.IOrderItem

@PerApp
class CheckDataMatrixStatusUseCase @Inject constructor() {

    val checkDataMatrixSubject: PublishSubject<List<IOrderItem>> = PublishSubject.create()

    fun checkDataMatrixStatus(orderItem: IOrderItem) {
        checkDataMatrixSubject.onNext(listOf(orderItem))
    }
}
