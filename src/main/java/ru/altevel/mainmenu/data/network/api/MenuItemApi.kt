/*
 * Downloads menu items for a company through Retrofit and returns them in a SyncResponse; the
 * Single issues the request on subscription, with sellPointId, deviceId and all params entries as
 * query parameters.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MenuItemCCSDto

interface MenuItemApi {

    @GET("companies/{companyId}/menuItems")
    fun getMenuItems(
            @Path("companyId") companyId: String,
            @Query("sellPointId") sellPointId: String,
            @Query("deviceId") deviceId: String,
            @QueryMap params: Map<String, String>): Single<SyncResponse<MenuItemCCSDto>>
}
