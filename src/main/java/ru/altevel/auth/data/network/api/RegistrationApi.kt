/*
 * Retrofit description of the device and account registration endpoints, returning RxJava types
 * whose requests Retrofit sends only on subscription. Paths starting with a slash resolve from the
 * host root and drop any path in the base URL, while the two without one resolve relative to it.
 * Which base URL and auth setup apply is chosen by whoever builds the proxy, as
 * RegistrationNetworkDataSource does.
 */
package ru.altevel.auth.data.network.api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.altevel.account.data.network.model.Account
import ru.altevel.account.data.network.model.DeviceData
import ru.altevel.auth.data.network.model.InformationAboutCashRegisterResponse
import ru.altevel.auth.domain.model.AccountRegistration
import ru.altevel.auth.domain.model.DeviceRegistration
import ru.altevel.auth.domain.model.RegistrationResponse

/**
 * The registration code fills the path segment; the trailing by-registration-code part is a static
 * query parameter with no value that Retrofit keeps as written.
 */
private const val INFORMATION_ABOUT_CASH_REGISTER_PATH =
    "/rest/v3/android/device/{registrationCode}?by-registration-code"

/**
 * The device id goes into the path segment before the reset suffix.
 */
private const val RESET_REGISTRATION_PATH =
    "/rest/v3/android/device/{deviceId}/reset"

/**
 * Each Completable method completes on a successful response and errors otherwise, carrying no
 * body.
 */
interface RegistrationApi {

    /**
     * Метод получение данных по регистрационному коду ККТ
     */
    @GET(INFORMATION_ABOUT_CASH_REGISTER_PATH)
    fun informationAboutCashRegisterRequest(
            @Path("registrationCode") registrationCode: String
    ): Single<InformationAboutCashRegisterResponse>

    /**
     * Метод регистрации устройства
     */
    @POST("/rest/v3/android/device/register")
    fun registerNewDevice(@Body deviceRegistration: DeviceRegistration): Completable

    /**
     * Метод получения данных об аккаунте
     */
    @GET("rest/1.1/account")
    fun requestAccount(@Header("Authorization") authorization: String): Observable<Account>

    /**
     * Метод регистрации аккаунта
     */
    @POST("/rest/v3/android/account/register")
    fun requestAccountRegistration(@Body registration: AccountRegistration): Single<RegistrationResponse>

    /**
     * Метод получения информации об устройстве
     */
    @GET("rest/v3/android/device/uid")
    fun requestDeviceData(@Header("Authorization") authorization: String): Observable<DeviceData>

    /**
     * Метод регистрации устройства
     */
    @PUT("rest/v2/devices/{deviceKey}/attach-key")
    fun requestDeviceRegistration(@Path("deviceKey") deviceKey: String,
                                  @Query("registrationCode") registrationCode: String,
                                  @Query("businessType") businessType: String): Completable

    /**
     * Метод сброса регистрации КПК
     */
    @PUT(RESET_REGISTRATION_PATH)
    fun resetRegistrationRequest(@Path("deviceId") deviceId: String): Completable
}
