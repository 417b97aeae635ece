/*
 * Retrofit declarations for creating a product: fetching taxes, uploading an image, generating
 * barcodes and posting the product. Each method returns an RxJava Single or Completable that sends
 * its request only when subscribed.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import ru.altevel.mainmenu.data.network.model.BarcodesResponse
import ru.altevel.mainmenu.data.network.model.Product
import ru.altevel.mainmenu.data.network.model.TaxesResponse
import ru.altevel.mainmenu.data.network.model.UriResponse

interface CreateProductService {

    @GET(FETCH_TAXES_API)
    fun fetchTaxes(@Query("po_version") poVersion: String): Single<TaxesResponse>

    @Multipart
    @POST(UPLOAD_IMAGE_API)
    fun uploadImage(@Part photo: MultipartBody.Part): Single<UriResponse>

    @GET(GENERATE_BARCODE_API)
    fun generateBarcode(): Single<BarcodesResponse>

    @POST(UPLOAD_PRODUCT_API)
    fun uploadProduct(@Body product: Product): Completable

    /**
     * These paths start with a slash, so Retrofit resolves them from the host root and drops any
     * path of the base URL.
     */
    companion object {
        private const val FETCH_TAXES_API = "/rest/v3/taxes"
        private const val UPLOAD_IMAGE_API = "/rest/1.1/upload"
        private const val GENERATE_BARCODE_API = "/rest/v2/menus/barcodes"
        private const val UPLOAD_PRODUCT_API = "/rest/v3/android/products"
    }
}
