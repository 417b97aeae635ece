/*
 * Action whose ok callback receives signature bytes, with cancel as the alternative.
 */
package ru.zenlalio.terminal.domain.model

class TerminalActionSignature(
    val ok: (ByteArray) -> Unit,
    val cancel: () -> Unit
) : TerminalAction()
