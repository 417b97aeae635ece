/*
 * Finishes a paid order by running a fixed chain of steps against the order held by the
 * current-order provider. The provider is read when the Completable is subscribed, and with no
 * current order the chain completes at once. Otherwise the order is inserted if the repository
 * lacks it, reminders and appointment statuses are updated, and the order is marked done in
 * memory. Its data is then sent to the server and its workshop items are deleted, each step
 * starting only after the previous one completes.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.base.data.db.transaction.ITransactionSession
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.getItem
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.repository.OrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase
import ru.altevel.order.domain.usecase.SendAllOrderDataToServerSyncUseCase
import ru.altevel.order.domain.usecase.UpdateAppointmentStatusSyncUseCase
import ru.altevel.order.domain.usecase.UpdateRemindersSyncUseCase

@PerApp
class PaymentOrderSyncUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val currentOrderProvider: CurrentOrderProvider,

    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val updateRemindersSyncUseCase: UpdateRemindersSyncUseCase,
    private val updateAppointmentStatusSyncUseCase: UpdateAppointmentStatusSyncUseCase,
    private val deleteWorkshopItemsFromOrderSyncUseCase: DeleteWorkshopItemsFromOrderSyncUseCase,
    private val sendAllOrderDataToServerSyncUseCase: SendAllOrderDataToServerSyncUseCase,
) {

    fun paymentOrderPerformed(): Completable =
        Single.fromCallable {
            currentOrderProvider.order?.let {
                Optional.Some(it)
            } ?: Optional.None
        }.flatMapCompletable {
            if (it is Optional.None) {
                return@flatMapCompletable Completable.complete()
            }
            // Past the None check the value is Some, so the non-null assertion holds; the item is
            // then cast to Order.
            it.getItem()!!.let {
                val order = it as Order

                // concatArray subscribes the steps one after another and stops at the first error.
                // The provider's order items are read here, while the list is built, before the
                // action of updateOrderStatus calls emptyAndStoreInPrefCurrentOrder.
                Completable.concatArray(
                    createOrderIfChildSno(order),
                    updateRemindersSyncUseCase.updateReminders(),
                    updateAppointmentStatusSyncUseCase.updateAppointmentStatus(currentOrderProvider.orderItems, Appointment.AppointmentStatusEnum.COMPLETED),
                    updateOrderStatus(order),

                    sendAllOrderDataToServerSyncUseCase.sendAllOrderDataToServer(order, currentOrderProvider.orderItems),

                    deleteWorkshopItemsFromOrderSyncUseCase.deleteWorkshopItemsFromOrder(order.id),

                    )
            }
        }


    /**
     * Only inserts: an order already in the repository is left untouched, and a SQLException here
     * is not caught, so it ends the chain.
     */
    private fun createOrderIfChildSno(order: Order): Completable = Completable.fromAction {
        transactionSessionFactory.create().use { session: ITransactionSession ->
            if (orderRepository.queryOrderById(order.id) == null) {
                timber().i("Will createOrderIfChildSno for: ${order.id}")
                session.createEntity(order)
            }
        }
    }


    private fun updateOrderStatus(order: Order): Completable {
        // This log line runs while the chain is being assembled, not when this step is subscribed.
        timber().i("updateOrderStatus order: ${order.description}")
        return Completable.fromAction {
            orderManagerActionsUseCase.emptyAndStoreInPrefCurrentOrder()
            // The status and flag change only the in-memory order; the same object is then passed
            // to the send step, so it carries Done.
            order.status = OrderStatus.Done
            order.currentOrderDone = true
        }
    }
}
