/*
 * Sends shift counters to the cloud cache server by filling the hooks of
 * ServerCloudCacheServerDataSource. mapToDto wraps the counters into one ShiftCounterSendDto. The
 * POST and PUT hooks hand that body, with a URL and auth string, to ShiftCounterApi. Unlike the
 * shift source, it takes no device preferences and does not stamp device or company onto the
 * items.
 */
package ru.zenlalio.shift.data.network.datasource

import io.reactivex.Completable
import ru.zenlalio.shift.data.network.api.ShiftCounterApi
import ru.zenlalio.shift.data.network.model.ShiftCounterCCSDto
import ru.zenlalio.shift.data.network.model.ShiftCounterSendDto
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository

class ShiftCounterCCSDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    ccsEntityNameProvider: ICCSEntityNameProvider,
    private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    netConfigRepository: INetConfigRepository,
    mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<ShiftCounterCCSDto, ShiftCounterSendDto>(
    sigmaRetrofit,
    ccsEntityNameProvider,
    accountInfoPreferencesHelper,
    netConfigRepository,
    mqttDelegate
),
    IShiftCounterCCSDataSource {

    /**
     * Creates a fresh ShiftCounterApi proxy from the shared Retrofit wrapper on each call rather
     * than holding one.
     */
    private fun getApi(): ShiftCounterApi {
        return sigmaRetrofit.createCCSSendApi(ShiftCounterApi::class.java)
    }

    /**
     * Counters go into the body exactly as given, with no fields set here. An empty list yields a
     * body with no counters.
     */
    override fun mapToDto(items: List<ShiftCounterCCSDto>): ShiftCounterSendDto {
        return ShiftCounterSendDto(items)
    }

    /**
     * Returns the Completable from Retrofit without subscribing. The request runs only when it is
     * subscribed.
     */
    override fun makePostRequest(
        url: String,
        auth: String,
        dto: ShiftCounterSendDto
    ): Completable {
        return getApi().sendShiftCounterPostCCSRequest(url, auth, dto)
    }

    override fun makePutRequest(
        url: String,
        auth: String,
        dto: ShiftCounterSendDto
    ): Completable {
        return getApi().sendShiftCounterPutCCSRequest(url, auth, dto)
    }

    override fun makeDeleteRequest(
        url: String,
        auth: String,
        dto: ShiftCounterSendDto
    ): Completable {
        TODO("Not yet implemented")
    }

}
