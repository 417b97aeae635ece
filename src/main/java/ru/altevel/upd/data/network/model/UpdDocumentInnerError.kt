/*
 * Maps an error object keyed by error code to lists of details, with one nullable list per code
 * and the same names for Gson and Jackson. When a code is absent from the JSON, Gson leaves its
 * list null, so callers must null-check each property before iterating.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class UpdDocumentInnerError (
    @SerializedName("MARKING_DISAGREGATE_NOT_FOUND")
    @JsonProperty("MARKING_DISAGREGATE_NOT_FOUND")
    val MARKING_DISAGREGATE_NOT_FOUND: List<UpdDocumentInnerErrorDetails>?,
    @SerializedName("MARKING_PRODUCT_TYPE_NOT_SUPPORTED_YET")
    @JsonProperty("MARKING_PRODUCT_TYPE_NOT_SUPPORTED_YET")
    val MARKING_PRODUCT_TYPE_NOT_SUPPORTED_YET: List<UpdDocumentInnerErrorDetails>?,
    @SerializedName("MARKING_PRODUCT_TYPE_NOT_FOUND")
    @JsonProperty("MARKING_PRODUCT_TYPE_NOT_FOUND")
    val MARKING_PRODUCT_TYPE_NOT_FOUND: List<UpdDocumentInnerErrorDetails>?,
    @SerializedName("GTIN_PARSING_FAIL")
    @JsonProperty("GTIN_PARSING_FAIL")
    val GTIN_PARSING_FAIL: List<UpdDocumentInnerErrorDetails>?
)
