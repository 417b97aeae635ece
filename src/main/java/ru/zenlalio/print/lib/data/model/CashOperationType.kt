/*
 * Kinds of cash operation, each with the string CashOperation passes to BaseEntity.
 */
package ru.zenlalio.print.lib.data.model

enum class CashOperationType(val type: String) {
    CASH_IN("cashIn"),
    CASH_OUT("cashOut"),
}
