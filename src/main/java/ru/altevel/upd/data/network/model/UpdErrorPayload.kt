/*
 * Gson model of an error payload; every field is nullable, since the server may omit any key.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

data class UpdErrorPayload(
    @SerializedName("code") val code: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("error2Elements") val error2Elements: UpdDocumentInnerError?
)
