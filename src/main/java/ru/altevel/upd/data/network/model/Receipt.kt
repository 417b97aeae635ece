/*
 * Pairs two ReceiptConfirmation values. Each property carries matching Jackson and Gson
 * annotations with the same key, so both libraries map the same JSON.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class Receipt(
    @JsonProperty(value = "receiveNotice")
    @SerializedName("receiveNotice")
    val receiveNotice: ReceiptConfirmation,
    @JsonProperty(value = "utdConfirmation")
    @SerializedName("utdConfirmation")
    val utdConfirmation: ReceiptConfirmation
)
