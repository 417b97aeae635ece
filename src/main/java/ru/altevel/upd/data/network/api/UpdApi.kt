/*
 * Declares the HTTP endpoints that Retrofit turns into backend calls, all under one shared path
 * prefix. Each method returns an RxJava Single or Completable, so no request goes out until the
 * result is subscribed to. Most calls pass the token as an authorization query parameter rather
 * than a header. The auth, storehouse, certificate and most sell-point write calls take no token
 * parameter at all. Several document resources pair a GET that reads data with a POST that sends a
 * signed form back.
 */
package ru.altevel.upd.data.network.api

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import org.joda.time.LocalDate
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.altevel.upd.data.network.model.AuthorizationConfirmationData
import ru.altevel.upd.data.network.model.AuthorizationData
import ru.altevel.upd.data.network.model.AuthorizationResponse
import ru.altevel.upd.data.network.model.BeerCreateUpdateDocumentBodyDto
import ru.altevel.upd.data.network.model.BeerDocumentDto
import ru.altevel.upd.data.network.model.BeerDocuments
import ru.altevel.upd.data.network.model.BeerSetOnTapDto
import ru.altevel.upd.data.network.model.Certificate
import ru.altevel.upd.data.network.model.CertificateUpload
import ru.altevel.upd.data.network.model.CrptData
import ru.altevel.upd.data.network.model.CustomerUtdData
import ru.altevel.upd.data.network.model.Document
import ru.altevel.upd.data.network.model.DocumentData
import ru.altevel.upd.data.network.model.Receipt
import ru.altevel.upd.data.network.model.ReceiptConfirmation
import ru.altevel.upd.data.network.model.SaltResponse
import ru.altevel.upd.data.network.model.ServiceReceipt
import ru.altevel.upd.data.network.model.SignedServiceReceipt
import ru.altevel.upd.data.network.model.Storehouse
import ru.altevel.upd.data.network.model.UnstructuredDocumentData

/**
 * Every endpoint path starts with this prefix. The leading slash makes Retrofit resolve it from
 * the host root, replacing any path part of the base URL.
 */
private const val UPD_API_PATH = "/rest/marking/android"

interface UpdApi {

    /**
     * Completable discards any response body, so the caller sees only success or an error.
     */
    @POST("$UPD_API_PATH/auth/crpt")
    fun authCrpt(
        @Query("authorization") authorization: String,
        @Body data: CrptData
    ): Completable

    /**
     * A Kotlin caller that leaves out type sends ALL. Retrofit's registered converters turn from
     * and to into query strings.
     */
    @GET("$UPD_API_PATH/documents")
    fun getDocumentsRequest(
        @Query("authorization") authorization: String,
        @Query("from") from: LocalDate,
        @Query("to") to: LocalDate,
        @Query("type") type: String = "ALL"
    ): Single<List<Document>>

    @GET("$UPD_API_PATH/documents/{docId}")
    fun getDocumentRequest(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String
    ): Single<DocumentData>

    /**
     * The body is the same Receipt type that getDocumentReceiptRequest returns. It is posted to
     * the confirm sub-path of that resource.
     */
    @POST("$UPD_API_PATH/documents/{docId}/receipt/confirm")
    fun confirmDocumentReceiptRequest(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String,
        @Body receipt: Receipt
    ): Single<String>

    /**
     * Unlike the reject and buyer pairs, this posts to the same correct_utd path the GET reads.
     * Its body is the ReceiptConfirmation type that getDocumentCorrectUtdRequest returns.
     */
    @POST("$UPD_API_PATH/documents/{docId}/correct_utd")
    fun confirmDocumentCorrectUtdRequest(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String,
        @Body signedCorrectUtd: ReceiptConfirmation
    ): Single<String>

    @POST("$UPD_API_PATH/documents/{docId}/reject_utd/confirm")
    fun confirmDocumentRejectUtdRequest(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String,
        @Body signedBuyerReject: ReceiptConfirmation
    ): Single<String>

    /**
     * The body here is CustomerUtdData, not the ReceiptConfirmation that
     * getDocumentBuyerUtdRequest returns.
     */
    @POST("$UPD_API_PATH/documents/{docId}/buyer_utd/confirm")
    fun confirmDocumentBuyerUtdRequest(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String,
        @Body customerUtdData: CustomerUtdData
    ): Single<String>

    @GET("$UPD_API_PATH/documents/{docId}/receipt")
    fun getDocumentReceiptRequest(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String
    ): Single<Receipt>

    /**
     * reason is a required query value here and in the reject variant, but the buyer variant takes
     * none.
     */
    @GET("$UPD_API_PATH/documents/{docId}/correct_utd")
    fun getDocumentCorrectUtdRequest(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String,
        @Query("reason") reason: String
    ): Single<ReceiptConfirmation>

    @GET("$UPD_API_PATH/documents/{docId}/reject_utd")
    fun getDocumentRejectUtdRequest(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String,
        @Query("reason") reason: String
    ): Single<ReceiptConfirmation>

    @GET("$UPD_API_PATH/documents/{docId}/buyer_utd")
    fun getDocumentBuyerUtdRequest(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String
    ): Single<ReceiptConfirmation>

