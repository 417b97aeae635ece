/*
 * Declares the Retrofit call that exchanges credentials for a token, emitted once as an
 * Authorization.
 */
package ru.altevel.account.data.network.api

import io.reactivex.Single

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import ru.altevel.account.domain.model.Authorization

interface AuthApi {

    /**
     * With encoded set to true, Retrofit does not encode these values, so callers must pass them
     * already URL-encoded.
     */
    @POST("oauth/token")
    fun requestToken(
        @Header("Authorization") authorization: String,
        @Query("username", encoded = true) userName: String,
        @Query("password", encoded = true) password: String,
        @Query("grant_type", encoded = true) grantType: String
    ): Single<Authorization>
}
