/*
 * Gathers the order-related database reads and writes behind one injectable object, and each
 * method goes straight to a DAO fetched from the shared QaslDatabase. Reads filter orders by
 * status, deletion flag, board, room or shift, and several of them sort by descending "time". Item
 * methods cover plain items, service items, workshop items and fiscal records, all keyed by the
 * "orderId" column. Writes either pass whole entities to the DAO or use update builders that set
 * single columns on the row matched by "UUID". The class keeps no state of its own, and each DAO
 * is looked up again every time it is used.
 */
package ru.altevel.order.data.db.queries

import java.util.UUID
import javax.inject.Inject
import ru.altevel.account.data.db.dao.UserDao
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.base.data.db.utils.BaseQuery
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.order.data.db.dao.OrderCancelReasonDao
import ru.altevel.order.data.db.dao.OrderDao
import ru.altevel.order.data.db.dao.OrderItemDao
import ru.altevel.order.data.db.dao.OrderItemFiscalsDao
import ru.altevel.order.data.db.dao.OrderItemForWorkshopDao
import ru.altevel.order.data.db.dao.OrderItemServiceDao
import ru.altevel.order.data.db.dao.OrderTypeDao
import ru.altevel.order.data.db.dao.OrderWithdrawReasonDao
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.db.model.OrderItemForWorkshop
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.db.model.OrderType
import ru.altevel.order.domain.model.ActiveOrder
import ru.altevel.tables.data.db.dao.RoomDao
import ru.altevel.tables.data.db.model.Room

/**
 * Kept as one instance per app scope; the database is handed to BaseQuery, and the methods read it
 * from there as qaslDatabase.
 */
@PerApp
class OrderQueries @Inject constructor(qaslDatabase: QaslDatabase) : BaseQuery(qaslDatabase) {

    fun queryOrderById(orderId: UUID) = orderDao.queryForId(orderId)

    /**
     * getDeferredOrders also uses this query, with Active, to find candidate orders.
     */
    fun queryOrderByStatus(orderStatus: OrderStatus): List<Order> {
        return orderDao
                .queryBuilder()
                .orderBy("time", false)
                .where()
                .eq("status", orderStatus)
                .query()
    }

    /**
     * Keeps only Done orders whose "cancelReason_id" and "withDrawReason_id" are both null.
     */
    fun querySuccessDoneOrders(): List<Order> {
        return orderDao
                .queryBuilder()
                .orderBy("time", false)
                .where()
                .eq("status", OrderStatus.Done)
                .and()
                .isNull("cancelReason_id")
                .and()
                .isNull("withDrawReason_id")
                .query()
    }

    /**
     * When boardId is null, the board filter is skipped, so non-deleted Active and Payment orders
     * from all boards are returned; this list has no sort order.
     */
    fun queryActiveOrPaymentOrders(boardId: UUID?): List<Order> {
        val statuses = listOf(OrderStatus.Active, OrderStatus.Payment)
        val queryBuilder = orderDao.queryBuilder()
            .where()
            .`in`("status", statuses)
            .and()
            .eq("isDeleted", false)
        // queryBuilder is already a Where, so and() adds the board clause to it in place, and the
        // later query() sees that clause.
        if (boardId != null) {
            queryBuilder.and()
                .eq("boardId", boardId)
        }
        return queryBuilder.query()
    }

    fun queryActiveOrPaymentActiveOrders(boardId: UUID?): List<ActiveOrder> {
        // Loads every user once so each order's creator is matched in memory instead of with a
        // query per order.
        val users = qaslDatabase.getDao(UserDao::class.java).queryForAll()

        val statuses = listOf(OrderStatus.Active, OrderStatus.Payment)

        val queryBuilder = orderDao.queryBuilder()
            .where()
            .`in`("status", statuses)
            .and()
            .eq("isDeleted", false)
        if (boardId != null) {
            queryBuilder.and()
                .eq("boardId", boardId)
        }

        return queryBuilder
            .query()
            .map { order ->
                val user = users.firstOrNull { order.createdBy == it.id }
                return@map ActiveOrder(
                    itemId = order.id,
                    boardId = order.boardId,
                    createdBy = order.createdBy ?: UUID.randomUUID(),
                    createdDate = order.createdDate ?: 0L,
                    totalPrice = order.price,
                    lastName = user?.lastName,
                    firstName = user?.firstName,
                    comment = order.comment
                )
            }
    }

