/*
 * Connects printer payment error records to the ServerCloudCacheServerDataSource base. The five
 * constructor arguments configure the base. This class overrides the hooks that wrap a list of
 * PrinterPaymentsErrorCCSDto into one send DTO and that issue the POST or PUT through
 * PaymentsErrorApi. Like the payment operation source, it is public and typed by the generic
 * INetworkCloudCacheServerDataSource.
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
import ru.altevel.payment.data.network.api.PaymentsErrorApi
import ru.altevel.payment.data.network.model.PrinterPaymentsErrorCCSDto
import ru.altevel.payment.data.network.model.PrinterPaymentsErrorSendDto

class PrinterPaymentErrorCCSDataSource(
        private val sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
) : INetworkCloudCacheServerDataSource<PrinterPaymentsErrorCCSDto>, ServerCloudCacheServerDataSource<PrinterPaymentsErrorCCSDto, PrinterPaymentsErrorSendDto>(
        sigmaRetrofit,
        ccsEntityNameProvider,
        accountInfoPreferencesHelper,
        netConfigRepository,
        mqttDelegate
) {

    /**
     * The getter has no backing field, so the value is recomputed on every read. Each POST or PUT
     * obtains the API from sigmaRetrofit anew.
     */
    private val api: PaymentsErrorApi
        get() = sigmaRetrofit.createCCSSendApi(
                PaymentsErrorApi::class.java
        )

    override fun makePostRequest(url: String, auth: String, dto: PrinterPaymentsErrorSendDto): Completable =
            api.sendPrinterPaymentsErrorPostCCSRequest(url, auth, dto)

    override fun makePutRequest(url: String, auth: String, dto: PrinterPaymentsErrorSendDto): Completable =
            api.sendPrinterPaymentsErrorPutCCSRequest(url, auth, dto)

    /**
     * Wraps the whole list, as given, into one PrinterPaymentsErrorSendDto, so one DTO holds every
     * item. An empty list yields a DTO with no entries.
     */
    override fun mapToDto(items: List<PrinterPaymentsErrorCCSDto>): PrinterPaymentsErrorSendDto =
            PrinterPaymentsErrorSendDto(
                    items
            )

    override fun makeDeleteRequest(url: String, auth: String, dto: PrinterPaymentsErrorSendDto): Completable {
        TODO("Not yet implemented")
    }
}
