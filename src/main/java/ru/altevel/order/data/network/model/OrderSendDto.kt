/*
 * Wraps a batch of orders as one CCSSendDto payload.
 */
package ru.altevel.order.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

data class OrderSendDto(
    val orders: List<OrderCCSDto>
) : CCSSendDto()
