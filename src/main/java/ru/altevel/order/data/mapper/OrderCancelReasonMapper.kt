/*
 * Maps an order cancellation reason between network and storage, carrying its id, deletion flag
 * and name unchanged.
 */
package ru.altevel.order.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.order.data.db.model.OrderCancelReason
import ru.altevel.order.data.network.model.OrderCancelReasonCCSDto

@PerApp
class OrderCancelReasonMapper @Inject constructor() : IDataMapper<OrderCancelReason, OrderCancelReasonCCSDto> {

    override fun toDataBase(model: OrderCancelReasonCCSDto): OrderCancelReason {
        val reason = OrderCancelReason(
                name = model.name
        )
        // The constructor here takes only the name, so id and isDeleted are assigned afterwards;
        // without these two lines the stored reason would lose the server id and the deleted flag.
        reason.id = model.id
        reason.isDeleted = model.isDeleted
        return reason
    }

    override fun toNetwork(model: OrderCancelReason): OrderCancelReasonCCSDto = OrderCancelReasonCCSDto(
        id = model.id,
        isDeleted = model.isDeleted,
        name = model.name
    )
}
