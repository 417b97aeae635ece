/*
 * Keeps local orders in step with the cloud cache server, and serves IOrderRepository by passing
 * each query to a local data source or another repository. During sync the base class fetches
 * pages through loadFromApi and parses them with jsonArrayToNetList. It keeps only the orders that
 * filterItemsBeforeSave accepts and writes them. The insert and update overrides then hand every
 * written order to OrderPostAction, which removes the deletable ones again. save fills in a
 * missing sell point before delegating, and the direct insert, update and delete queries bypass
 * both the filter and the post action.
 */
package ru.altevel.order.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.ChangesModel
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.di.PerApp
import ru.altevel.clients.data.CashBoxClientRepository
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource
import ru.altevel.mainmenu.data.db.datasource.ServiceQueriesDbSource
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuItemMenuItem
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository
import ru.altevel.order.data.db.datasource.OrderQueriesDbSource
import ru.altevel.order.data.db.datasource.OrmLiteOrderDataSource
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
import ru.altevel.order.data.mapper.OrderMapper
import ru.altevel.order.data.network.api.OrderApi
import ru.altevel.order.data.network.datasource.IOrderCCSDataSource
import ru.altevel.order.data.network.model.OrderCCSDto
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.model.ActiveOrder
import ru.altevel.tables.data.db.model.Room
import ru.altevel.base.data.network.model.SyncResponse

private const val ORDER = "order"

/**
 * Only prefs, the two cloud-cache data sources and the mapper go to the base class; the other
 * dependencies serve the filter, the post action and the query delegations below.
 */
