package ru.altevel.auth.domain.model

import java.io.Serializable

/**
 * [Serializable] account registration data
 *
 * @param email user email
 * @param phone user phone
 * @param promo promo code
 * @param deviceKey device key
 * @param licenseKey license key
 * @param businessType business type
 * @param country user country
 */
data class AccountRegistration(
    val email: String,
    val phone: String,
    val promo: String,
    val deviceKey: String,
    val licenseKey: String,
    val businessType: String,
    val country: String
) : Serializable
