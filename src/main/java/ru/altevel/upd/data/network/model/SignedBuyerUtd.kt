/*
 * Wraps a ReceiptConfirmation under the key "buyer_utd", so Jackson and Gson both produce the same
 * JSON.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class SignedBuyerUtd(
    @JsonProperty("buyer_utd")
    @SerializedName("buyer_utd")
    val buyerUtd: ReceiptConfirmation
)
