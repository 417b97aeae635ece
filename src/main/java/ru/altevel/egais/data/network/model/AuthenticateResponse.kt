/*
 * Holds authentication results: id, name, role, an expiry value and a signature.
 */
package ru.altevel.egais.data.network.model

data class AuthenticateResponse(
        val id: String,
        val name: String,
        val role: String,
        val expired: Long,
        val signature: String
)
