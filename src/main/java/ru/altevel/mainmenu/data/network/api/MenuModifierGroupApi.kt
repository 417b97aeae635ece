/*
 * Retrofit GET that returns a company's menu modifier groups inside a SyncResponse; the request
 * path is relative to the base URL, and sellPointId, deviceId and all params entries are sent as
 * query parameters.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MenuModifierGroupCCSDto

interface MenuModifierGroupApi {

    @GET("companies/{companyId}/menuModifierGroups")
    fun getMenuModifierGroups(
            @Path("companyId") companyId: String,
            @Query("sellPointId") sellPointId: String,
            @Query("deviceId") deviceId: String,
            @QueryMap params: Map<String, String>): Single<SyncResponse<MenuModifierGroupCCSDto>>
}
