/*
 * Wraps one injected OrderQueries object in a data source that forwards each call to the matching
 * query. Lookups that return a list replace a null result from OrderQueries with an empty list.
 * The active-order lookups, the fiscal lookup and the nullable single-object lookups pass their
 * results through unchanged. Calls marked with @Throws declare SQLException so that Java callers
 * must handle it. The class holds no state of its own, so calls may come in any order.
 */
package ru.altevel.order.data.db.datasource

import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderCancelReason
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.db.model.OrderItemForWorkshop
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.db.model.OrderType
import ru.altevel.order.data.db.model.OrderWithdrawReason
import ru.altevel.order.data.db.queries.OrderQueries
import ru.altevel.order.domain.model.ActiveOrder
import ru.altevel.tables.data.db.model.Room

@PerApp
class OrderQueriesDbSource @Inject constructor(
        private val ordersAndPaymentsQueries: OrderQueries
) {

    /**
     * With no items, a null from the query becomes an empty list, so callers can iterate without a
     * null check.
     */
    fun queryAllOrderItemsByOrderId(orderId: UUID): List<IOrderItem> =
            ordersAndPaymentsQueries.queryAllOrderItemsByOrderId(orderId) ?: listOf()

    /**
     * Deletes exactly the list it is given, so callers must load the items first, for example with
     * queryOrderItemsByOrderId.
     */
    @Throws(SQLException::class)
    fun deleteOrderItems(orderItems: List<OrderItem>) = ordersAndPaymentsQueries.deleteOrderItems(orderItems)

    @Throws(SQLException::class)
    fun deleteOrderItemServices(orderItems: List<OrderItemService>) = ordersAndPaymentsQueries.deleteOrderItemServices(orderItems)

    fun queryDeleteOrderItemsForWorkshopByOrderId(orderItemForWorkshop: OrderItemForWorkshop) = ordersAndPaymentsQueries.queryDeleteOrderItemsForWorkshopByOrderId(orderItemForWorkshop)

    fun queryAllOrderItemsForWorkshopByOrderId(orderId: UUID): List<OrderItemForWorkshop> = ordersAndPaymentsQueries.queryAllOrderItemsForWorkshopByOrderId(orderId) ?: listOf()

    fun queryOrderItemForWorkshopCreate(items: List<OrderItemForWorkshop>) = ordersAndPaymentsQueries.queryOrderItemForWorkshopCreate(items)

    /**
     * Unlike the list queries, a missing order comes back as null rather than a default.
     */
    fun queryOrderById(orderId: UUID): Order? = ordersAndPaymentsQueries.queryOrderById(orderId)

    fun queryOrderItemServiceByOrderId(orderId: UUID): List<OrderItemService> =
            ordersAndPaymentsQueries.queryOrderItemServiceByOrderId(orderId) ?: listOf()

    @Throws(SQLException::class)
    fun queryOrderItemsByOrderId(orderId: UUID): List<OrderItem> =
            ordersAndPaymentsQueries.queryOrderItemsByOrderId(orderId) ?: listOf()

    @Throws(SQLException::class)
    fun queryDefaultOrderType(): List<OrderType> =
            ordersAndPaymentsQueries.queryDefaultOrderType() ?: listOf()

    fun queryAllOrderWithdrawReasons(): List<OrderWithdrawReason> =
            ordersAndPaymentsQueries.queryAllOrderWithdrawReasons() ?: listOf()


    fun queryAllOrderCancelReasons(): List<OrderCancelReason> =
            ordersAndPaymentsQueries.queryAllOrderCancelReasons() ?: listOf()

    @Throws(SQLException::class)
    fun orderTypeRefresh(orderType: OrderType) = ordersAndPaymentsQueries.orderTypeRefresh(orderType)

    fun queryOrderByStatus(orderStatus: OrderStatus): List<Order> =
            ordersAndPaymentsQueries.queryOrderByStatus(orderStatus) ?: listOf()

    fun querySuccessDoneOrders(): List<Order> =
            ordersAndPaymentsQueries.querySuccessDoneOrders() ?: listOf()

    /**
     * A null currentOrderId is forwarded unchanged, and the return type is whatever OrderQueries
     * declares.
     */
    fun queryHasMarksInDeferredOrders(currentOrderId: UUID?, markingData: MarkingData) =
            ordersAndPaymentsQueries.queryHasMarksInDeferredOrders(currentOrderId, markingData)

    fun queryRoomById(roomId: UUID): Room? =
            ordersAndPaymentsQueries.queryRoomById(roomId)

    /**
     * No empty-list fallback here; the non-null return type relies on OrderQueries returning a
     * list itself.
     */
    @Throws(SQLException::class)
    fun queryActiveOrPaymentActiveOrders(boardId: UUID?): List<ActiveOrder> =
            ordersAndPaymentsQueries.queryActiveOrPaymentActiveOrders(boardId)

    @Throws(SQLException::class)
    fun queryActiveOrPaymentOrders(boardId: UUID?): List<Order> =
            ordersAndPaymentsQueries.queryActiveOrPaymentOrders(boardId)

    fun queryAllOrderServiceItemsByOrderId(orderId: UUID): List<OrderItemService> =
            ordersAndPaymentsQueries.queryAllOrderServiceItemsByOrderId(orderId) ?: listOf()

    @Throws(SQLException::class)
    fun orderRefresh(order: Order) = ordersAndPaymentsQueries.orderRefresh(order)

    fun queryOrderTypeById(orderTypeId: UUID): OrderType? = ordersAndPaymentsQueries.queryOrderTypeById(orderTypeId)

    fun queryOrderCancelReasonById(orderCancelReasonId: UUID): OrderCancelReason? = ordersAndPaymentsQueries.queryOrderCancelReasonById(orderCancelReasonId)

    fun queryOrderWithdrawReasonById(orderWithdrawReasonId: UUID): OrderWithdrawReason? = ordersAndPaymentsQueries.queryOrderWithdrawReasonById(orderWithdrawReasonId)

    /**
     * Moves one item per call, so moving a whole order means one call per item, plus
     * updateOrderIdInOrderItemService for service lines.
     */
    fun updateOrderIdInOrderItem(orderItemId: UUID, newOrderId: UUID) = ordersAndPaymentsQueries.updateOrderIdInOrderItem(orderItemId, newOrderId)

    fun updateOrderIdInOrderItemService(orderItemServiceId: UUID, newOrderId: UUID) = ordersAndPaymentsQueries.updateOrderIdInOrderItemService(orderItemServiceId, newOrderId)

    @Throws(SQLException::class)
    fun insertOrder(order: Order) =
            ordersAndPaymentsQueries.insertOrder(order)

    @Throws(SQLException::class)
    fun deleteOrder(order: Order) = ordersAndPaymentsQueries.deleteOrder(order)

    @Throws(SQLException::class)
    fun updateOrder(order: Order) = ordersAndPaymentsQueries.updateOrder(order)

    fun setOrderDoneById(id: UUID) = ordersAndPaymentsQueries.setOrderDoneById(id)

    /**
     * The return type is inferred from OrderQueries and is not narrowed or defaulted here.
     */
    @Throws(SQLException::class)
    fun loadActivePvzOrders() = ordersAndPaymentsQueries.loadActivePvzOrders()

    /**
     * Forwards to queryAllOrderItemFiscalsByOrderId under a different name, without the empty-list
     * fallback the other item lookups use.
     */
    @Throws(SQLException::class)
    fun getAllOrderItemFiscalsByOrderId(id: UUID): List<OrderItemFiscals> = ordersAndPaymentsQueries.queryAllOrderItemFiscalsByOrderId(id)
}
