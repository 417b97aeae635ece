/*
 * Syncs order cancel reasons from the CCS API by extending SyncRepositoryV3, which receives the
 * entity class, sync preferences, data source and mapper. This subclass supplies only the
 * source-specific parts: the entity key, the Retrofit API, a load call that forwards the caller's
 * company, sell point and device ids with extra params, and Gson parsing of a raw JSON array into
 * network DTOs.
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
import ru.altevel.order.data.db.model.OrderCancelReason
import ru.altevel.order.data.mapper.OrderCancelReasonMapper
import ru.altevel.order.data.network.api.OrderCancelReasonApi
import ru.altevel.order.data.network.model.OrderCancelReasonCCSDto
import ru.altevel.order.data.repository.contract.IOrderCancelReasonRepository

private const val ORDER_CANCEL_REASON = "order_cancel_reason"

class OrderCancelReasonRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    mapper: OrderCancelReasonMapper,
    defaultDataSource: IBaseDataSource,
) : SyncRepositoryV3<OrderCancelReason, OrderCancelReasonCCSDto>(
    OrderCancelReason::class.java,
    prefs,
    defaultDataSource,
    mapper
), IOrderCancelReasonRepository, IBaseApiRepository<OrderCancelReasonApi> {

    override val entityName: String
        get() = ORDER_CANCEL_REASON

    /**
     * Asks sigmaRetrofit for a CCS API client on every call; no instance is kept in this class.
     */
    override fun getApi(): OrderCancelReasonApi = sigmaRetrofit
        .createCCSApi(OrderCancelReasonApi::class.java)

    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<OrderCancelReasonCCSDto>> = getApi().getOrderCancelReasons(
        companyId = companyId,
        sellPointId = sellPointId,
        deviceId = deviceId,
        params = params
    )

    /**
     * The anonymous TypeToken subclass keeps the full List<OrderCancelReasonCCSDto> type at
     * runtime; with a plain List class, Gson would build maps instead of DTOs.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<OrderCancelReasonCCSDto> =
        gson.fromJson(
            jsonArray,
            object : TypeToken<List<OrderCancelReasonCCSDto>>() {}.type
        )
}
