/*
 * Payment result with a required transactionId; payload and status may be null.
 */
package ru.altevel.payment.data.network.model

data class BasePaymentResponseModel(
    val payload: String?,
    val transactionId: String,
    val status: String?,
)
