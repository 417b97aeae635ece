/*
 * Declares the repository contract for OrderItemFiscals and adds no members beyond the generic
 * base repository and V2 sync of OrderItemFiscalsCCSDto.
 */
package ru.altevel.order.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.network.model.OrderItemFiscalsCCSDto

interface IOrderItemFiscalsRepository:
    IBaseRepository<OrderItemFiscals>,
    ISyncRepositoryV2<OrderItemFiscalsCCSDto> {
}
