/*
 * Holds the 422 response body. ErrorConsumer looks only at the first entry of errors.
 */
package ru.altevel.mainmenu.domain.utils

data class ValidationErrorResponse(
    val message: String,
    val errors: List<ValidationError>,
    val error: String
)
