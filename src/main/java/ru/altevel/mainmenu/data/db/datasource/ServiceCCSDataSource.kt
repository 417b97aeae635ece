/*
 * Supplies the service-specific parts of a ServerCloudCacheServerDataSource. It defines how a list
 * of service DTOs becomes one ServiceSendDto and which ServiceApi call sends it as a PUT or a
 * POST. Both calls go through an API object built from SigmaRetrofit. Before wrapping, mapToDto
 * stamps every item with the sell point's menu id from preferences.
 */
package ru.altevel.mainmenu.data.db.datasource

import io.reactivex.Completable
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.mainmenu.data.db.model.ServiceSendDto
import ru.altevel.mainmenu.data.network.api.ServiceApi
import ru.altevel.mainmenu.data.network.model.ServiceCCSDto

class ServiceCCSDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    ccsEntityNameProvider: ICCSEntityNameProvider,
    accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    netConfigRepository: INetConfigRepository,
    mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<ServiceCCSDto, ServiceSendDto>(
    sigmaRetrofit,
    ccsEntityNameProvider,
    accountInfoPreferencesHelper,
    netConfigRepository,
    mqttDelegate
),
    INetworkCloudCacheServerDataSource<ServiceCCSDto> {

    /**
     * This getter has no backing field, so each PUT or POST asks SigmaRetrofit for a fresh
     * ServiceApi.
     */
    private val api
        get() = sigmaRetrofit.createCCSSendApi(ServiceApi::class.java)

    /**
     * The url and auth values are forwarded unchanged, and the returned Completable completes or
     * fails with the API call.
     */
    override fun makePutRequest(
        url: String,
        auth: String,
        dto: ServiceSendDto
    ): Completable = api.sendServicePutCCSRequest(url, auth, dto)

    override fun makePostRequest(
        url: String,
        auth: String,
        dto: ServiceSendDto
    ): Completable = api.sendServicePostCCSRequest(url, auth, dto)

    /**
     * Reads the menu id from preferences on every call and mutates the caller's items in place. An
     * empty list still produces a ServiceSendDto wrapping no items.
     */
    override fun mapToDto(items: List<ServiceCCSDto>): ServiceSendDto {
        items.forEach { it.menuId = InnerEntityIdDto(sellPointPreferencesHelper.sellPointMenuId) }
        return ServiceSendDto(items)
    }

    override fun makeDeleteRequest(
        url: String,
        auth: String,
        dto: ServiceSendDto
    ): Completable = TODO("Not yet implemented")
}
