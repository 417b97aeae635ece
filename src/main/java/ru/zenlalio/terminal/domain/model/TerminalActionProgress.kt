/*
 * Data action carrying an optional progress message, which may be null.
 */
package ru.zenlalio.terminal.domain.model

data class TerminalActionProgress(
    val message: String?
) : TerminalAction()
