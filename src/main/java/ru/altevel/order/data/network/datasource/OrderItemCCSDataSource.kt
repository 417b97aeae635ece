/*
 * Sends order items to the cloud cache server through the shared ServerCloudCacheServerDataSource
 * base. Before POST or PUT through OrderItemsApi, it drops items without an order and stamps the
 * rest with device and sell point identifiers.
 */
package ru.altevel.order.data.network.datasource

import io.reactivex.Completable
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.order.data.network.api.OrderItemsApi
import ru.altevel.order.data.network.model.OrderItemCCSDto
import ru.altevel.order.data.network.model.OrderItemSendDto

/**
 * The constructor takes deviceInfoPrefs before sellPointPrefs, the reverse of OrderCCSDataSource,
 * so positional wiring must follow this order.
 */
class OrderItemCCSDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val sellPointPrefs: SellPointPreferencesHelper,
    ccsEntityNameProvider: ICCSEntityNameProvider,
    accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    netConfigRepository: INetConfigRepository,
    mqttDelegate: MqttDelegate,
) : ServerCloudCacheServerDataSource<OrderItemCCSDto, OrderItemSendDto>(
    sigmaRetrofit,
    ccsEntityNameProvider,
    accountInfoPreferencesHelper,
    netConfigRepository,
    mqttDelegate
), IOrderItemCCSDataSource {

    /**
     * This is a getter, so every request path calls createCCSSendApi anew rather than caching the
     * interface.
     */
    private val api: OrderItemsApi
        get() = sigmaRetrofit.createCCSSendApi(OrderItemsApi::class.java)

    /**
     * This passes the url, auth and dto straight through. The PUT method below differs only in the
     * HTTP verb.
     */
    override fun makePostRequest(url: String, auth: String, dto: OrderItemSendDto): Completable {
        return api.sendOrderItemPostCCSRequest(url, auth, dto)
    }

    override fun makePutRequest(url: String, auth: String, dto: OrderItemSendDto): Completable {
        return api.sendOrderItemPutCCSRequest(url, auth, dto)
    }

    override fun makeDeleteRequest(url: String, auth: String, dto: OrderItemSendDto): Completable {
        TODO("Not yet implemented")
    }

    override fun mapToDto(items: List<OrderItemCCSDto>): OrderItemSendDto {
        // Items whose order is null are left out of the send. For example, three items with one
        // lacking order produce an OrderItemSendDto of two, and if none have an order the dto is
        // empty.
        val list = items.filter { it.order != null }
        // Only the kept items are changed in place with the device UUID and sell point id. Dropped
        // items keep their old values.
        list.forEach {
            it.deviceId = deviceInfoPrefs.getDeviceUUID()
            it.sellPointId = sellPointPrefs.getSellPointId()
        }
        return OrderItemSendDto(list)
    }

}
