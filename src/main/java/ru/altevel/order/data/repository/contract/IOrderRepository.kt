/*
 * Declares the data-access contract for orders by joining the generic base repository of Order
 * with V2 sync of OrderCCSDto. It also collects lookups that reach into client, loyalty, menu,
 * table and order models, so order logic can depend on this one interface. Each lookup of a single
 * record by id returns a nullable result, and list queries return lists. Some methods carry
 * @Throws(SQLException::class), which only makes the exception checked for Java callers; Kotlin
 * callers are not forced to catch it.
 */
package ru.altevel.order.data.repository.contract

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuItemMenuItem
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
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
import ru.altevel.order.data.network.model.OrderCCSDto
import ru.altevel.order.domain.model.ActiveOrder
import ru.altevel.tables.data.db.model.Room

interface IOrderRepository :
    IBaseRepository<Order>, ISyncRepositoryV2<OrderCCSDto> {

    /**
     * The result is nullable, so callers must handle a missing client, as with the other lookups by
     * id below.
     */
    fun queryCashBoxClientById(clientId: UUID): CashBoxClient?

    fun updateOrderIdInOrderItemService(orderItemServiceId: UUID, newOrderId: UUID)

    /**
     * Together with updateOrderIdInOrderItemService, this moves one item or service row to another
     * order by id. Both return Unit, so the caller cannot tell from the signature whether any row
     * matched.
     */
    fun updateOrderIdInOrderItem(orderItemId: UUID, newOrderId: UUID)

    fun queryProductVariationById(variationId: UUID): ProductVariation?

    @Throws(SQLException::class)
    fun queryDefaultOrderType(): List<OrderType>

    /**
     * Returns Unit, so the OrderType passed in is the only thing the call can act on. The same
     * holds for orderRefresh below.
     */
    @Throws(SQLException::class)
    fun orderTypeRefresh(orderType: OrderType)

    fun queryOrderCancelReasonById(orderCancelReasonId: UUID): OrderCancelReason?

    fun queryOrderWithdrawReasonById(orderWithdrawReasonId: UUID): OrderWithdrawReason?

    @Throws(SQLException::class)
    fun deleteOrderItems(orderItems: List<OrderItem>)

    @Throws(SQLException::class)
    fun deleteOrderItemServices(orderItems: List<OrderItemService>)

    fun queryOrderById(orderId: UUID): Order?

    @Throws(SQLException::class)
    fun insertOrder(order: Order): Int

    /**
     * insertOrder, updateOrder and deleteOrder each return an Int rather than the entity, so
     * callers get no updated Order back from these calls.
     */
    @Throws(SQLException::class)
    fun updateOrder(order: Order): Int

    @Throws(SQLException::class)
    fun deleteOrder(order: Order): Int

    @Throws(SQLException::class)
    fun orderRefresh(order: Order)

    fun getMenuModifierById(id: UUID): MenuModifier?

    fun getMenuModifiersByListUUID(ids: List<UUID>): List<MenuModifier>

    fun queryLoyaltyCardById(loyaltyCardId: UUID): LoyaltyCard?

    fun queryOrderItemForWorkshopCreate(items: List<OrderItemForWorkshop>)

    /**
     * boardId is nullable, so each implementation decides what a null board means. The result is
     * the domain ActiveOrder, not the Order entity.
     */
    @Throws(SQLException::class)
    fun queryActiveOrPaymentOrders(boardId: UUID?): List<ActiveOrder>

    fun queryAllOrderWithdrawReasons(): List<OrderWithdrawReason>

    fun queryAllOrderItemsForWorkshopByOrderId(orderId: UUID): List<OrderItemForWorkshop>

    fun queryAllVariationsByBarcode(barcode: String): List<ProductVariation>

    /**
     * Takes the same barcode input as queryAllVariationsByBarcode but returns only the ids. Unlike
     * that method, it is declared to throw SQLException.
     */
    @Throws(SQLException::class)
    fun queryAllVariationsIdsByBarcode(barcode: String): List<UUID>

    /**
     * It takes a client id, not a phone number, and returns a nullable String.
     */
    fun queryClientByFirstPhoneNum(clientId: UUID): String?

    fun queryOrderTypeById(orderTypeId: UUID): OrderType?

    fun queryOrderItemServiceByOrderId(orderId: UUID): List<OrderItemService>

    fun queryMenuProductById(menuProductId: UUID): MenuProduct?

    fun queryMenuItemMenuItemByChildrenMenuItem(childrenMenuItemId: UUID): List<MenuItemMenuItem>

    /**
     * The column is chosen by a String at run time and the value is typed Any. The compiler
     * therefore checks neither the field name nor whether the value's type fits that field.
     */
    @Throws(SQLException::class)
    fun queryMenuItemByEq(fieldName: String, obj: Any): List<MenuItem>

    fun queryMenuItemByMenuProduct(menuProduct: MenuProduct): List<MenuItem>

    fun setOrderDoneById(id: UUID)

    fun querySuccessDoneOrders(): List<Order>

    fun queryRoomById(roomId: UUID): Room?

    fun queryServiceById(id: UUID): Service?

    fun querySpecialistById(id: UUID): Specialist?

    @Throws(SQLException::class)
    fun queryAllActiveOrders(): List<Order>

    /**
     * Unlike the other list queries here, the result itself is nullable, so callers must handle
     * both null and an empty list.
     */
    fun queryLoyaltyCardDiscountValueByLoyaltyCardId(loyaltyCardId: UUID): List<LoyaltyCardDiscountValue>?

    fun queryLoyaltyCardsByNumber(cardNumber: String?): List<LoyaltyCard>

    fun queryLoyaltyCardsByClientId(clientId: UUID): List<LoyaltyCard>

    fun queryAllOrderServiceItemsByOrderId(orderId: UUID): List<OrderItemService>

    @Throws(SQLException::class)
    fun queryOrderItemFiscalsForOrderId(orderId: UUID): List<OrderItemFiscals>

    fun queryBonusLoyaltyCampaignIsActive(): Boolean

    /**
     * currentOrderId may be null, while markingData is required.
     */
    fun queryHasMarksInDeferredOrders(currentOrderId: UUID?, markingData: MarkingData): Boolean

    fun queryDeleteOrderItemForWorkshop(orderItemForWorkshop: OrderItemForWorkshop)

    fun queryAllOrderCancelReasons(): List<OrderCancelReason>

    fun queryOrderByStatus(orderStatus: OrderStatus): List<Order>

    @Throws(SQLException::class)
    fun loadActivePvzOrders(): List<Order>

    fun queryAllOrderItemsByOrderId(orderId: UUID): List<IOrderItem>
}
