/*
 * Retrofit GET for the menuProductMenuModifierGroupLinks collection of one company. companyId
 * fills the path, sellPointId and deviceId go into the query string together with every params
 * entry, and the response is parsed into a SyncResponse.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MenuProductMenuModifierGroupLinkCCSDto

interface MenuProductMenuModifierGroupLinkApi {

    @GET("companies/{companyId}/menuProductMenuModifierGroupLinks")
    fun getMenuProductMenuModifierGroupLinks(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<MenuProductMenuModifierGroupLinkCCSDto>>
}
