/*
 * Holds one entry of a validation error list. ErrorConsumer reads only its code to choose an error
 * category.
 */
package ru.altevel.mainmenu.domain.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidationError(
    val field: String,
    val code: String,
    val message: String,
    val localizedMessage: String
)
