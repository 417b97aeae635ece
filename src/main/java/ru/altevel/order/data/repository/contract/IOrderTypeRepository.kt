/*
 * Declares the OrderType repository contract as just the generic base repository plus V2 sync of
 * OrderTypeCCSDto.
 */
package ru.altevel.order.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.order.data.db.model.OrderType
import ru.altevel.order.data.network.model.OrderTypeCCSDto

interface IOrderTypeRepository: IBaseRepository<OrderType>,
    ISyncRepositoryV2<OrderTypeCCSDto> {
}
