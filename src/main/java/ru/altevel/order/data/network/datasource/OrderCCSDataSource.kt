/*
 * Sends orders to the cloud cache server through the shared ServerCloudCacheServerDataSource base
 * and supplies only the order-specific parts. The base class receives the Retrofit wrapper, entity
 * name provider, account prefs, net config and MQTT delegate. This subclass turns a list of
 * OrderCCSDto into one OrderSendDto. It forwards POST and PUT calls to OrderApi with the url and
 * auth it is given.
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
import ru.altevel.order.data.network.api.OrderApi
import ru.altevel.order.data.network.model.OrderCCSDto
import ru.altevel.order.data.network.model.OrderSendDto

class OrderCCSDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    ccsEntityNameProvider: ICCSEntityNameProvider,
    accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    netConfigRepository: INetConfigRepository,
    mqttDelegate: MqttDelegate,
) : ServerCloudCacheServerDataSource<OrderCCSDto, OrderSendDto>(
    sigmaRetrofit,
    ccsEntityNameProvider,
    accountInfoPreferencesHelper,
    netConfigRepository,
    mqttDelegate
), IOrderCCSDataSource {

    /**
     * This is a getter, not a stored field, so each access calls createCCSSendApi again instead of
     * reusing an earlier instance.
     */
    private val api: OrderApi
        get() = sigmaRetrofit.createCCSSendApi(OrderApi::class.java)

    override fun makePutRequest(url: String, auth: String, dto: OrderSendDto): Completable {
        return api.sendOrderPutCCSRequest(url, auth, dto)
    }

    /**
     * Stamps every order in place with the current device UUID and sell point id, so the caller's
     * objects are changed, and then wraps the whole list. An empty list yields an OrderSendDto
     * with no orders.
     */
    override fun mapToDto(items: List<OrderCCSDto>): OrderSendDto {
        items.forEach {
            it.deviceId = deviceInfoPrefs.getDeviceUUID()
            it.sellPointId = sellPointPrefs.getSellPointId()
        }
        return OrderSendDto(items)
    }

    override fun makePostRequest(url: String, auth: String, dto: OrderSendDto): Completable {
        return api.sendOrderPostCCSRequest(url, auth, dto)
    }

    override fun makeDeleteRequest(url: String, auth: String, dto: OrderSendDto): Completable {
        TODO("Not yet implemented")
    }

}
