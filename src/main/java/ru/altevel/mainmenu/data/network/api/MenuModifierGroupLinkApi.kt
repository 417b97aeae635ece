/*
 * Downloads the menuModifierGroupLinks collection for a company through Retrofit; sellPointId and
 * deviceId are required query values, params adds any further ones, and the Single sends the
 * request only when subscribed.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MenuModifierGroupLinkCCSDto

interface MenuModifierGroupLinkApi {

    @GET("companies/{companyId}/menuModifierGroupLinks")
    fun getMenuModifierGroupLinks(
            @Path("companyId") companyId: String,
            @Query("sellPointId") sellPointId: String,
            @Query("deviceId") deviceId: String,
            @QueryMap params: Map<String, String>): Single<SyncResponse<MenuModifierGroupLinkCCSDto>>
}
