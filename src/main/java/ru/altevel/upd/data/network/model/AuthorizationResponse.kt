/*
 * Token pair parsed from the auth endpoint. Both fields are nullable, and Gson and Jackson use the
 * same snake_case keys.
 */
package ru.altevel.upd.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class AuthorizationResponse(
        @field:SerializedName("access_token")
        @param:JsonProperty("access_token")
        val accessToken: String?,
        @field:SerializedName("refresh_token")
        @param:JsonProperty("refresh_token")
        val refreshToken: String?
)
