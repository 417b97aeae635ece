/*
 * Gson model pairing a UUID with a data string.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class CrptData(
    @SerializedName("uuid")
    val uuid: UUID,
    @SerializedName("data")
    val data: String
)
