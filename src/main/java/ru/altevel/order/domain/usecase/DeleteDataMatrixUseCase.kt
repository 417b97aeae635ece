/*
 * Deletes one DataMatrix code from an order item as a Completable chain. The chain first checks
 * that the code has both marking data and a status entry on the item, then runs the FFD12 buffer
 * deletion, and then changes the item. If the item holds at most one marking code, the whole item
 * is removed through DeleteOrderItemSyncUseCase. Otherwise only that code is stripped, the
 * quantity is lowered, the item is persisted and pushed to CurrentOrderProvider, and the current
 * order's price is recalculated.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.math.BigDecimal
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.domain.exceptions.DataMatrixNotDeletedException
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.repository.OrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber

class DeleteDataMatrixUseCase @Inject constructor(
    private val deleteOrderItemSyncUseCase: DeleteOrderItemSyncUseCase,
    private val ffd12UseCase: FFD12UseCase,
    private val currentOrderProvider: CurrentOrderProvider,
    private val orderRepository: OrderRepository,
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val updatePriceCurrentOrderSyncUseCase: UpdatePriceCurrentOrderSyncUseCase
) {
    /**
     * Steps run strictly in order through concatWith, so a failed check stops the buffer deletion
     * and any change to the item.
     */
    fun deleteDataMatrix(orderItem: OrderItem, dataMatrix: String): Completable {
        return checkDataMatrix(orderItem, dataMatrix)
            .concatWith(ffd12UseCase.deleteDataMatrixFromBuffer(orderItem, dataMatrix))
            .concatWith(Completable.defer {
                // One or zero codes left means removing this code would leave the item unmarked,
                // so the whole item goes instead.
                if (orderItem.markingDatas.size <= 1) {
                    deleteOrderItemSyncUseCase.deleteOrderItem(orderItem.id)
                } else {
                    removeDataMatrixFromOrderItem(orderItem, dataMatrix)
                }
            })
    }

    private fun checkDataMatrix(orderItem: OrderItem, dataMatrix: String): Completable {
        return Completable.fromAction {
            val orderItemMarkingData = orderItem.markingDatas
                .find { it.dataMatrix == dataMatrix }
            val orderItemMarkingDataStatus = orderItem.markingDataStatuses
                .find { it.markingDataDM == dataMatrix }
            // Both the marking data entry and its status must exist. If either is missing, the
            // Completable errors and the rest of the chain is skipped.
            if (orderItemMarkingData == null || orderItemMarkingDataStatus == null) {
                throw DataMatrixNotDeletedException()
            }
        }
    }

    private fun removeDataMatrixFromOrderItem(orderItem: OrderItem, dataMatrix: String): Completable {
        return Completable.fromAction {
            val newOrderItemMarkingDatas = orderItem.markingDatas
                .filter { it.dataMatrix != dataMatrix }
            val newOrderItemMarkingDataStatuses = orderItem.markingDataStatuses
                .filter { it.markingDataDM != dataMatrix }
            // The item's quantity drops by the quantity recorded in the code's status, or by one
            // if none is found. For example, quantity 3 with a status quantity of 1 gives 2.
            val markingDataQuantity = orderItem.markingDataStatuses
                .find { it.markingDataDM == dataMatrix }
                ?.quantity ?: BigDecimal.ONE
            orderItem.quantity = orderItem.quantity.subtract(markingDataQuantity)
            orderItem.markingData = ArrayList(newOrderItemMarkingDatas)
            orderItem.markingDataStatuses = newOrderItemMarkingDataStatuses
            timber(orderItem).i(
                "MOB-4496 removeDataMatrixFromOrderItem SIZE(${newOrderItemMarkingDataStatuses.size}) QUANTITY(${orderItem.quantity})"
            )
            // An SQLException is only logged, so the chain still goes on to the price update. If
            // modifyEntity throws, the provider is not updated.
            try {
                timber(orderItem).i("update order item: ${orderItem.description}")
                transactionSessionFactory.create()
                    .use { it.modifyEntity(orderItem) }
                currentOrderProvider.updateItem(orderItem)
            } catch (e: SQLException) {
                Timber.e(e)
            }
        }.concatWith(updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder())
    }
}
