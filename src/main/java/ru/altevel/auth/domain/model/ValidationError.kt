/*
 * Single field-level validation error; Jackson skips unknown JSON properties when reading it.
 */
package ru.altevel.auth.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidationError(
        val field: String,
        val code: String,
        val message: String,
        val localizedMessage: String
)
