/*
 * Copies order types field by field between the network DTO and the database entity. The DTO's
 * defaultOrder maps to the entity's isDefaultOrder and back, and the id and deletion flag go
 * across unchanged.
 */
package ru.altevel.order.data.mapper

import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.order.data.db.model.OrderType
import ru.altevel.order.data.network.model.OrderTypeCCSDto

/**
 * Mapper for [OrderTypeCCSDto]
 */
@PerApp
class OrderTypeMapper @Inject constructor() : IDataMapper<OrderType, OrderTypeCCSDto> {

    override fun toDataBase(model: OrderTypeCCSDto): OrderType =
        OrderType(
            name = model.name,
            isDefaultOrder = model.defaultOrder,
            orderSign = model.orderSign
        ).apply {
            // id and isDeleted are not constructor parameters of OrderType, so they are assigned
            // once the object exists.
            id = model.id
            isDeleted = model.isDeleted
        }

    override fun toNetwork(model: OrderType): OrderTypeCCSDto =
        OrderTypeCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            name = model.name,
            defaultOrder = model.isDefaultOrder,
            orderSign = model.orderSign
        )
}
