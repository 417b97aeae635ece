/*
 * Jackson-annotated model that binds a document UUID to its list of ServiceReceiptDocument
 * entries.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class ServiceReceipt(
    @JsonProperty(value = "documentId")
    val documentId: UUID,
    @JsonProperty(value = "documents")
    val documents: List<ServiceReceiptDocument>,
)
