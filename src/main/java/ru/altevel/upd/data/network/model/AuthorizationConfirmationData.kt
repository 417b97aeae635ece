/*
 * Body of the auth confirm request, with keys named for Gson on the fields and for Jackson on
 * decodedToken.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class AuthorizationConfirmationData(
        @field:SerializedName("decoded_token")
        @param:JsonProperty("decoded_token")
        val decodedToken: String,
        @field:SerializedName("fingerprint")
        val fingerprint: String
)
