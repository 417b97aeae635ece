/*
 * Plugs order item service records into the generic ServerCloudCacheServerDataSource. mapToDto
 * packs a list of OrderItemServiceCCSDto into one OrderItemServiceSendDto. The POST and PUT
 * overrides pass that DTO, with a url and auth value, to OrderItemsServiceApi and return its
 * Completable. Both calls get their API object from the api property.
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
import ru.altevel.order.data.network.api.OrderItemsServiceApi
import ru.altevel.order.data.network.model.OrderItemServiceCCSDto
import ru.altevel.order.data.network.model.OrderItemServiceSendDto

/**
 * sigmaRetrofit goes to the base constructor and is also kept as a field, because the api getter
 * needs it. The two prefs helpers are kept for mapToDto, and the remaining dependencies go only to
 * the base.
 */
class OrderItemServiceCCSDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val sellPointPrefs: SellPointPreferencesHelper,
    ccsEntityNameProvider: ICCSEntityNameProvider,
    accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    netConfigRepository: INetConfigRepository,
    mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<OrderItemServiceCCSDto, OrderItemServiceSendDto>(
    sigmaRetrofit, ccsEntityNameProvider,
    accountInfoPreferencesHelper, netConfigRepository, mqttDelegate
),
    IOrderItemServiceCCSDataSource {

    override fun makeDeleteRequest(url: String, auth: String, dto: OrderItemServiceSendDto): Completable {
        TODO("Not yet implemented")
    }

    /**
     * url, auth and the packed DTO are forwarded unchanged, and the API's Completable is returned
     * as is.
     */
    override fun makePostRequest(url: String, auth: String, dto: OrderItemServiceSendDto): Completable =
        api.sendOrderItemServicePostCCSRequest(url, auth, dto)

    /**
     * Same as the POST path but sends a PUT through OrderItemsServiceApi.
     */
    override fun makePutRequest(url: String, auth: String, dto: OrderItemServiceSendDto): Completable =
        api.sendOrderItemServicePutCCSRequest(url, auth, dto)

    /**
     * Items with a null order are dropped, so a list of only such items gives an empty
     * orderItemServices. The kept items are changed in place: their deviceId and sellPointId are
     * overwritten with this device's values.
     */
    override fun mapToDto(items: List<OrderItemServiceCCSDto>): OrderItemServiceSendDto =
        OrderItemServiceSendDto(
            orderItemServices = items.filter { orderItem ->
                orderItem.order != null
            }.map { orderItem ->
                orderItem.deviceId = deviceInfoPrefs.getDeviceUUID()
                orderItem.sellPointId = sellPointPrefs.getSellPointId()
                return@map orderItem
            }
        )

    /**
     * Has no backing field, so each read calls createCCSSendApi again rather than reusing an
     * earlier result.
     */
    private val api: OrderItemsServiceApi
        get() = sigmaRetrofit.createCCSSendApi(OrderItemsServiceApi::class.java)
}
