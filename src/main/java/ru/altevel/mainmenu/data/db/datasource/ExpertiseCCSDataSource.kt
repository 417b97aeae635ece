/*
 * Sends expertise records to the cloud cache server. The inherited server data source works out
 * the URL and auth, then calls back into the request hooks here. Those hooks forward to a Retrofit
 * API built from SigmaRetrofit. Before sending, each record is stamped with the current sell
 * point's menu id, and the records are wrapped in one send DTO.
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
import ru.altevel.mainmenu.data.db.model.ExpertiseSendDto
import ru.altevel.mainmenu.data.network.api.ExpertiseApi
import ru.altevel.mainmenu.data.network.model.ExpertiseCCSDto

class ExpertiseCCSDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    ccsEntityNameProvider: ICCSEntityNameProvider,
    accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    netConfigRepository: INetConfigRepository,
    mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<ExpertiseCCSDto, ExpertiseSendDto>(
    sigmaRetrofit,
    ccsEntityNameProvider,
    accountInfoPreferencesHelper,
    netConfigRepository,
    mqttDelegate
), INetworkCloudCacheServerDataSource<ExpertiseCCSDto> {

    /**
     * This is a getter, not a stored field, so createCCSSendApi runs again on every access to api.
     */
    private val api: ExpertiseApi
        get() = sigmaRetrofit.createCCSSendApi(ExpertiseApi::class.java)

    /**
     * PUT and POST (below) take the same url, auth and DTO and differ only in which API method
     * they call.
     */
    override fun makePutRequest(
        url: String,
        auth: String,
        dto: ExpertiseSendDto
    ): Completable {
        return api.sendExpertisePutCCSRequest(url, auth, dto)
    }

    override fun makePostRequest(
        url: String,
        auth: String,
        dto: ExpertiseSendDto
    ): Completable {
        return api.sendExpertisePostCCSRequest(url, auth, dto)
    }

    override fun makeDeleteRequest(
        url: String,
        auth: String,
        dto: ExpertiseSendDto
    ): Completable {
        TODO("Not yet implemented")
    }

    /**
     * Mutates each passed item in place, overwriting any menuId it already had with the menu id
     * from sell point preferences. An empty list still yields a send DTO, with no items in it.
     */
    override fun mapToDto(items: List<ExpertiseCCSDto>): ExpertiseSendDto {
        items.forEach {
            it.menuId = InnerEntityIdDto(sellPointPreferencesHelper.sellPointMenuId)
        }
        return ExpertiseSendDto(items)
    }
}
