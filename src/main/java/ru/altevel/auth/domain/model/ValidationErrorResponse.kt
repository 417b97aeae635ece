/*
 * Error reply holding a message, error text and per-field validation errors.
 */
package ru.altevel.auth.domain.model

data class ValidationErrorResponse(
        val message: String,
        val errors: List<ValidationError>,
        val error: String
)
