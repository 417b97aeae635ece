/*
 * Holds an action, a comment and a signed document body, with the same key names for Jackson and
 * Gson.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class UnstructuredDocumentData(
    @JsonProperty("action")
    @SerializedName("action")
    val action: String,
    @JsonProperty("comment")
    @SerializedName("comment")
    val comment: String,
    @JsonProperty("signedDocumentBody")
    @SerializedName("signedDocumentBody")
    val signedDocumentBody: String
)
