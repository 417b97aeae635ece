/*
 * Declares the repository contract for OrderItemService and adds no members beyond the generic
 * base repository and V2 sync of OrderItemServiceCCSDto.
 */
package ru.altevel.order.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.network.model.OrderItemServiceCCSDto

interface IOrderItemServiceRepository:
    IBaseRepository<OrderItemService>,
    ISyncRepositoryV2<OrderItemServiceCCSDto> {
}
