/*
 * Looks up one product by barcode with a Retrofit GET and sends the given Authorization header
 * value as is.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import ru.altevel.mainmenu.data.network.model.RateGoodProduct

interface RateGoodsService {
    @GET("goods")
    fun getProduct(@Query("barcode") barcode: String,
                   @Header("Authorization") authentication: String): Single<RateGoodProduct>
}
