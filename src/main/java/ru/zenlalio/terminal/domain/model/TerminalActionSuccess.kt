/*
 * Data action carrying the nullable RRN of a successful operation.
 */
package ru.zenlalio.terminal.domain.model

data class TerminalActionSuccess(
    val rrn: String?
) : TerminalAction()
