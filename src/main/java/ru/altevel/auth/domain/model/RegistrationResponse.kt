/*
 * Registration reply read by Jackson, where the JSON keys access_token and refresh_token map to
 * the camelCase UUID properties.
 */
package ru.altevel.auth.domain.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class RegistrationResponse(
        @JsonProperty("access_token")
        val accessToken: UUID,
        val companyId: UUID,
        @JsonProperty("refresh_token")
        val refreshToken: UUID
)
