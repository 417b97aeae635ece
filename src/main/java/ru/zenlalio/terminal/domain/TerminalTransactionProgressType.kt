/*
 * Outcome kinds of a progress item: succeeded, failed, or still running.
 */
package ru.zenlalio.terminal.domain

enum class TerminalTransactionProgressType {
    SUCCESS,
    FAIL,
    PROGRESS,
}
