/*
 * Syncs per-item fiscal data for orders from the CCS API through SyncRepositoryV3, handing it the
 * OrderItemFiscals class, preferences, data source and mapper. This subclass fills in only the
 * source-specific parts: the order_item_fiscals key, the Retrofit API, a network call that passes
 * company, sell point and device ids plus extra params, and Gson parsing of a JSON array into
 * DTOs.
 */
package ru.altevel.order.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.mapper.OrderItemFiscalsMapper
import ru.altevel.order.data.network.api.OrderItemFiscalsApi
import ru.altevel.order.data.network.model.OrderItemFiscalsCCSDto
import ru.altevel.order.data.repository.contract.IOrderItemFiscalsRepository

private const val ORDER_ITEM_FISCALS = "order_item_fiscals"

class OrderItemFiscalsRepository @Inject constructor(
    prefs: SyncPreferences,
    dataSource: IBaseDataSource,
    private val sigmaRetrofit: SigmaRetrofit,
    mapper: OrderItemFiscalsMapper
) : SyncRepositoryV3<OrderItemFiscals, OrderItemFiscalsCCSDto>(
    OrderItemFiscals::class.java,
    prefs,
    dataSource,
    mapper,
), IOrderItemFiscalsRepository, IBaseApiRepository<OrderItemFiscalsApi> {

    override val entityName: String
        get() = ORDER_ITEM_FISCALS

    override fun getApi(): OrderItemFiscalsApi =
        sigmaRetrofit.createCCSApi(OrderItemFiscalsApi::class.java)

    /**
     * The arguments are passed by position, so their order must match getOrderItemFiscals:
     * company, sell point, device, then params.
     */
    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<OrderItemFiscalsCCSDto>> =
        getApi().getOrderItemFiscals(companyId, sellPointId, deviceId, params)

    /**
     * The TypeToken subclass carries the element type past erasure, so Gson yields
     * OrderItemFiscalsCCSDto objects.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<OrderItemFiscalsCCSDto> =
        gson.fromJson(
            jsonArray,
            object : TypeToken<List<OrderItemFiscalsCCSDto>>() {}.type
        )
}
