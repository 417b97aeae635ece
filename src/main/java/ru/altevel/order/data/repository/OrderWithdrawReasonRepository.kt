/*
 * Syncs order withdraw reasons from the cloud cache server with the generic SyncRepositoryV3 flow.
 * loadFromApi supplies SyncResponse pages, jsonArrayToNetList converts raw JSON arrays into DTOs,
 * and the mapper and default data source given to the base class carry them into local storage.
 * Unlike OrderRepository, no filtering of downloaded rows and no post-load deletion is added here.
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
import ru.altevel.order.data.db.model.OrderWithdrawReason
import ru.altevel.order.data.mapper.OrderWithdrawReasonMapper
import ru.altevel.order.data.network.api.OrderWithdrawReasonApi
import ru.altevel.order.data.network.model.OrderWithdrawReasonCCSDto
import ru.altevel.order.data.repository.contract.IOrderWithdrawReasonRepository

private const val ORDER_WITHDRAW_REASON = "order_withdraw_reason"

/**
 * Репозиторий причин списания заказов, загружаемых через [OrderWithdrawReasonApi].
 */
class OrderWithdrawReasonRepository @Inject constructor(
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        defaultDataSource: IBaseDataSource,
        mapper: OrderWithdrawReasonMapper
) : SyncRepositoryV3<OrderWithdrawReason, OrderWithdrawReasonCCSDto>(OrderWithdrawReason::class.java, prefs, defaultDataSource, mapper),
        IOrderWithdrawReasonRepository, IBaseApiRepository<OrderWithdrawReasonApi> {

    override fun getApi(): OrderWithdrawReasonApi = sigmaRetrofit.createCCSApi(OrderWithdrawReasonApi::class.java)

    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<OrderWithdrawReasonCCSDto>> {
        // The company, sell point and device ids plus the extra sync parameters go to the API
        // unchanged.
        return getApi().getOrderWithdrawReasons(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<OrderWithdrawReasonCCSDto> {
        return gson.fromJson(jsonArray, object : TypeToken<List<OrderWithdrawReasonCCSDto>>() {}.type)
    }

    /**
     * Taken from the file-level constant; the base sync logic identifies this entity by that
     * string.
     */
    override val entityName: String = ORDER_WITHDRAW_REASON

}
