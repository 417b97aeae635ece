/*
 * Carries the contact details and equipment text of an equipment order.
 */
package ru.altevel.settings.data.network.model

data class HardwareRequest(
    val userName: String,
    val email: String,
    val phone: String,
    val city: String,
    val equipment: String
)
