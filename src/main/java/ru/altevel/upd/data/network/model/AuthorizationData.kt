/*
 * One body type for the shared auth endpoint. Every field defaults to null, and Gson omits nulls
 * by default.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

data class AuthorizationData(
        @field:SerializedName("username")
        val username: String? = null,
        @field:SerializedName("password")
        val password: String? = null,
        @field:SerializedName("refreshToken")
        val refreshToken: String? = null
)
