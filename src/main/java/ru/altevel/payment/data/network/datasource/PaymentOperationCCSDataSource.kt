/*
 * Binds payment operations to the ServerCloudCacheServerDataSource base, which receives the shared
 * collaborators. This class supplies the conversion from a list of operations to one
 * PaymentOperationSendDto and the API calls for POST and PUT. Unlike the electronic receipt
 * source, it is public and exposes the generic INetworkCloudCacheServerDataSource directly, with
 * no dedicated interface.
 */
package ru.altevel.payment.data.network.datasource

import io.reactivex.Completable
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.payment.data.network.api.PaymentOperationApi
import ru.altevel.payment.data.network.model.PaymentOperationCCSDto
import ru.altevel.payment.data.network.model.PaymentOperationSendDto

/**
 * This constructor takes netConfigRepository before accountInfoPreferencesHelper, the reverse of
 * the base constructor and of the sibling sources. Positional callers must follow this order. The
 * two arguments are swapped back when passed to the base.
 */
class PaymentOperationCCSDataSource(
        private val sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        netConfigRepository: INetConfigRepository,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        mqttDelegate: MqttDelegate
) : INetworkCloudCacheServerDataSource<PaymentOperationCCSDto>, ServerCloudCacheServerDataSource<PaymentOperationCCSDto, PaymentOperationSendDto>(
        sigmaRetrofit,
        ccsEntityNameProvider,
        accountInfoPreferencesHelper,
        netConfigRepository,
        mqttDelegate
) {
    /**
     * The getter has no backing field, so the API is fetched anew from sigmaRetrofit on each
     * access.
     */
    private val api: PaymentOperationApi
        get() = sigmaRetrofit.createCCSSendApi(PaymentOperationApi::class.java)

    override fun mapToDto(items: List<PaymentOperationCCSDto>): PaymentOperationSendDto = PaymentOperationSendDto(items)

    /**
     * Forwards url, auth and dto unchanged. The returned Completable is cold, so nothing is sent
     * until something subscribes to it.
     */
    override fun makePostRequest(url: String, auth: String, dto: PaymentOperationSendDto): Completable {
        return api.sendPaymentOperationPostCCSRequest(url, auth, dto)
    }

    override fun makePutRequest(url: String, auth: String, dto: PaymentOperationSendDto): Completable {
        return api.sendPaymentOperationPutCCSRequest(url, auth, dto)
    }

    override fun makeDeleteRequest(url: String, auth: String, dto: PaymentOperationSendDto): Completable {
        TODO("Not yet implemented")
    }
}
