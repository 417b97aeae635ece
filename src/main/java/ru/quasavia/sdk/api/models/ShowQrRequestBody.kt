/*
 * Gson request body for showing a QR code, where amount, currency and IP address are required and
 * every other field is optional.
 */
package ru.quasavia.sdk.api.models

import com.google.gson.annotations.SerializedName

data class ShowQrRequestBody(
    @SerializedName(value = "Amount")
    val amount: String,
    @SerializedName(value = "Currency")
    val currency: String,
    @SerializedName(value = "IpAddress")
    val ipAddress: String,
    @SerializedName(value = "Description")
    val description: String? = null,
    @SerializedName(value = "AccountId")
    val accountId: String? = null,
    @SerializedName(value = "Email")
    val email: String? = null,
    @SerializedName(value = "JsonData")
    val jsonData: String? = null,
    @SerializedName(value = "InvoiceId")
    val invoiceId: String? = null
)
