/*
 * Adapts ElectronicReceiptApi to the ServerCloudCacheServerDataSource base. The base receives the
 * shared collaborators. This class supplies how a list of receipt DTOs is wrapped into one send
 * DTO and which API call performs a POST or a PUT. The class is internal, so code in other modules
 * reaches it only through IElectronicReceiptCCSDataSource.
 */
package ru.altevel.payment.data.network.datasource

import io.reactivex.Completable
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.payment.data.network.api.ElectronicReceiptApi
import ru.altevel.payment.data.network.model.ElectronicReceiptCCSDto
import ru.altevel.payment.data.network.model.ElectronicReceiptSendDto

/**
 * sigmaRetrofit is kept as a property for building the API. The other four arguments only pass
 * through to the base constructor.
 */
internal class ElectronicReceiptCCSDataSource(
        private val sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
) : IElectronicReceiptCCSDataSource, ServerCloudCacheServerDataSource<ElectronicReceiptCCSDto, ElectronicReceiptSendDto>(
        sigmaRetrofit,
        ccsEntityNameProvider,
        accountInfoPreferencesHelper,
        netConfigRepository,
        mqttDelegate
) {

    /**
     * The getter has no backing field, so every access calls createCCSSendApi again. Each request
     * therefore asks sigmaRetrofit for the API at that moment instead of reusing a stored
     * reference.
     */
    private val api: ElectronicReceiptApi
        get() = sigmaRetrofit.createCCSSendApi(
                ElectronicReceiptApi::class.java
        )

    /**
     * All given items go into a single send DTO, so an empty list yields a DTO holding an empty
     * list.
     */
    override fun mapToDto(items: List<ElectronicReceiptCCSDto>): ElectronicReceiptSendDto =
            ElectronicReceiptSendDto(
                    items
            )

    override fun makePostRequest(url: String, auth: String, dto: ElectronicReceiptSendDto): Completable =
            api.sendElectronicReceiptPostCCSRequest(url, auth, dto)

    override fun makePutRequest(url: String, auth: String, dto: ElectronicReceiptSendDto): Completable =
            api.sendElectronicReceiptPutCCSRequest(url, auth, dto)

    override fun makeDeleteRequest(url: String, auth: String, dto: ElectronicReceiptSendDto): Completable {
        TODO("Not yet implemented")
    }
}
