/*
 * Fetches menu products for a company via Retrofit, wrapped in a SyncResponse; the relative path
 * is appended to the base URL, and params entries are added as query parameters next to
 * sellPointId and deviceId.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MenuProductCCSDto

interface MenuProductsApi {

    @GET("companies/{companyId}/menuProducts")
    fun getMenuProducts(
            @Path("companyId") companyId: String,
            @Query("sellPointId") sellPointId: String,
            @Query("deviceId") deviceId: String,
            @QueryMap params: Map<String, String>): Single<SyncResponse<MenuProductCCSDto>>
}
