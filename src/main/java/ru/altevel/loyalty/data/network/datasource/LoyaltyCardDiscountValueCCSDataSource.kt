/*
 * Sends loyalty card discount values to the cloud cache server, following the card data source
 * with its own DTO and API types. The constructor hands all its dependencies to
 * ServerCloudCacheServerDataSource. mapToDto wraps the list of LoyaltyCardDiscountValueCCSDto in
 * one LoyaltyCardDiscountValueSendDto, and the POST and PUT hooks forward the url, auth and that
 * wrapper to LoyaltyCardDiscountValuesApi.
 */
package ru.altevel.loyalty.data.network.datasource

import io.reactivex.Completable
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.loyalty.data.network.api.LoyaltyCardDiscountValuesApi
import ru.altevel.loyalty.data.network.model.LoyaltyCardDiscountValueCCSDto
import ru.altevel.loyalty.data.network.model.LoyaltyCardDiscountValueSendDto

class LoyaltyCardDiscountValueCCSDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    ccsEntityNameProvider: ICCSEntityNameProvider,
    accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    netConfigRepository: INetConfigRepository,
    mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<LoyaltyCardDiscountValueCCSDto, LoyaltyCardDiscountValueSendDto>(
    sigmaRetrofit,
    ccsEntityNameProvider,
    accountInfoPreferencesHelper,
    netConfigRepository,
    mqttDelegate
),
    ILoyaltyCardDiscountValueCCSDataSource {

    /**
     * This getter has no backing field, so the API is read again from
     * sigmaRetrofit.createCCSSendApi on each use.
     */
    private val api: LoyaltyCardDiscountValuesApi
        get() = sigmaRetrofit.createCCSSendApi(LoyaltyCardDiscountValuesApi::class.java)

    /**
     * Each call builds one wrapper holding every item it is given, so N discount values go out in
     * a single send object.
     */
    override fun mapToDto(items: List<LoyaltyCardDiscountValueCCSDto>): LoyaltyCardDiscountValueSendDto {
        return LoyaltyCardDiscountValueSendDto(items)
    }

    /**
     * The url and auth come in from the caller unchanged, and only the API method chosen differs
     * from the PUT hook below.
     */
    override fun makePostRequest(
        url: String,
        auth: String,
        dto: LoyaltyCardDiscountValueSendDto
    ): Completable = api.sendCLoyaltyCardDiscountValuePostCCSRequest(url, auth, dto)

    override fun makePutRequest(
        url: String,
        auth: String,
        dto: LoyaltyCardDiscountValueSendDto
    ): Completable = api.sendLoyaltyCardDiscountValuePutCCSRequest(url, auth, dto)

    override fun makeDeleteRequest(
        url: String,
        auth: String,
        dto: LoyaltyCardDiscountValueSendDto
    ): Completable {
        TODO("Not yet implemented")
    }
}
