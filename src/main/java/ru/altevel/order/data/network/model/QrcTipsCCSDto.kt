/*
 * QR tips record from the network, keyed by UUID, with an optional user, company and QR code
 * string; isDeleted defaults to false when the constructor omits it.
 */
package ru.altevel.order.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
class QrcTipsCCSDto(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,

    @SerializedName("userId")
    val userId: UUID?,

    @SerializedName("companyId")
    val companyId: UUID?,

    @SerializedName("qrCode")
    val qrCode: String?
)
