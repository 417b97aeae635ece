/*
 * Enumerates six error kinds used to tag errors in presentation code.
 */
package ru.altevel.appointment.presentation.model

enum class ErrorViewTypes {
    EMAIL,
    PHONE,
    NAME,
    L_NAME,
    CREATE_ERROR,
    NO_AVAILABLE_TIMES
}
