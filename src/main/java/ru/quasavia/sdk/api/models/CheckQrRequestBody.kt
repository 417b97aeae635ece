/*
 * Gson request body that sends the transaction id as the TransactionId field.
 */
package ru.quasavia.sdk.api.models

import com.google.gson.annotations.SerializedName

data class CheckQrRequestBody(
    @SerializedName(value = "TransactionId")
    val transactionId: Long
)
