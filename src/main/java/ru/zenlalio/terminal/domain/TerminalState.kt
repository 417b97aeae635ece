/*
 * States a terminal reports: ready, not ready, or mid-transaction.
 */
package ru.zenlalio.terminal.domain

enum class TerminalState {
    READY,
    NOT_READY,
    HAS_TRANSACTION,
}
