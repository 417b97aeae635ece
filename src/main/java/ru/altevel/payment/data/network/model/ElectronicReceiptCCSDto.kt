/*
 * Holds one electronic receipt record tied to a payment operation, with its contact and fiscal
 * details.
 */
package ru.altevel.payment.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * No parameter has a default, so every field must be given; the phone, the email and the three
 * fiscal strings may be null.
 */
data class ElectronicReceiptCCSDto(
        @SerializedName("id") val id: UUID,
        @SerializedName("isDeleted") val isDeleted: Boolean,
        @SerializedName("paymentOperationId") val paymentOperationId: UUID,
        @SerializedName("phoneNumber") val phoneNumber: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("fiscalDriveNumber") val fiscalDriveNumber: String?,
        @SerializedName("fiscalSign") val fiscalSign: String?,
        @SerializedName("fiscalDocumentNumber") val fiscalDocumentNumber: String?,
        @SerializedName("isFiscal") val isFiscal: Boolean
)
