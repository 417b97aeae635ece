/*
 * Context for a validation: a business type and an optional phone.
 */
package ru.altevel.auth.domain.model

class ValidationContext(
        val businessType: String,
        val phone: String? = null
)
