/*
 * Exposes tariff info, available tariffs, module prices and deposit creation or cancelling as
 * RxJava streams, forwarding each call to a TariffsApi built from the injected SigmaRetrofit.
 * Besides that reference it keeps no state. Each method hands its arguments straight to the API,
 * except createDeposit, which first packs them into one request object.
 */
package ru.altevel.account.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.altevel.account.data.network.api.TariffsApi
import ru.altevel.account.data.network.model.CreateDepositRequestDto
import ru.altevel.account.data.network.model.CreateDepositResponseDto
import ru.altevel.account.domain.model.AvailableModuleInfo
import ru.altevel.account.domain.model.AvailableTariffsInfo
import ru.altevel.account.domain.model.TariffExtendedInfo
import ru.altevel.account.domain.model.TariffInfo
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.di.PerApp

@PerApp
class TariffsRepository @Inject constructor(
    private val sigmaRetrofit: SigmaRetrofit
) {

    /**
     * This is a custom getter, so createRestApi runs on every access and the API object is not
     * built once and stored.
     */
    private val ccsApi: TariffsApi
        get() = sigmaRetrofit.createRestApi(TariffsApi::class.java)

    fun getTariffInfo(deviceId: UUID): Single<TariffInfo> =
        ccsApi.getTariffInfo(deviceId)

    fun getTariffExtendedInfo(): Single<TariffExtendedInfo> =
        ccsApi.getTariffExtendedInfo()

    fun getAvailableTariffs(): Single<AvailableTariffsInfo> =
        ccsApi.getAvailableTariffs()

    fun getModulePrices(moduleId: String): Single<AvailableModuleInfo> =
        ccsApi.getModulePrices(moduleId)

    /**
     * The six arguments go into CreateDepositRequestDto by position, so their order must match
     * that constructor's parameters. tariffId and moduleId may be null.
     */
    fun createDeposit(
        amount: BigDecimal,
        tariffId: String?,
        moduleId: String?,
        deviceId: UUID,
        action: String,
        isProlong: Boolean
    ): Single<CreateDepositResponseDto> =
        ccsApi.createDeposit(
            CreateDepositRequestDto(
                amount,
                tariffId,
                moduleId,
                deviceId,
                action,
                isProlong
            )
        )

    fun cancelDeposit(id: UUID): Completable =
        ccsApi.cancelDeposit(id)
}
