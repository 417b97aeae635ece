/*
 * Stateless singleton action for the connecting stage, carrying no data.
 */
package ru.zenlalio.terminal.domain.model

object TerminalActionConnecting : TerminalAction()
