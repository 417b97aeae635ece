/*
 * Checks a scanned marking against the marks already held by the current order's beer-in-litres
 * items. A mark with the same dataMatrix in an item of a different product variation fails the
 * Completable with DataMatrixAlreadyAddedInAnotherOrderItemException. A match only in items of the
 * same variation instead gives the scanned marking the stored marking's id.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.domain.exceptions.DataMatrixAlreadyAddedInAnotherOrderItemException
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider

class CheckBeerInLitresInOtherOrderItemUseCase @Inject constructor(private val currentOrderProvider: CurrentOrderProvider) {

    fun invoke(markingData: MarkingData?): Completable = checkDataMatrixesInOrder(markingData)

    private fun checkDataMatrixesInOrder(markingData: MarkingData?) = Completable.fromRunnable {
        var anotherOrderItem = false
        var originalId: UUID? = null
        var isAddToOtherOrderItem = false

        // originalId is overwritten on each match, so the id taken comes from the last beer item
        // holding the same dataMatrix.
        currentOrderProvider.orderItemList.filter { it.productVariation?.isBeerInLitresItem() == true }.forEach { orderItem ->
            if (markingData != null) {
                orderItem.markingDatas.firstOrNull { it.dataMatrix == markingData.dataMatrix }?.let { originData ->
                    anotherOrderItem = true
                    originalId = originData.id
                    if (orderItem.productVariation?.id != markingData.productVariationId) isAddToOtherOrderItem = true
                }
            }

            if (anotherOrderItem && isAddToOtherOrderItem) {
                throw DataMatrixAlreadyAddedInAnotherOrderItemException()
            }
        }
        if (anotherOrderItem) {
            // With a null markingData no flag is set, so the Completable completes without
            // changes.
            changeIdToOriginal(originalId, markingData)
        }
    }

    private fun changeIdToOriginal(originalMdID: UUID?, markingData: MarkingData?) {
        if (originalMdID != null) {
            timber().d("[BEER FLOW] marking data: $markingData change to original id: $originalMdID")
            markingData?.id = originalMdID
        }
    }
}
