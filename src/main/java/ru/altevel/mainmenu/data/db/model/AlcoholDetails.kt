/*
 * Describes an item's alcohol flags and code, mapped to the same JSON names for both Gson and
 * Jackson.
 */
package ru.altevel.mainmenu.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Jackson ignores JSON keys not listed here; Kotlin callers that omit an argument get alcohol and
 * marked true, unpacked false, code null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AlcoholDetails(
    @SerializedName("alcohol")
    @JsonProperty("alcohol")
    val isAlcohol: Boolean = true,
    @SerializedName("alcoholMarked")
    @JsonProperty("alcoholMarked")
    val isAlcoholMarked: Boolean = true,
    @SerializedName("alcoholUnpacked")
    @JsonProperty("alcoholUnpacked")
    val isAlcoholUnpacked: Boolean = false,
    @SerializedName("alcoholCode")
    @JsonProperty("alcoholCode")
    val alcoholCode: String? = null
) : Serializable
