/*
 * Public shard lookup: both calls ask the server which Shard serves a user, one by login and one
 * by code, each sent as a query parameter.
 */
package ru.altevel.auth.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

import ru.altevel.auth.data.network.model.Shard

interface RootApi {

    /**
     * Метод получения адреса сервера
     */
    @GET("/public/shards/user")
    fun requestBaseUrl(@Query("login") login: String): Single<Shard>

    /**
     * Метод получения адреса сервера
     */
    @GET("/public/shards/code")
    fun requestBaseUrlByCode(@Query("code") code: String): Single<Shard>
}
