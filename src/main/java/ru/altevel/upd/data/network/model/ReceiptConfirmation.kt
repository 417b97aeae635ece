/*
 * Holds a required document string and an optional signature, bound by Gson.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

data class ReceiptConfirmation(
    @SerializedName("document")
    val document: String,
    @SerializedName("signature")
    val signature: String?
)
