/*
 * Converts order withdraw reasons between the network DTO and the database entity. Only the name
 * goes through the constructor. The id and deletion flag are copied separately so that both
 * directions carry the same three values.
 */
package ru.altevel.order.data.mapper

import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.order.data.db.model.OrderWithdrawReason
import ru.altevel.order.data.network.model.OrderWithdrawReasonCCSDto

/**
 * Mapper for [OrderWithdrawReason]
 */
@PerApp
class OrderWithdrawReasonMapper @Inject constructor() : IDataMapper<OrderWithdrawReason, OrderWithdrawReasonCCSDto> {

    override fun toDataBase(model: OrderWithdrawReasonCCSDto): OrderWithdrawReason =
        OrderWithdrawReason(
            name =  model.name
        ).apply {
            // These fields are set after construction because OrderWithdrawReason takes only the
            // name as a parameter.
            id = model.id
            isDeleted = model.isDeleted
        }

    override fun toNetwork(model: OrderWithdrawReason): OrderWithdrawReasonCCSDto =
        OrderWithdrawReasonCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            name = model.name
        )
}
