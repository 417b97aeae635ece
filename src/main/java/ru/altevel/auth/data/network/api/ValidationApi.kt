/*
 * Retrofit endpoints for the sign-up stage: picking a free shard by type, running server-side
 * validation, and sending then checking a phone confirmation code. All four paths start with a
 * slash, so any path prefix in the base URL is ignored.
 */
package ru.altevel.auth.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.altevel.auth.data.network.model.Shard
import ru.altevel.auth.domain.model.RegistrationPhone
import ru.altevel.auth.domain.model.Validate
import ru.altevel.auth.domain.model.VerificationCheck
import ru.altevel.auth.domain.model.VerificationSendResponse

/**
 * Which base URL each method reaches depends on the proxy; ValidationNetworkDataSource builds the
 * shard and validation calls as root API and the verification calls as auth API.
 */
interface ValidationApi {

    /**
     * Метод получения адреса сервера
     */
    @GET("/public/shards/free")
    fun requestRegistrationUrl(@Query("type") type: String): Single<Shard>

    /**
     * Метод проверки кода подтверждения телефона
     */
    @POST("/rest/v3/account/verification/check")
    fun requestVerificationCheck(@Body verificationCheck: VerificationCheck): Completable

    /**
     * Метод отправки кода подтверждения телефона
     */
    @POST("/rest/v3/account/verification/send")
    fun requestVerificationSend(@Body phone: RegistrationPhone): Single<VerificationSendResponse>

    /**
     * Метод совершения валидаций
     */
    @POST("/public/validation")
    fun validation(@Body validate: Validate): Completable
}
