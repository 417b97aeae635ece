/*
 * Data action carrying a pin string, compared by value.
 */
package ru.zenlalio.terminal.domain.model

data class TerminalActionInputPin(val pin: String) : TerminalAction()