    @GET("$UPD_API_PATH/documents/service_receipts")
    fun getDocumentServiceReceiptRequest(
        @Query("authorization") authorization: String
    ): Single<List<ServiceReceipt>>

    /**
     * Uses the same path as the GET above. It takes SignedServiceReceipt items, a different type
     * from the ServiceReceipt items that GET returns.
     */
    @POST("$UPD_API_PATH/documents/service_receipts")
    fun confirmDocumentServiceReceiptRequest(
        @Query("authorization") authorization: String,
        @Body signedReceipts: List<SignedServiceReceipt>
    ): Single<String>

    /**
     * Uses POST although it only reads, and sends neither a body nor a token.
     */
    @POST("$UPD_API_PATH/storehouses")
    fun getStorehousesRequest(): Single<List<Storehouse>>

    /**
     * refreshToken, getSalt and userAuthRequest all POST an AuthorizationData body to the same
     * auth path. They differ only in the type the response is parsed into.
     */
    @POST("$UPD_API_PATH/auth")
    fun refreshToken(@Body authorizationData: AuthorizationData): Single<AuthorizationResponse>

    @POST("$UPD_API_PATH/auth")
    fun getSalt(@Body authorizationData: AuthorizationData): Single<SaltResponse>

    @POST("$UPD_API_PATH/auth")
    fun userAuthRequest(@Body authorizationData: AuthorizationData): Single<AuthorizationResponse>

    /**
     * authorization is nullable here, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("$UPD_API_PATH/auth/crpt")
    fun getCrptData(@Query("authorization") authorization: String?): Single<CrptData>

    /**
     * Takes no token parameter; the body carries the decoded token and fingerprint instead.
     */
    @POST("$UPD_API_PATH/auth/confirm")
    fun userAuthConfirmRequest(
        @Body authorizationConfirmationData: AuthorizationConfirmationData
    ): Single<String>

    @POST("$UPD_API_PATH/sell-points/{sellPointId}/doc-set-on-tap")
    fun createBeerDocument(
        @Path("sellPointId") sellPointId: UUID,
        @Body data: BeerCreateUpdateDocumentBodyDto
    ): Single<BeerDocumentDto>

    /**
     * Each filter is nullable and is dropped from the query when null. page is a plain Int, so it
     * is always sent. statuses goes as one string, not a repeated parameter.
     */
    @GET("$UPD_API_PATH/sell-points/{sellPointId}/doc-set-on-tap")
    fun getBeerTapsDocumentsRequest(
        @Path("sellPointId") sellPointId: UUID,
        @Query("authorization") authorization: String?,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("type") type: String?,
        @Query("statuses") statuses: String?,
        @Query("page") page: Int
    ): Single<BeerDocuments>

    @GET("$UPD_API_PATH/sell-points/{sellPointId}/doc-set-on-tap/{documentId}")
    fun getBeerDocumentById(
        @Path("sellPointId") sellPointId: UUID,
        @Path("documentId") documentId: UUID,
        @Query("authorization") authorization: String?
    ): Single<BeerDocumentDto>

    /**
     * Reuses the create body type. Like create, delete and removeFromTap, it has no authorization
     * parameter.
     */
    @PUT("$UPD_API_PATH/sell-points/{sellPointId}/doc-set-on-tap/{documentId}")
    fun updateBeerDocument(
        @Path("sellPointId") sellPointId: UUID,
        @Path("documentId") documentId: UUID,
        @Body body: BeerCreateUpdateDocumentBodyDto
    ): Single<BeerDocumentDto>

    @DELETE("$UPD_API_PATH/sell-points/{sellPointId}/doc-set-on-tap/{documentId}")
    fun deleteBeerDocumentById(
        @Path("sellPointId") sellPointId: UUID,
        @Path("documentId") documentId: UUID
    ): Completable

    @PUT("$UPD_API_PATH/sell-points/{sellPointId}/doc-set-on-tap/{documentId}/remove-from-tap")
    fun removeFromTap(
        @Path("sellPointId") sellPointId: UUID,
        @Path("documentId") documentId: UUID
    ): Completable

    /**
     * Sends a BeerSetOnTapDto body to the publish sub-path and adds the token only when it is
     * non-null.
     */
    @PUT("$UPD_API_PATH/sell-points/{sellPointId}/doc-set-on-tap/{documentId}/publish")
    fun setBeerOnTap(
        @Path("sellPointId") sellPointId: UUID,
        @Path("documentId") documentId: UUID,
        @Query("authorization") authorization: String?,
        @Body data: BeerSetOnTapDto
    ): Single<String>

    @POST("$UPD_API_PATH/documents/unstructured/{docId}/process")
    fun signUnstructuredDocument(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String?,
        @Body data: UnstructuredDocumentData
    ): Completable

    @POST("$UPD_API_PATH/certificates")
    fun setCertificateRequest(@Body certificate: CertificateUpload): Single<Certificate>

    /**
     * The new status travels as the integer docStatusCode query value, with no body.
     */
    @PUT("$UPD_API_PATH/documents/{docId}/status")
    fun updateDopDocumentStatus(
        @Path("docId") docId: UUID,
        @Query("authorization") authorization: String,
        @Query("docStatusCode") status: Int
    ): Completable
}
