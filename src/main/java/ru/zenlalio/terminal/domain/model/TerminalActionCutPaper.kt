/*
 * Action holding a single no-argument callback, ok, for cutting paper.
 */
package ru.zenlalio.terminal.domain.model

class TerminalActionCutPaper(val ok: () -> Unit) : TerminalAction()