    fun queryOrderByRoomId(roomId: UUID): List<Order> {
        val where = orderDao.queryBuilder()
                .orderBy("time", false)
                .where()
        where.and(
                where.eq("roomId", roomId),
                where.eq("isDeleted", false),
                where.eq("status", OrderStatus.Payment).or().eq("status", OrderStatus.Active)
        )
        return where.query()
    }

    /**
     * Reloads the fields of the given object from its database row.
     */
    fun orderRefresh(order: Order) {
        orderDao.refresh(order)
    }

    fun orderTypeRefresh(orderType: OrderType) {
        orderTypeDao.refresh(orderType)
    }

    /**
     * The !! throws a NullPointerException when no room has this id.
     */
    fun queryRoomById(roomId: UUID): Room = roomDao.queryForId(roomId)!!

    fun queryOrderTypeById(orderTypeId: UUID) = orderTypeDao.queryForId(orderTypeId)

    fun queryDefaultOrderType(): List<OrderType> = orderTypeDao.queryForEq("defaultOrder", true)

    fun queryAllOrderCancelReasons() = orderCancelReasonDao.queryForAll()

    fun queryAllOrderWithdrawReasons() = orderWithdrawReasonDao.queryForAll()

    fun queryOrderCancelReasonById(orderCancelReasonId: UUID) = orderCancelReasonDao.queryForId(orderCancelReasonId)

    fun queryOrderWithdrawReasonById(orderWithdrawReasonId: UUID) = orderWithdrawReasonDao.queryForId(orderWithdrawReasonId)

    fun queryOrderItemById(orderItemId: UUID) = orderItemDao.queryForId(orderItemId)

    fun queryOrderItemsByOrderId(orderId: UUID) = orderItemDao.getItemsByOrderId(orderId)

    /**
     * Rows flagged isDeleted are excluded, and the items come back typed as IOrderItem.
     */
    fun queryAllOrderItemsByOrderId(orderId: UUID): List<IOrderItem> = orderItemDao.queryBuilder().where().eq("orderId", orderId).and().eq("isDeleted", false).query()

    fun deleteOrderItems(orderItems: List<OrderItem>) {
        // The DAO's bulk delete is given a mutable copy of the list.
        orderItemDao.delete(orderItems.toMutableList())
    }

    fun deleteOrderItemServices(orderItems: List<OrderItemService>) {
        orderItemServiceDao.delete(orderItems.toMutableList())
    }

    fun queryAllOrderItemsForWorkshopByOrderId(orderId: UUID): List<OrderItemForWorkshop> = orderItemForWorkshopDao.queryForWorkshopPrintedItems(orderId)

    fun queryOrderItemForWorkshopCreate(items: List<OrderItemForWorkshop>) {
        orderItemForWorkshopDao.create(items)
    }

    fun queryDeleteOrderItemsForWorkshopByOrderId(orderItemForWorkshop: OrderItemForWorkshop) {
        orderItemForWorkshopDao.delete(orderItemForWorkshop, false)
    }

    /**
     * Returns true when a non-deleted item in some other Active order already holds a marking with
     * the same id or the same dataMatrix. For example, a code scanned into deferred order A and
     * then checked from order B gives true, while checking from A itself gives false, because A is
     * dropped as the current order.
     */
    fun queryHasMarksInDeferredOrders(currentOrderId: UUID?, markingData: MarkingData): Boolean {
        val orders = getDeferredOrders(currentOrderId)

        return orderItemDao.queryBuilder().where().`in`("orderId", orders).and()
            .eq("isDeleted", false)
            .query()?.any { item -> item.markingDatas.any { it.id == markingData.id || it.dataMatrix == markingData.dataMatrix } } ?: false
    }

    /**
     * Deferred orders here are the Active ones; a null currentOrderId matches no order, so all of
     * them are kept.
     */
    private fun getDeferredOrders(currentOrderId: UUID?) =
        queryOrderByStatus(OrderStatus.Active)?.filter { it.id != currentOrderId } ?: emptyList()

    fun queryOrderItemServiceByOrderId(orderId: UUID) = orderItemServiceDao.getItemsByOrderId(orderId)

    fun queryAllOrderServiceItemsByOrderId(orderId: UUID) = orderItemServiceDao.queryBuilder().where().eq("orderId", orderId).and().eq("isDeleted", false).query()

    /**
     * Deletes one at a time every non-deleted item whose orderId is null.
     */
    fun queryAllOrderItemsWithoutOrderIdAndDeleteIt() {
        queryAllOrderItemsWithoutOrderId()?.forEach {
            orderItemDao.delete(it)
        }
    }

