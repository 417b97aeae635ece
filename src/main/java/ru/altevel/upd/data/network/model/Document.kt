/*
 * Describes a single document with its id, amount, date, status, type and seller, annotated for
 * both Gson and Jackson mapping.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date
import java.util.UUID

data class Document(
        @SerializedName("id")
        val id: UUID,
        @SerializedName("amount")
        val amount: BigDecimal?,
        @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss.SSS", shape = JsonFormat.Shape.STRING, timezone = "GMT+3")
        @SerializedName("date")
        val date: Date,
        @SerializedName("status")
        val status: String?,
        @SerializedName("utdId")
        val utdId: String,
        @SerializedName("type")
        val type: DocumentType,
        @SerializedName("fileName")
        val fileName: String?,
        @SerializedName("seller")
        val seller: DocumentSeller,
        @SerializedName("documentType")
        val documentType: EcomDocumentType?
) {
        /**
         * Declared in the body, so it is left out of the data class's equals, hashCode, toString
         * and copy, and can be set after construction.
         */
        var serviceReceipt: ServiceReceipt? = null
}
