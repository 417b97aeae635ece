/*
 * Declares the Retrofit calls for subscriptions and balance: device subscription status, extended
 * subscription info, module rates, available tariffs, and creating and cancelling a deposit. Each
 * call either emits once through Single or just completes.
 */
package ru.altevel.account.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.altevel.account.data.network.model.CreateDepositRequestDto
import ru.altevel.account.data.network.model.CreateDepositResponseDto
import ru.altevel.account.domain.model.AvailableModuleInfo
import ru.altevel.account.domain.model.AvailableTariffsInfo
import ru.altevel.account.domain.model.TariffExtendedInfo
import ru.altevel.account.domain.model.TariffInfo

interface TariffsApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * part of the base URL.
     */
    @GET("/rest/v3/android/subscriptions/status/{deviceId}")
    fun getTariffInfo(
        @Path("deviceId")
        deviceId: UUID
    ): Single<TariffInfo>

    @GET("/rest/v3/android/subscriptions")
    fun getTariffExtendedInfo(): Single<TariffExtendedInfo>

    @GET("/rest/v3/android/subscriptions/module-rate")
    fun getModulePrices(
        @Query("moduleId")
        moduleId: String
    ): Single<AvailableModuleInfo>

    @GET("/rest/v3/android/tariffs")
    fun getAvailableTariffs(): Single<AvailableTariffsInfo>

    /**
     * A created deposit is cancelled through cancelDeposit, using its transaction UUID.
     */
    @POST("/rest/v3/android/balance/deposit")
    fun createDeposit(@Body request: CreateDepositRequestDto): Single<CreateDepositResponseDto>

    @POST(" /rest/v3/android/balance/deposit/{transactionId}/cancel")
    fun cancelDeposit(@Path("transactionId") transactionId: UUID): Completable
}
