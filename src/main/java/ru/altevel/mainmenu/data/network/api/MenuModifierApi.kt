/*
 * Fetches menu modifiers for one company via Retrofit. The companyId path value and the
 * sellPointId and deviceId queries are fixed, while params lets the caller add further query
 * parameters without changing this signature.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MenuModifierCCSDto

interface MenuModifierApi {

    @GET("companies/{companyId}/menuModifiers")
    fun getMenuModifiers(
            @Path("companyId") companyId: String,
            @Query("sellPointId") sellPointId: String,
            @Query("deviceId") deviceId: String,
            @QueryMap params: Map<String, String>): Single<SyncResponse<MenuModifierCCSDto>>
}
