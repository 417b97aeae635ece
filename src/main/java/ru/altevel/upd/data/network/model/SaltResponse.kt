/*
 * Gson model for a response that holds one nullable salt string.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

data class SaltResponse(
    @SerializedName("salt") val salt: String?
)
