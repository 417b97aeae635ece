/*
 * Keeps order item services in step between a cloud cache server and the local database by
 * configuring CloudCacheServerRepositoryV3 with the OrderItemService class, mapper and both data
 * sources. Server pages come from OrderItemsServiceApi and are parsed with Gson. Records offered
 * for saving are kept only for this sell point, and only if they come from another device or are
 * deleted. After each insert, OrderItemServicePostAction runs, so a service that has just been
 * inserted may be deleted again at once.
 */
package ru.altevel.order.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.ChangesModel
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.mapper.OrderItemServiceMapper
import ru.altevel.order.data.network.api.OrderItemsServiceApi
import ru.altevel.order.data.network.datasource.IOrderItemServiceCCSDataSource
import ru.altevel.order.data.network.model.OrderItemServiceCCSDto
import ru.altevel.order.data.repository.contract.IOrderItemServiceRepository
import ru.altevel.base.data.network.model.SyncResponse

/**
 * Value exposed through entityName.
 */
private const val ORDER_ITEM_SERVICE = "order_item_service"

class OrderItemServiceRepository @Inject constructor(
    prefs: SyncPreferences,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val sigmaRetrofit: SigmaRetrofit,
    mapper: OrderItemServiceMapper,
    serverCloudCacheServerDataSource: IOrderItemServiceCCSDataSource,
    databaseCloudCacheServerDataSource: IDatabaseCloudCacheServerDataSource,
    private val postAction: OrderItemServicePostAction
) : CloudCacheServerRepositoryV3<OrderItemService, OrderItemServiceCCSDto>(
    OrderItemService::class.java,
    prefs,
    databaseCloudCacheServerDataSource,
    serverCloudCacheServerDataSource,
    mapper
), IOrderItemServiceRepository,
    IBaseApiRepository<OrderItemsServiceApi> {

    override val migrations: List<Int>
        get() = listOf(54)

    /**
     * The API is requested from sigmaRetrofit on every loadFromApi call.
     */
    override fun getApi(): OrderItemsServiceApi = sigmaRetrofit.createCCSApi(OrderItemsServiceApi::class.java)

    /**
     * Arguments are passed through unchanged to getOrderItemServices.
     */
    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<OrderItemServiceCCSDto>> {
        return getApi().getOrderItemServices(companyId, sellPointId, deviceId, params)
    }

    override val entityName: String
        get() = ORDER_ITEM_SERVICE
    override val entityType: EntityType
        get() = EntityType.OrderItemService

    /**
     * The post action runs only after the base insert succeeds; for a deleted service this means
     * the row just written is then removed.
     */
    override fun insertByBackend(item: OrderItemService, catchExceptions: Boolean): Completable =
        super.insertByBackend(item, catchExceptions)
            .andThen(executePostLoadAction(item))

    /**
     * Post actions for the batch start only after the whole base insertAll completes.
     */
    override fun insertAll(items: List<OrderItemService>, catchExceptions: Boolean, useUpdate: Boolean): Completable =
        super.insertAll(items, catchExceptions, useUpdate)
            .andThen(executePostLoadActions(items))

    /**
     * Example with current sell point S and this device D: (S, D, not deleted) is dropped, (S, D,
     * deleted) is kept, (S, other device) is kept, and any other sell point is dropped.
     */
    override fun filterItemsBeforeSave(items: List<OrderItemService>, isInitial: Boolean): List<OrderItemService> =
        items.filter { it.sellPointId == sellPointPrefs.sellPointId && (it.deviceId != deviceInfoPrefs.deviceUUID || it.isDeleted) }

    /**
     * Empty lists complete immediately; since OrderItemServicePostAction catches its own
     * exceptions, one failing item does not stop the rest.
     */
    private fun executePostLoadActions(items: List<OrderItemService>): Completable =
        if (items.isEmpty()) {
            Completable.complete()
        } else {
            Completable.fromAction { items.forEach { postAction.execute(it) } }
        }

    /**
     * Deferred until subscription by fromAction.
     */
    private fun executePostLoadAction(item: OrderItemService): Completable =
        Completable.fromAction {
            postAction.execute(item)
        }

    /**
     * The TypeToken keeps the element type, so Gson yields OrderItemServiceCCSDto instances.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<OrderItemServiceCCSDto> {
        return gson.fromJson(
            jsonArray,
            object : TypeToken<List<OrderItemServiceCCSDto>>() {}.type
        )
    }

    /**
     * Only a null sellPointId is replaced with the current one; other entity types pass straight
     * to the base save.
     */
    override fun save(changesModel: ChangesModel): Completable {
        (changesModel.entity as? OrderItemService)?.run {
            if (sellPointId == null) {
                sellPointId = sellPointPrefs.sellPointId
            }
        }
        return super.save(changesModel)
    }

}
