/*
 * Syncs order types from the cloud cache server through SyncRepositoryV3. loadFromApi requests a
 * SyncResponse of DTOs, jsonArrayToNetList turns a raw JSON array into the same DTO list, and the
 * mapper and default data source handed to the base class carry them into local storage. No
 * filtering or post-load step is added on top of the base flow.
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
import ru.altevel.order.data.db.model.OrderType
import ru.altevel.order.data.mapper.OrderTypeMapper
import ru.altevel.order.data.network.api.OrderTypeApi
import ru.altevel.order.data.network.model.OrderTypeCCSDto
import ru.altevel.order.data.repository.contract.IOrderTypeRepository

private const val ORDER_TYPE = "order_type"

/**
 * Репозиторий типов заказов, загружаемых через [OrderTypeApi].
 */
class OrderTypeRepository @Inject constructor(
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        defaultDataSource: IBaseDataSource,
        mapper: OrderTypeMapper
) : SyncRepositoryV3<OrderType, OrderTypeCCSDto>(OrderType::class.java, prefs, defaultDataSource, mapper),
        IOrderTypeRepository, IBaseApiRepository<OrderTypeApi> {

    /**
     * Requested on every load rather than kept in a field.
     */
    override fun getApi(): OrderTypeApi = sigmaRetrofit.createCCSApi(OrderTypeApi::class.java)

    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<OrderTypeCCSDto>> {
        return getApi().getOrderTypes(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<OrderTypeCCSDto> {
        // The TypeToken subclass keeps the generic list type, so Gson creates OrderTypeCCSDto
        // instances rather than maps.
        return gson.fromJson(jsonArray, object : TypeToken<List<OrderTypeCCSDto>>() {}.type)
    }

    override val entityName: String = ORDER_TYPE

}
