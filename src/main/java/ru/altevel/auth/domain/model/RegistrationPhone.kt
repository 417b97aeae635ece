/*
 * Single-field data wrapper holding a registration phone number string.
 */
package ru.altevel.auth.domain.model

data class RegistrationPhone(val number: String)
