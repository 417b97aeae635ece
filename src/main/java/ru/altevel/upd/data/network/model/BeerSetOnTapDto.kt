/*
 * Request body that pairs a document string with its signature.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * documentFormat and type default to MANUAL and CONNECT_TAP, so callers need to pass only document
 * and signature.
 */
data class BeerSetOnTapDto(

    @JsonProperty("document")
    val document: String?,

    @JsonProperty("documentFormat")
    val documentFormat: String? = "MANUAL",

    @JsonProperty("signature")
    val signature: String?,

    @JsonProperty("type")
    val type: String? = "CONNECT_TAP"

)
