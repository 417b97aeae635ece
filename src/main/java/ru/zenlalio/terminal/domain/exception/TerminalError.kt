/*
 * Exception carrying an optional numeric code and the terminal operation it concerns, which
 * defaults to payment.
 */
package ru.zenlalio.terminal.domain.exception

import ru.zenlalio.terminal.domain.model.TerminalOperation

class TerminalError(
    val code: Int?,
    message: String?,
    val operation: TerminalOperation = TerminalOperation.PAYMENT
) : Exception(message)