@PerApp
class OrderRepository @Inject constructor(
    prefs: SyncPreferences,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val sigmaRetrofit: SigmaRetrofit,
    mapper: OrderMapper,
    serverCloudCacheServerDataSource: IOrderCCSDataSource,
    databaseCloudCacheServerDataSource: OrmLiteOrderDataSource,
    private val ordersAndPaymentsQueriesDbSource: OrderQueriesDbSource,
    private val menuAndProductsQueriesDbSource: MenuAndProductsQueriesDbSource,
    private val serviceQueriesDbSource: ServiceQueriesDbSource,
    private val productVariationRepository: IProductVariationRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val loyaltyCardDiscountValueRepository: LoyaltyCardDiscountValueRepository,
    private val cashBoxClientRepository: CashBoxClientRepository,
    private val menuModifiersQueriesDbSource: MenuModifiersQueriesDbSource,
    private val postAction: OrderPostAction,
) : CloudCacheServerRepositoryV3<Order, OrderCCSDto>(
    Order::class.java,
    prefs,
    databaseCloudCacheServerDataSource,
    serverCloudCacheServerDataSource,
    mapper
), IOrderRepository, IBaseApiRepository<OrderApi> {

    companion object {
        private const val MIN_APP_VERSION = 54
    }

    override val migrations = listOf(MIN_APP_VERSION)

    override fun getApi(): OrderApi = sigmaRetrofit.createCCSApi(OrderApi::class.java)

    /**
     * Name of the Order field handed to the base sync logic as its time field.
     */
    override val customTimeField = "createdDate"

    /**
     * entityType and entityName identify orders to the base sync logic.
     */
    override val entityType: EntityType = EntityType.Order

    override val entityName = "order"

    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<OrderCCSDto>> {
        // Passes the company, sell point and device ids and the extra sync parameters on
        // unchanged; getApi is called on every load rather than kept in a field.
        return getApi().getOrders(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<OrderCCSDto> {
        // The anonymous TypeToken subclass keeps the generic List<OrderCCSDto> type at runtime, so
        // Gson builds DTO objects rather than generic maps.
        val listType = object : TypeToken<List<OrderCCSDto>>() {}.type
        return gson.fromJson(jsonArray, listType)
    }

    override fun save(changesModel: ChangesModel): Completable {
        // Only Order entities are touched; any other entity, and any order that already has a sell
        // point, reaches the base save unchanged.
        val order = changesModel.entity as? Order
        if (order != null && order.sellPointId == null) {
            // The entity is changed in place, so the caller's object also carries the current sell
            // point after save.
            order.sellPointId = sellPointPrefs.sellPointId
        }
        return super.save(changesModel)
    }

    /**
     * Decides which downloaded orders are stored. On the initial load the sell point is ignored
     * and only device ownership counts. Later loads also require the current sell point and keep
     * an order if it belongs here or can be deleted. Example: a later load brings an order of this
     * sell point with no numberPvz, this device's id and not deletable, so it is dropped. The same
     * order marked deletable is kept, stored, and then removed by OrderPostAction.
     */
    override fun filterItemsBeforeSave(items: List<Order>, isInitial: Boolean): List<Order> {
        return items.filter { order ->
            val isCurrentSellPoint = order.sellPointId == sellPointPrefs.sellPointId

            // With numberPvz set, an order counts only for the device whose UUID matches; without
            // it, every order passes on the initial load.
            val isCurrentDevice: Boolean = if (isInitial) {
                if (order.numberPvz != null) {
                    order.deviceId == deviceInfoPrefs.deviceUUID
                } else {
                    true
                }
            } else {
                if (order.numberPvz != null) {
                    order.deviceId == deviceInfoPrefs.deviceUUID
                } else {
                    // After the initial load, an order without numberPvz counts only when it came
                    // from another device, so this device's own orders are not stored again from
                    // their server copies.
                    order.deviceId != deviceInfoPrefs.deviceUUID
                }
            }

            // canBeDeleted only rescues orders of the current sell point; on the initial load
            // neither it nor the sell point is consulted.
            if (isInitial) isCurrentDevice else isCurrentSellPoint && (isCurrentDevice || order.canBeDeleted())
        }
    }

    override fun updateAll(items: List<Order>, catchExceptions: Boolean): Completable {
        // The post actions are chained with andThen, so they run only after the base write
        // completes and are skipped if it fails; fromAction defers the deletes until subscription
        // even though the Completable is built here.
        return super.updateAll(items, catchExceptions).andThen(executePostLoadActions(items))
    }

    override fun insertAll(items: List<Order>, catchExceptions: Boolean, useUpdate: Boolean): Completable {
        // Same chaining as updateAll: each inserted order is checked for deletion only after the
        // insert succeeds.
        return super.insertAll(items, catchExceptions, useUpdate).andThen(executePostLoadActions(items))
    }

    override fun insertByBackend(item: Order, catchExceptions: Boolean): Completable {
        // A single order written by the backend path gets the same post action after its insert.
        return super.insertByBackend(item, catchExceptions).andThen(executePostLoadAction(item))
    }

    private fun executePostLoadActions(items: List<Order>): Completable {
        // An empty list completes at once without creating an action; otherwise the orders are
        // processed one after another inside one action. OrderPostAction catches its own
        // exceptions, so one failed delete neither stops the loop nor fails the Completable.
        return if (items.isNullOrEmpty()) {
            Completable.complete()
        } else {
            Completable.fromAction {
                for (item in items) {
                    executeAction(item)
                }
            }
        }
    }

    private fun executePostLoadAction(item: Order): Completable {
        return Completable.fromAction {
            executeAction(item)
        }
    }

    /**
     * Single entry point to OrderPostAction for both the list and the single-item paths.
     */
    private fun executeAction(item: Order) {
        postAction.execute(item)
    }

    //
    // IOrderRepository
    //

    override fun queryDefaultOrderType(): List<OrderType> = ordersAndPaymentsQueriesDbSource.queryDefaultOrderType()

    override fun queryAllOrderWithdrawReasons(): List<OrderWithdrawReason> = ordersAndPaymentsQueriesDbSource.queryAllOrderWithdrawReasons()

    override fun queryAllOrderCancelReasons(): List<OrderCancelReason> = ordersAndPaymentsQueriesDbSource.queryAllOrderCancelReasons()

    /**
     * Deprecated forwarders like this one override members of an implemented interface; each one
     * only passes its argument on.
     */
    @Deprecated("use  productVariationRepository.queryProductVariationById(variationId)")
    override fun queryProductVariationById(variationId: UUID): ProductVariation? =
        productVariationRepository.queryProductVariationById(variationId)

    override fun queryMenuItemByEq(fieldName: String, obj: Any): List<MenuItem> = menuAndProductsQueriesDbSource.queryMenuItemByEq(fieldName, obj)

    override fun queryMenuItemMenuItemByChildrenMenuItem(childrenMenuItemId: UUID): List<MenuItemMenuItem> =
        menuAndProductsQueriesDbSource.queryMenuItemMenuItemByChildrenMenuItem(childrenMenuItemId)

    override fun queryMenuItemByMenuProduct(menuProduct: MenuProduct): List<MenuItem> =
        menuAndProductsQueriesDbSource.queryMenuItemByMenuProduct(menuProduct)

    override fun queryMenuProductById(menuProductId: UUID): MenuProduct? = menuAndProductsQueriesDbSource.queryMenuProductById(menuProductId)

    override fun queryAllVariationsByBarcode(barcode: String): List<ProductVariation> =
        menuAndProductsQueriesDbSource.queryAllVariationsByBarcode(barcode)

    override fun queryAllVariationsIdsByBarcode(barcode: String): List<UUID> =
        menuAndProductsQueriesDbSource.queryAllVariationsIdsByBarcode(barcode)

    override fun orderTypeRefresh(orderType: OrderType) = ordersAndPaymentsQueriesDbSource.orderTypeRefresh(orderType)

    @Deprecated("use ru.altevel.order.data.repository.OrderRepository.getOrderById")
    override fun queryOrderById(orderId: UUID): Order? = ordersAndPaymentsQueriesDbSource.queryOrderById(orderId)

    override fun queryOrderByStatus(orderStatus: OrderStatus): List<Order> = ordersAndPaymentsQueriesDbSource.queryOrderByStatus(orderStatus)

    override fun querySuccessDoneOrders(): List<Order> = ordersAndPaymentsQueriesDbSource.querySuccessDoneOrders()

    override fun queryHasMarksInDeferredOrders(currentOrderId: UUID?, markingData: MarkingData): Boolean =
        ordersAndPaymentsQueriesDbSource.queryHasMarksInDeferredOrders(currentOrderId, markingData)

    override fun queryOrderItemServiceByOrderId(orderId: UUID): List<OrderItemService> =
        ordersAndPaymentsQueriesDbSource.queryOrderItemServiceByOrderId(orderId)

    override fun queryAllOrderItemsByOrderId(orderId: UUID): List<IOrderItem> =
        ordersAndPaymentsQueriesDbSource.queryAllOrderItemsByOrderId(orderId)

    override fun deleteOrderItems(orderItems: List<OrderItem>) = ordersAndPaymentsQueriesDbSource.deleteOrderItems(orderItems)

    override fun deleteOrderItemServices(orderItems: List<OrderItemService>) =
        ordersAndPaymentsQueriesDbSource.deleteOrderItemServices(orderItems)

    /**
     * Hands the whole workshop item, not an id, to a data-source method named for deletion by
     * order id; that data source decides which rows it removes.
     */
    override fun queryDeleteOrderItemForWorkshop(orderItemForWorkshop: OrderItemForWorkshop) =
        ordersAndPaymentsQueriesDbSource.queryDeleteOrderItemsForWorkshopByOrderId(orderItemForWorkshop)

    override fun queryAllOrderItemsForWorkshopByOrderId(orderId: UUID): List<OrderItemForWorkshop> =
        ordersAndPaymentsQueriesDbSource.queryAllOrderItemsForWorkshopByOrderId(orderId)

    override fun queryOrderItemForWorkshopCreate(items: List<OrderItemForWorkshop>) =
        ordersAndPaymentsQueriesDbSource.queryOrderItemForWorkshopCreate(items)

    override fun queryAllOrderServiceItemsByOrderId(orderId: UUID): List<OrderItemService> =
        ordersAndPaymentsQueriesDbSource.queryAllOrderServiceItemsByOrderId(orderId)

    override fun queryRoomById(roomId: UUID): Room? = ordersAndPaymentsQueriesDbSource.queryRoomById(roomId)

    @Deprecated("use serviceRepository.queryServiceById(id)")
    override fun queryServiceById(id: UUID): Service? = serviceQueriesDbSource.queryServiceById(id)

    @Deprecated("use specialistRepository.querySpecialistById(id)")
    override fun querySpecialistById(id: UUID): Specialist? = serviceQueriesDbSource.querySpecialistById(id)

    override fun orderRefresh(order: Order) = ordersAndPaymentsQueriesDbSource.orderRefresh(order)

    override fun queryOrderTypeById(orderTypeId: UUID): OrderType? = ordersAndPaymentsQueriesDbSource.queryOrderTypeById(orderTypeId)

    override fun queryOrderCancelReasonById(orderCancelReasonId: UUID): OrderCancelReason? =
        ordersAndPaymentsQueriesDbSource.queryOrderCancelReasonById(orderCancelReasonId)

    override fun queryOrderWithdrawReasonById(orderWithdrawReasonId: UUID): OrderWithdrawReason? =
        ordersAndPaymentsQueriesDbSource.queryOrderWithdrawReasonById(orderWithdrawReasonId)

    override fun getMenuModifiersByListUUID(ids: List<UUID>): List<MenuModifier> =
        menuModifiersQueriesDbSource.getMenuModifiersByListUUID(ids)

    override fun getMenuModifierById(id: UUID): MenuModifier? = menuModifiersQueriesDbSource.getMenuModifierById(id)

    override fun queryClientByFirstPhoneNum(clientId: UUID): String? = cashBoxClientRepository.queryClientByFirstPhoneNum(clientId)

    override fun queryCashBoxClientById(clientId: UUID): CashBoxClient? = cashBoxClientRepository.queryCashBoxClientById(clientId)

    override fun queryBonusLoyaltyCampaignIsActive(): Boolean = loyaltyCardRepository.queryBonusLoyaltyCampaignIsActive()

    /**
     * Returns full Order entities and passes a null boardId, whereas queryActiveOrPaymentOrders
     * below forwards the caller's boardId to a different data-source method that yields
     * ActiveOrder values.
     */
    override fun queryAllActiveOrders(): List<Order> =
        ordersAndPaymentsQueriesDbSource.queryActiveOrPaymentOrders(null)

    override fun queryActiveOrPaymentOrders(boardId: UUID?): List<ActiveOrder> =
        ordersAndPaymentsQueriesDbSource.queryActiveOrPaymentActiveOrders(boardId)

    override fun queryLoyaltyCardById(loyaltyCardId: UUID): LoyaltyCard? = loyaltyCardRepository.queryLoyaltyCardById(loyaltyCardId)

    override fun queryLoyaltyCardsByClientId(clientId: UUID): List<LoyaltyCard> = loyaltyCardRepository.queryLoyaltyCardsByClientId(clientId)

    override fun queryLoyaltyCardsByNumber(cardNumber: String?): List<LoyaltyCard> = loyaltyCardRepository.queryLoyaltyCardsByNumber(cardNumber)

    /**
     * Unlike the other list lookups, this one may return null, passed on from the discount
     * repository.
     */
    override fun queryLoyaltyCardDiscountValueByLoyaltyCardId(loyaltyCardId: UUID): List<LoyaltyCardDiscountValue>? =
        loyaltyCardDiscountValueRepository.queryLoyaltyCardDiscountValueByLoyaltyCardId(loyaltyCardId)

    override fun updateOrderIdInOrderItem(orderItemId: UUID, newOrderId: UUID) =
        ordersAndPaymentsQueriesDbSource.updateOrderIdInOrderItem(orderItemId, newOrderId)

    override fun updateOrderIdInOrderItemService(orderItemServiceId: UUID, newOrderId: UUID) =
        ordersAndPaymentsQueriesDbSource.updateOrderIdInOrderItemService(orderItemServiceId, newOrderId)

    /**
     * insertOrder, deleteOrder and updateOrder write through the local data source directly, so
     * neither filterItemsBeforeSave nor OrderPostAction runs for them, and each returns the data
     * source's Int as is.
     */
    override fun insertOrder(order: Order): Int = ordersAndPaymentsQueriesDbSource.insertOrder(order)

    override fun deleteOrder(order: Order): Int = ordersAndPaymentsQueriesDbSource.deleteOrder(order)

    override fun updateOrder(order: Order): Int = ordersAndPaymentsQueriesDbSource.updateOrder(order)

    override fun setOrderDoneById(id: UUID) = ordersAndPaymentsQueriesDbSource.setOrderDoneById(id)

    override fun loadActivePvzOrders(): List<Order> = ordersAndPaymentsQueriesDbSource.loadActivePvzOrders()

    override fun queryOrderItemFiscalsForOrderId(orderId: UUID): List<OrderItemFiscals> = ordersAndPaymentsQueriesDbSource.getAllOrderItemFiscalsByOrderId(orderId)
}
