/*
 * Fetches a company's menus over Retrofit; companyId fills the path segment, while sellPointId,
 * deviceId and every params entry are sent as query parameters. Nothing is sent until the Single
 * is subscribed.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MenuCCSDto

interface MenuApi {

    @GET("companies/{companyId}/menus")
    fun getMenus(
            @Path("companyId") companyId: String,
            @Query("sellPointId") sellPointId: String,
            @Query("deviceId") deviceId: String,
            @QueryMap params: Map<String, String>): Single<SyncResponse<MenuCCSDto>>
}
