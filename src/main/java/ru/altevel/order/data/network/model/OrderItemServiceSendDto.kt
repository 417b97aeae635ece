/*
 * Wraps a batch of order item service records for sending.
 */
package ru.altevel.order.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

data class OrderItemServiceSendDto(
    val orderItemServices: List<OrderItemServiceCCSDto>
) : CCSSendDto()
