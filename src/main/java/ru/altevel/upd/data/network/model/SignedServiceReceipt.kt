/*
 * Pairs a document UUID with ReceiptConfirmation entries for Jackson, which writes the UUID as a
 * string.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class SignedServiceReceipt(
    @JsonProperty("documentId")
    val documentId: UUID,
    @JsonProperty("signedDocuments")
    val signedDocuments: MutableList<ReceiptConfirmation>
)
