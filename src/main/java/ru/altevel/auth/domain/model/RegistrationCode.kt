/*
 * Single-field data wrapper holding a registration code string.
 */
package ru.altevel.auth.domain.model

data class RegistrationCode(val registrationCode: String)
