/*
 * Three network flags for QR printing: in general, on additional bills and on pre-bills; each
 * defaults to false when the constructor omits it.
 */
package ru.altevel.order.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class PrintingRulesCCSDto(
    @SerializedName("printQr")
    val printQr: Boolean = false,

    @SerializedName("printQrOnAdditionalBill")
    val printQrOnAdditionalBill: Boolean = false,

    @SerializedName("printQrOnPreBill")
    val printQrOnPreBill: Boolean = false
)
