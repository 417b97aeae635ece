/*
 * Wraps a single document string under the JSON key "document" for Jackson.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ServiceReceiptDocument(
    @JsonProperty("document")
    val document: String
)
