/*
 * Gives the failure category that PosTerminalError holds in its type field.
 */
package ru.zenlalio.terminal.domain.model.transaction.error

enum class PosTerminalErrorType {
    TRANSACTION,
    CONNECTION,
    CANCELLED,
    UNKNOWN,
}
