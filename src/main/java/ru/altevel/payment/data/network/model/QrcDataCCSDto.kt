/*
 * Gson model pairing a record id and deletion flag with an optional qrcId string.
 */
package ru.altevel.payment.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class QrcDataCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName(value = "isDeleted")
    val isDeleted: Boolean,
    @SerializedName(value = "qrcId")
    val qrcId: String?
)
