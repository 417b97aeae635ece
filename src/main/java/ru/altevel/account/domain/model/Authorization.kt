/*
 * Holds one authorization result as a mutable record whose fields are all nullable: token data,
 * error text, user profile details and a nested Auth. Jackson reads it from JSON and skips unknown
 * properties.
 */
package ru.altevel.account.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
data class Authorization(
    var id: UUID? = null,
    var userId: UUID? = null,

    var error: String? = null,
    var error_description: String? = null,

    var access_token: String? = null,
    var accessTokenStatus: AccessTokenStatus? = AccessTokenStatus.Active,
    var accessTokenStatusText: String? = null,
    var token_type: String? = null,
    var expires_in: String? = null,
    var scope: String? = null,

    var login: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var patronymic: String? = null,
    var company: String? = null,

    var auth: Auth? = null
) {
    /**
     * Computed once, when the object is built, so later assignments to accessTokenStatus leave it
     * unchanged. It sits outside the constructor, so equals, hashCode and toString ignore it.
     */
    val isTokenBlocked: Boolean = accessTokenStatus == AccessTokenStatus.Blocked
}
