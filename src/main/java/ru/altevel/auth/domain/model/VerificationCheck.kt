/*
 * Pairs a phone number with the registration code sent to it.
 */
package ru.altevel.auth.domain.model

data class VerificationCheck(
    val phoneNumber: RegistrationPhone,
    val registrationCode: RegistrationCode
)
