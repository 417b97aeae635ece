/*
 * Retrofit GET for the menuItemMenuItems collection of a company; companyId is URL-encoded into
 * the path, sellPointId, deviceId and each params entry are appended as query parameters, and the
 * reply is parsed into a SyncResponse.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MenuItemMenuItemCCSDto

interface MenuItemMenuItemApi {

    @GET("companies/{companyId}/menuItemMenuItems")
    fun getMenuItemMenuItems(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<MenuItemMenuItemCCSDto>>
}
