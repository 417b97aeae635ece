/*
 * Declares the order item repository contract: the base repository of OrderItem and V2 sync of
 * OrderItemCCSDto, plus one query that lists an order's items.
 */
package ru.altevel.order.data.repository.contract

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.network.model.OrderItemCCSDto

interface IOrderItemRepository:
    IBaseRepository<OrderItem>,
    ISyncRepositoryV2<OrderItemCCSDto> {

    /**
     * Results are typed as the IOrderItem interface, not as OrderItem.
     */
    @Throws(SQLException::class)
    fun queryAllOrderItemsByOrderId(orderId: UUID): List<IOrderItem>

}
