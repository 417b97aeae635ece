/*
 * Gson model of a printer error reported during payment, with printer name, numeric error code,
 * message, device id and a deletion flag.
 */
package ru.altevel.payment.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * The sell point, payment operation and fixed status are nullable, so they may be absent, while
 * the other fields are declared non-null.
 */
data class PrinterPaymentsErrorCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName(value = "isDeleted")
    val isDeleted: Boolean,
    @SerializedName(value = "printerName")
    val printerName: String,
    @SerializedName(value = "printerErrorCode")
    val printerErrorCode: Int,
    @SerializedName(value = "printerErrorMessage")
    val printerErrorMessage: String,
    @SerializedName(value = "sellPointId")
    val sellPointId: UUID?,
    @SerializedName(value = "paymentOperationId")
    val paymentOperationId: UUID?,
    @SerializedName(value = "fixed")
    val fixed: Boolean?,
    @SerializedName(value = "deviceId")
    val deviceId: String
)
