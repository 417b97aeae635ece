/*
 * Declares the QR payment calls: register a payment, query its status and refund it. Each is a
 * POST with a request object as body, and each reply is a BasePaymentResponse.
 */
package ru.altevel.payment.data.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.altevel.payment.data.network.model.BasePaymentResponse
import ru.altevel.payment.data.network.model.GetStatusRequest
import ru.altevel.payment.data.network.model.MakeRefundRequest
import ru.altevel.payment.data.network.model.RegisterPaymentRequest

interface QrPaymentsApi {
    /**
     * The leading slash makes this path resolve from the host root, dropping any path segment in
     * the base URL. The same holds for the status and refund calls.
     */
    @POST("/v1/qr/register")
    fun registerPayment(
            @Header("Authorization") token: String,
            @Body body: RegisterPaymentRequest
    ): Single<BasePaymentResponse>

    @POST("/v1/qr/status")
    fun getStatus(
            @Header("Authorization") token: String,
            @Body body: GetStatusRequest
    ): Single<BasePaymentResponse>

    @POST("/v1/qr/refund")
    fun makeRefund(
            @Header("Authorization") token: String,
            @Body body: MakeRefundRequest
    ): Single<BasePaymentResponse>
}
