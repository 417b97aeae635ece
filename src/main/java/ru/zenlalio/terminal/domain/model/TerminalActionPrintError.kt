/*
 * Action offering two callbacks, retry and cancel, after a print failure.
 */
package ru.zenlalio.terminal.domain.model

class TerminalActionPrintError(
    val retry: () -> Unit,
    val cancel: () -> Unit
) : TerminalAction()
