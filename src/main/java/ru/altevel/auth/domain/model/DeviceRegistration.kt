package ru.altevel.auth.domain.model

import java.io.Serializable

/**
 * Registration/activation device data holder
 */
data class DeviceRegistration(
        val phone: String,
        val promo: String,
        val licenseKey: String,
        val deviceKey: String
) : Serializable
