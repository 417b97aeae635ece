/*
 * Retrofit GET for the menu categories of one company; the path is relative, so it is appended to
 * the base URL, and params entries join sellPointId and deviceId as query parameters.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MenuCategoryCCSDto

interface MenuCategoriesApi {

    @GET("companies/{companyId}/menuCategories")
    fun getMenuCategories(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<MenuCategoryCCSDto>>
}
