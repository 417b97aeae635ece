/*
 * Rejects a scanned marking that is already in use. The Completable fails with
 * DataMatrixAlreadyAddedException when any item of the current order holds the same dataMatrix. It
 * fails with DataMatrixAddedInDefferedOrder when the repository reports the mark in a deferred
 * order for the current order id. The in-order scan runs first, so a duplicate in both places
 * reports the in-order error.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable

import javax.inject.Inject

import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.domain.exceptions.DataMatrixAddedInDefferedOrder
import ru.altevel.mainmenu.domain.exceptions.DataMatrixAlreadyAddedException
import ru.altevel.order.data.repository.OrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider

class CheckDataMatrixInOrderUseCase @Inject constructor(
        private val currentOrderProvider: CurrentOrderProvider,
        private val orderRepository: OrderRepository
) {
    fun checkDatamatrixesInOrder(markingData: MarkingData?) = Completable.fromRunnable {
        currentOrderProvider.orderItemList.forEach { orderItem ->
            val markingDatas = orderItem.markingDatas
            if (markingData != null && markingDatas != null) {
                markingDatas.forEach {
                    // The dataMatrix of each stored mark is compared with the scanned
                    // dataMatrix.
                    if (it.dataMatrix == markingData.dataMatrix) {
                        throw DataMatrixAlreadyAddedException()
                    }
                }
            }
        }
        // A null markingData passes both checks and completes.
        val orderId = currentOrderProvider.orderId
        if (markingData != null && orderRepository.queryHasMarksInDeferredOrders(orderId, markingData)) {
            throw DataMatrixAddedInDefferedOrder()
        }
    }
}
