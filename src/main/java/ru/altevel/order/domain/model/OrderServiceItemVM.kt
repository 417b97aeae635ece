/*
 * Service row built by OrderItemVM's OrderItemService constructor, adding showSno and the service
 * id copied at construction.
 */
package ru.altevel.order.domain.model

import java.util.UUID

import ru.altevel.order.data.db.model.OrderItemService

class OrderServiceItemVM(
    orderItemService: OrderItemService,
    isMenuOptionsEnable: Boolean,
    val showSno: Boolean
) : OrderItemVM(orderItemService) {

    val serviceId: UUID? = orderItemService.serviceId
}
