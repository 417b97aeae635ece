/*
 * Ends the current order as withdrawn or cancelled. Each public method records a payment operation
 * for the order, sets its status, time and reason and saves it, marks the items' appointments
 * CANCELLED, empties the stored current order, deletes its workshop items and then notifies the
 * provider that the order changed. The steps are chained with andThen, so they run in that order
 * on subscription, and an error stops all later steps. With no current order the returned
 * Completable does nothing, except the receipt step that cancel runs first.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject
import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.contract.IOrderOperationsManager
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider

@PerApp
class DropCurrentOrderSyncUseCase @Inject constructor(
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val currentOrderProvider: CurrentOrderProvider,
    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val paymentOperationManager: IOrderOperationsManager,
    private val updateAppointmentStatusSyncUseCase: UpdateAppointmentStatusSyncUseCase,
    private val orderRepository: IOrderRepository,
    private val deleteWorkshopItemsFromOrderSyncUseCase: DeleteWorkshopItemsFromOrderSyncUseCase,
    private val printWorkshopReceiptUseCase: PrintWorkshopReceiptUseCase
) {

    /**
     * The order, its items and each step's Completable are taken when this method is called, not
     * when it is subscribed. The chain therefore works on the order that was current at call time,
     * even if the provider changes before subscription.
     */
    fun withdrawCurrentOrder(reasonId: UUID): Completable {
        timber().i("withdrawCurrentOrder reasonId: $reasonId")
        timber().i("current order: ${currentOrderProvider.order?.description}")

        return currentOrderProvider.order?.let { order ->
            paymentOperationManager.addWithdrawOperation(order)
                .andThen(fillWithdrawReason(order, reasonId))
                .andThen(
                    updateAppointmentStatusSyncUseCase
                        .updateAppointmentStatus(
                            currentOrderProvider.orderItems,
                            Appointment.AppointmentStatusEnum.CANCELLED
                        )
                )
                .andThen(updateCurrentOrderInPrefs())
                .andThen(deleteWorkshopItemsFromOrderSyncUseCase.deleteWorkshopItemsFromOrder(order.id))
                .andThen(
                    Completable.fromAction {
                        // Runs last, after the stored current order was emptied and the workshop
                        // items deleted, so listeners see the state left by every earlier step.
                        currentOrderProvider.onOrderChanged()
                    }
                )
        } ?: Completable.complete()
    }

    fun cancelCurrentOrder(reasonId: UUID): Completable {
        timber().i("cancelCurrentOrder reasonId: $reasonId")
        timber().i("current order: ${currentOrderProvider.order?.description}")

        // onCancelOrder's Completable runs before everything else, and it runs even when there is
        // no current order. The order is still read at call time, as in withdrawCurrentOrder.
        return printWorkshopReceiptUseCase.onCancelOrder().andThen(
            currentOrderProvider
                .order
                ?.let { order ->
                    paymentOperationManager.addCancelOperation(order)
                        .andThen(fillCancelReason(order, reasonId))
                        .andThen(
                            updateAppointmentStatusSyncUseCase
                                .updateAppointmentStatus(
                                    currentOrderProvider.orderItems,
                                    Appointment.AppointmentStatusEnum.CANCELLED
                                )
                        )
                        .andThen(updateCurrentOrderInPrefs())
                        .andThen(deleteWorkshopItemsFromOrderSyncUseCase.deleteWorkshopItemsFromOrder(order.id))
                        .andThen(
                            Completable.fromAction {
                                currentOrderProvider.onOrderChanged()
                            }
                        )
                }
                ?: Completable.complete()
        )
    }

    private fun updateCurrentOrderInPrefs(): Completable {
        timber().i("updateCurrentOrderInPrefs")
        // Wrapped in fromAction so the stored order is emptied at its place in the chain, after
        // the appointment update, not while the chain is built.
        return Completable.fromAction {
            orderManagerActionsUseCase.emptyAndStoreInPrefCurrentOrder()
        }
    }

    private fun fillWithdrawReason(order: Order, reasonId: UUID): Completable {
        timber().i("fillWithdrawReason order: ${order.description} reasonId: $reasonId")

        return Completable.fromAction {
            // An unknown reasonId gives a null reason, and the order is then still saved as
            // Withdraw with withDrawReason null.
            val reason = orderRepository.queryOrderWithdrawReasonById(reasonId)
            timber().i("withdraw reason: $reason")

            // These lines change the provider's own order object before saving it, so the
            // in-memory order changes even if the save then fails.
            order.status = OrderStatus.Withdraw
            order.time = System.currentTimeMillis()
            order.withDrawReason = reason?.id
            order.currentOrderDone = true

            // Each save opens a new transaction session, and use closes it even when modifyEntity
            // throws.
            transactionSessionFactory.create().use {
                it.modifyEntity(order)
            }
        }
    }

    private fun fillCancelReason(order: Order, reasonId: UUID): Completable {
        timber().i("fillCancelReason order: ${order.description} reasonId: $reasonId")

        return Completable.fromAction {
            val reason = orderRepository.queryOrderCancelReasonById(reasonId)
            timber().i("cancel reason: $reason")

            order.status = OrderStatus.Cancel
            order.time = System.currentTimeMillis()
            order.cancelReason = reason?.id
            // Unlike withdraw, cancel also sets currentOrderCanceled; both set currentOrderDone.
            order.currentOrderCanceled = true
            order.currentOrderDone = true

            transactionSessionFactory.create().use {
                it.modifyEntity(order)
            }
        }
    }
}
