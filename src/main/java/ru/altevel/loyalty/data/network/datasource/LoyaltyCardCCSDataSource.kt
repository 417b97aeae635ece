/*
 * Sends loyalty card records to the cloud cache server by filling in the card-specific parts of
 * ServerCloudCacheServerDataSource. The constructor hands its dependencies unchanged to that base
 * class. mapToDto wraps a list of LoyaltyCardCCSDto in one LoyaltyCardSendDto, and the POST and
 * PUT hooks pass the url, auth string and that wrapper to LoyaltyCardsApi.
 */
package ru.altevel.loyalty.data.network.datasource

import io.reactivex.Completable
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.loyalty.data.network.api.LoyaltyCardsApi
import ru.altevel.loyalty.data.network.model.LoyaltyCardCCSDto
import ru.altevel.loyalty.data.network.model.LoyaltyCardSendDto

class LoyaltyCardCCSDataSource(
    private val sigmaRetrofit: SigmaRetrofit,
    ccsEntityNameProvider: ICCSEntityNameProvider,
    private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    netConfigRepository: INetConfigRepository,
    mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<LoyaltyCardCCSDto, LoyaltyCardSendDto>(
    sigmaRetrofit,
    ccsEntityNameProvider,
    accountInfoPreferencesHelper,
    netConfigRepository,
    mqttDelegate
),
    ILoyaltyCardCCSDataSource {

    /**
     * This getter has no backing field, so the API is fetched from sigmaRetrofit.createCCSSendApi
     * again on every access rather than held.
     */
    private val api: LoyaltyCardsApi
        get() = sigmaRetrofit.createCCSSendApi(LoyaltyCardsApi::class.java)

    /**
     * The whole list goes into one send object, so three cards give one LoyaltyCardSendDto holding
     * three items, and an empty list gives a wrapper with no cards.
     */
    override fun mapToDto(items: List<LoyaltyCardCCSDto>): LoyaltyCardSendDto {
        return LoyaltyCardSendDto(items)
    }

    /**
     * POST and PUT differ only in which LoyaltyCardsApi method receives the same url, auth and
     * wrapped body.
     */
    override fun makePostRequest(
        url: String,
        auth: String,
        dto: LoyaltyCardSendDto
    ): Completable = api.sendCLoyaltyCardPostCCSRequest(url, auth, dto)

    override fun makePutRequest(
        url: String,
        auth: String,
        dto: LoyaltyCardSendDto
    ): Completable = api.sendLoyaltyCardPutCCSRequest(url, auth, dto)

    override fun makeDeleteRequest(
        url: String,
        auth: String,
        dto: LoyaltyCardSendDto
    ): Completable {
        TODO("Not yet implemented")
    }
}
