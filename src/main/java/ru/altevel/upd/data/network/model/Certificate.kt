/*
 * Describes a certificate record with its edi, fingerprint and signer fields, mapped for both Gson
 * and Jackson.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Only the four signer fields carry JsonProperty, since their snake_case keys differ from the
 * property names; data and the signer fields may be null.
 */
data class Certificate(
    @SerializedName("id")
    val id: Long,
    @SerializedName("data")
    val data: String?,
    @SerializedName("edi")
    val edi: String,
    @SerializedName("fingerprint")
    val fingerprint: String,
    @SerializedName("signer_powers")
    @JsonProperty("signer_powers")
    val signerPowers: Int?,
    @SerializedName("signer_powers_base")
    @JsonProperty("signer_powers_base")
    val signerPowersBase: String?,
    @SerializedName("signer_status")
    @JsonProperty("signer_status")
    val signerStatus: Int?,
    @SerializedName("signer_type")
    @JsonProperty("signer_type")
    val signerType: Int?,
)
