/*
 * Action with choices; ok receives an index into list, and cancel takes no argument.
 */
package ru.zenlalio.terminal.domain.model

class TerminalActionSelectApplication(
    val list: List<String>,
    val ok: (index: Int) -> Unit,
    val cancel: () -> Unit
) : TerminalAction()
