/*
 * Names the kinds of input error a view can report, plus NOT_SPECIFIED.
 */
package ru.altevel.clients.presentation.model

enum class ErrorViewTypes {
    PHONE,
    EMAIL,
    INN,
    DATA,
    LOYALTY_CARD,
    NOT_SPECIFIED
}
