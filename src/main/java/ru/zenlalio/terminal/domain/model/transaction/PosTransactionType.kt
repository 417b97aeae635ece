/*
 * Enumerates the operation kinds that PosTerminalResponse.type can record.
 */
package ru.zenlalio.terminal.domain.model.transaction

enum class PosTransactionType {
    PAYMENT,
    REFUND,
    VOID,
    CLOSE_DAY,
    UNKNOWN,
}
