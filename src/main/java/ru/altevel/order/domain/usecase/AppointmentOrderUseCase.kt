/*
 * Links appointments to orders. Adding a service to the active order is handed to the sync add use
 * case. Listing current appointments drops any appointment that a service item already references
 * in the orders from `querySuccessDoneOrders` or in any `Active` order. `getActualAppointments`
 * reads appointments from the appointment repository and then, inside the same `map`, reads orders
 * and their service items from the order repository. `isAppointmentInOrder` queries service items
 * for every checked order each time it is called.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.altevel.appointment.contract.IAppointmentOrderUseCase
import ru.altevel.appointment.data.IAppointmentRepository
import ru.altevel.appointment.data.db.model.TimeBoundedAppointment
import ru.altevel.base.di.PerApp
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.db.queries.OrderQueries
import ru.altevel.order.data.repository.contract.IOrderRepository

@PerApp
class AppointmentOrderUseCase @Inject constructor(
    private val orderQueries: OrderQueries,
    private val addServiceSyncUseCase: AddOrderItemServiceInCurrentOrderSyncUseCase,
    private val orderRepository: IOrderRepository,
    private val appointmentRepository: IAppointmentRepository
) : IAppointmentOrderUseCase {

    override fun addOrderItemServiceInActiveOrder(
        serviceId: UUID,
        specialistId: UUID?,
        appointmentId: UUID?,
        quantity: BigDecimal,
        price: BigDecimal
    ): Completable {
        // Passes `false` as the last flag and passes the other arguments through unchanged,
        // including a null specialist or appointment id.
        return addServiceSyncUseCase.addOrderItemServiceInCurrentOrder(
            serviceId,
            specialistId,
            appointmentId,
            quantity,
            price,
            false
        )
    }

    override fun getActualAppointments(days: Int): Single<List<TimeBoundedAppointment>> {
        // The list is reversed before filtering and reversed back after it, so the result keeps
        // the repository's order: [A, B, C] becomes [C, B, A], is filtered, and comes back as [A,
        // B, C] minus any removed item.
        return appointmentRepository.getTimeBoundedAppointments(days)
            .map { it.reversed() }
            .map { inActiveOrderAppointments ->
                val ordersForCheck = orderRepository.querySuccessDoneOrders()
                    .toMutableList()
                // Active orders are appended so that an appointment referenced by either set of
                // orders is excluded.
                ordersForCheck.addAll(orderRepository.queryOrderByStatus(OrderStatus.Active))
                inActiveOrderAppointments
                    .reversed()
                    .filterNot {
                        // Each appointment triggers a full re-query of service items for every
                        // order in `ordersForCheck`.
                        isAppointmentInOrder(it.id, ordersForCheck)
                    }
            }
    }

    private fun isAppointmentInOrder(appointmentId: UUID?, orders: List<Order>): Boolean {
        val serviceItems = orders.flatMap {
            orderRepository.queryAllOrderServiceItemsByOrderId(it.id)
        }

        // `mapNotNull` drops items without an appointment id, so an appointment whose own id is
        // null never matches and is always kept.
        return serviceItems.mapNotNull { it.appointmentId }.any { it == appointmentId }
    }
}