    fun queryAllOrderItemsWithoutOrderId(): MutableList<OrderItem>? {
        return orderItemDao.queryBuilder().where().isNull("orderId").and().eq("isDeleted", false).query()
    }

    /**
     * Sorts by descending orderNumber within the shift, skips null numbers and takes the first
     * row. The result is the highest number, or null when the shift has no numbered order.
     */
    fun queryWithLastCustomerNumberForShift(shiftId: UUID): Order? {
        return orderDao.queryBuilder().orderBy("orderNumber", false).where()
                .eq("shiftId", shiftId).and()
                .isNotNull("orderNumber").queryForFirst()
    }

    /**
     * Each of these getters runs on every access, so the DAO is fetched from qaslDatabase each
     * time and is not cached in this class.
     */
    private val orderDao: OrderDao
        get() = qaslDatabase.getDao(OrderDao::class.java)

    private val orderItemForWorkshopDao: OrderItemForWorkshopDao
        get() = qaslDatabase.getDao(OrderItemForWorkshopDao::class.java)

    private val roomDao: RoomDao
        get() = qaslDatabase.getDao(RoomDao::class.java)

    private val orderTypeDao: OrderTypeDao
        get() = qaslDatabase.getDao(OrderTypeDao::class.java)

    private val orderCancelReasonDao: OrderCancelReasonDao
        get() = qaslDatabase.getDao(OrderCancelReasonDao::class.java)

    private val orderWithdrawReasonDao: OrderWithdrawReasonDao
        get() = qaslDatabase.getDao(OrderWithdrawReasonDao::class.java)

    private val orderItemDao: OrderItemDao
        get() = qaslDatabase.getDao(OrderItemDao::class.java)

    private val orderItemServiceDao: OrderItemServiceDao
        get() = qaslDatabase.getDao(OrderItemServiceDao::class.java)

    /**
     * Moves one item to another order by rewriting only its orderId column on the row matched by
     * "UUID".
     */
    fun updateOrderIdInOrderItem(orderItemId: UUID, newOrderId: UUID) {
        val updateBuilder =
            orderItemDao.updateBuilder()
        updateBuilder.where().eq("UUID", orderItemId)
        updateBuilder.updateColumnValue("orderId", newOrderId).update()
    }

    /**
     * Does the same move for a service item.
     */
    fun updateOrderIdInOrderItemService(orderItemServiceId: UUID, newOrderId: UUID) {
        val updateBuilder =
            orderItemServiceDao.updateBuilder()

        updateBuilder.where().eq("UUID", orderItemServiceId)
        updateBuilder.updateColumnValue("orderId", newOrderId).update()
    }

    /**
     * Сохранение заказа
     */
    fun insertOrder(order: Order) = orderDao.create(order)

    /**
     * Удаление заказа
     */
    fun deleteOrder(order: Order) = orderDao.delete(order)

    /**
     * Изменение заказа
     */
    fun updateOrder(order: Order) = orderDao.update(order)

    /**
     * Marks the order Done, sets its sync status to MODIFIED and writes the current time, all in
     * one UPDATE. The entity is not loaded, so its other columns stay as they are, and any Order
     * object already in memory keeps its old status until it is refreshed.
     */
    fun setOrderDoneById(id: UUID) {
        val updateBuilder = orderDao.updateBuilder()
        updateBuilder.where().eq("UUID", id)
        updateBuilder.updateColumnValue("status", OrderStatus.Done)
            .updateColumnValue("syncStatusObject", SyncStatusObject.MODIFIED)
            .updateColumnValue("updatedTimeStamp", System.currentTimeMillis())
            .update()
    }

    /**
     * Returns Active, non-deleted orders that have "number_pvz" set.
     */
    fun loadActivePvzOrders(): MutableList<Order> =
        orderDao.queryBuilder().where().eq("isDeleted", false).and()
            .eq("status", OrderStatus.Active).and().isNotNull("number_pvz").query()

    /**
     * Unlike the item queries above, this fiscal query has no isDeleted filter.
     */
    fun queryAllOrderItemFiscalsByOrderId(id: UUID): MutableList<OrderItemFiscals> =
        orderItemFiscalsDao.queryBuilder().where().eq("orderId", id).query()

    private val orderItemFiscalsDao: OrderItemFiscalsDao
        get() = qaslDatabase.getDao(OrderItemFiscalsDao::class.java)
}
