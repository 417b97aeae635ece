/*
 * Wraps a list of order items as one send payload.
 */
package ru.altevel.order.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

data class OrderItemSendDto(val orderItems : List<OrderItemCCSDto>) : CCSSendDto()
