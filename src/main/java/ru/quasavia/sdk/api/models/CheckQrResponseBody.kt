/*
 * Gson response model whose fields are all nullable, so JSON keys missing from a reply stay null.
 */
package ru.quasavia.sdk.api.models

import com.google.gson.annotations.SerializedName

data class CheckQrResponseBody(
    @SerializedName(value = "Success")
    val success: Boolean?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Model")
    val response: CheckQrResponseInnerBody?
)
