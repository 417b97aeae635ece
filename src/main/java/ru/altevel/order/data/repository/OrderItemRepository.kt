/*
 * Keeps order items in step between a cloud cache server and the local database by configuring the
 * generic CloudCacheServerRepositoryV3 with the OrderItem class, its mapper and both data sources.
 * Server pages come from OrderItemsApi, and JSON arrays are parsed into DTOs with Gson. Records
 * offered for saving are kept only for this sell point, and only if they come from another device
 * or are deleted. Every insert, single or batch, is followed by OrderItemPostAction for the
 * inserted items. Local saves get a missing sell point filled in before the base class stores
 * them.
 */
package ru.altevel.order.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.ChangesModel
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.order.data.db.dao.OrderItemDao
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.mapper.OrderItemMapper
import ru.altevel.order.data.network.api.OrderItemsApi
import ru.altevel.order.data.network.datasource.IOrderItemCCSDataSource
import ru.altevel.order.data.network.model.OrderItemCCSDto
import ru.altevel.order.data.repository.contract.IOrderItemRepository
import ru.altevel.base.data.network.model.SyncResponse

/**
 * Value exposed through entityName.
 */
private const val ORDER_ITEM = "order_item"

class OrderItemRepository @Inject constructor(
    private val qaslDatabase: QaslDatabase,
    prefs: SyncPreferences,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val sigmaRetrofit: SigmaRetrofit,
    mapper: OrderItemMapper,
    serverCloudCacheServerDataSource: IOrderItemCCSDataSource,
    databaseCloudCacheServerDataSource: IDatabaseCloudCacheServerDataSource,
    private val postAction: OrderItemPostAction
) : CloudCacheServerRepositoryV3<OrderItem, OrderItemCCSDto>(
    OrderItem::class.java,
    prefs,
    databaseCloudCacheServerDataSource,
    serverCloudCacheServerDataSource,
    mapper
), IOrderItemRepository,
    IBaseApiRepository<OrderItemsApi> {

    override val migrations: List<Int>
        get() = listOf(54)
    /**
     * The custom getter asks qaslDatabase for the DAO on every access instead of holding it in a
     * field.
     */
    private val orderItemDao get() = qaslDatabase.getDao(OrderItemDao::class.java)

    /**
     * getApi is called on each loadFromApi, so every load requests the API from sigmaRetrofit
     * again.
     */
    override fun getApi(): OrderItemsApi = sigmaRetrofit.createCCSApi(OrderItemsApi::class.java)

    /**
     * Company, sell point, device and query params are forwarded unchanged to the server call.
     */
    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<OrderItemCCSDto>> {
        return getApi().getOrderItems(companyId, sellPointId, deviceId, params)
    }

    override val entityName: String
        get() = ORDER_ITEM
    override val entityType: EntityType
        get() = EntityType.OrderItem

    /**
     * The anonymous TypeToken subclass keeps the generic List<OrderItemCCSDto> type, so Gson
     * builds DTO objects rather than untyped maps; gson comes from the base class.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<OrderItemCCSDto> {
        return gson.fromJson(
            jsonArray,
            object : TypeToken<List<OrderItemCCSDto>>() {}.type
        )
    }

    /**
     * andThen subscribes the post action only after the base insert completes, so a failed insert
     * skips it.
     */
    override fun insertByBackend(item: OrderItem, catchExceptions: Boolean): Completable =
        super.insertByBackend(item, catchExceptions)
            .andThen(executePostLoadAction(item))

    /**
     * The batch post actions run only after the whole base insertAll succeeds.
     */
    override fun insertAll(items: List<OrderItem>, catchExceptions: Boolean, useUpdate: Boolean): Completable =
        super.insertAll(items, catchExceptions, useUpdate)
            .andThen(executePostLoadActions(items))

    /**
     * With current sell point S and this device D: an item (S, D, not deleted) is dropped, (S, D,
     * deleted) is kept, (S, other device) is kept, and any item from another sell point is
     * dropped.
     */
    override fun filterItemsBeforeSave(items: List<OrderItem>, isInitial: Boolean): List<OrderItem> =
        items.filter { it.sellPointId == sellPointPrefs.sellPointId && (it.deviceId != deviceInfoPrefs.deviceUUID || it.isDeleted) }

    /**
     * An empty list completes at once; otherwise execute runs for each item in list order inside
     * one action, and an exception thrown from it stops the remaining items and errors the
     * Completable.
     */
    private fun executePostLoadActions(items: List<OrderItem>): Completable =
        if (items.isEmpty()) {
            Completable.complete()
        } else {
            Completable.fromAction { items.forEach { postAction.execute(it) } }
        }

    /**
     * fromAction defers the call, so execute runs only when the Completable is subscribed.
     */
    private fun executePostLoadAction(item: OrderItem): Completable =
        Completable.fromAction {
            postAction.execute(item)
        }

    /**
     * Get order item models by order id
     *
     * @param orderId order id
     *
     * @return list of order items models
     */

    override fun queryAllOrderItemsByOrderId(orderId: UUID): List<IOrderItem> {
        // Both conditions are joined with AND and the query runs synchronously on the calling
        // thread; the column names are plain strings and must match the stored columns.
        return orderItemDao
            .queryBuilder()
            .where()
            .eq(
                "orderId", orderId
            )
            .and()
            .eq(
                "isDeleted", false
            )
            .query()
    }

    /**
     * Mutates the entity in place: an existing sellPointId is never overwritten, and entities that
     * are not OrderItem reach the base save untouched.
     */
    override fun save(changesModel: ChangesModel): Completable {
        (changesModel.entity as? OrderItem)?.run {
            if (sellPointId == null) {
                sellPointId = sellPointPrefs.sellPointId
            }
        }
        return super.save(changesModel)
    }

}
