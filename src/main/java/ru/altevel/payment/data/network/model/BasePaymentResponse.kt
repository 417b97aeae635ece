/*
 * Holds a payment response: nullable result data and nullable status text.
 */
package ru.altevel.payment.data.network.model

data class BasePaymentResponse(
    val data: BasePaymentResponseModel?,
    val status: String?
)
