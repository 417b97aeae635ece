/*
 * Connects cash-box clients to the shared ServerCloudCacheServerDataSource base, which receives
 * all the constructor dependencies. This class supplies only the parts specific to clients. It
 * wraps DTO lists into a CashBoxClientSendDto, sends them by POST or PUT through ClientsApi, and
 * names the MQTT entity. The base class decides when each of these hooks runs.
 */
package ru.altevel.clients.data.network.datasource

import io.reactivex.Completable

import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.clients.data.network.api.ClientsApi
import ru.altevel.clients.data.network.model.CashBoxClientCCSDto
import ru.altevel.clients.data.network.model.CashBoxClientSendDto

class CashBoxClientCCSDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    ccsEntityNameProvider: ICCSEntityNameProvider,
    accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    netConfigRepository: INetConfigRepository,
    mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<CashBoxClientCCSDto, CashBoxClientSendDto>(
    sigmaRetrofit,
    ccsEntityNameProvider,
    accountInfoPreferencesHelper,
    netConfigRepository,
    mqttDelegate
), ICashBoxClientCCSDataSource {

    /**
     * The getter calls createCCSSendApi on every access instead of keeping one instance.
     */
    private val api: ClientsApi
        get() = sigmaRetrofit.createCCSSendApi(ClientsApi::class.java)

    override fun makePutRequest(url: String, jwt: String, data: CashBoxClientSendDto): Completable {
        return api.sendCashBoxClientPutCCSRequest(url, jwt, data)
    }

    /**
     * The whole list goes out as one payload, so an empty list gives a payload with no clients.
     */
    override fun mapToDto(entityList: List<CashBoxClientCCSDto>): CashBoxClientSendDto {
        return CashBoxClientSendDto(entityList)
    }

    override fun makePostRequest(url: String, jwt: String, data: CashBoxClientSendDto): Completable {
        return api.sendCashBoxClientPostCCSRequest(url, jwt, data)
    }

    override fun makeDeleteRequest(
        url: String,
        jwt: String,
        data: CashBoxClientSendDto
    ): Completable {
        TODO("Not yet implemented")
    }

    /**
     * Returns "Client" whatever entityType is passed.
     */
    override fun getMqttEntityName(entityType: EntityType): String {
        return "Client"
    }

}
