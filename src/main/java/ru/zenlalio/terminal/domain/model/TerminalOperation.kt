/*
 * Lists the three operations: payment, refund and cancel.
 */
package ru.zenlalio.terminal.domain.model

enum class TerminalOperation {
    PAYMENT,
    REFUND,
    CANCEL
}
