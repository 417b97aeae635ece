/*
 * Retrofit GET endpoints that fetch VAT, st and position data for a cash register, each returned
 * as a raw string body. All three send the same FN header and the same regnum, paging offset and
 * size, millisecond date and hash query parameters.
 */
package ru.altevel.kirgizia.data.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface KirgiziaApi {

    /**
     * Each path is URL plus a suffix; both are constants, so the annotation value is valid.
     */
    @GET(URL + "/vat")
    fun getAvailableVat(
        @Header("FN") fn: String,
        @Query("regnum") regnum: String,
        @Query("offset") offset: Int,
        @Query("size") size: Int,
        @Query("date") dateMillis: Long,
        @Query("hash") hash: String
    ): Single<String>

    @GET(URL + "/st")
    fun getAvailableSt(
        @Header("FN") fn: String,
        @Query("regnum") regnum: String,
        @Query("offset") offset: Int,
        @Query("size") size: Int,
        @Query("date") dateMillis: Long,
        @Query("hash") hash: String
    ): Single<String>

    @GET(URL + "/bci")
    fun getAvailablePositions(
        @Header("FN") fn: String,
        @Query("regnum") regnum: String,
        @Query("offset") offset: Int,
        @Query("size") size: Int,
        @Query("date") dateMillis: Long,
        @Query("hash") hash: String
    ): Single<String>
}
