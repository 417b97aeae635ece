/*
 * Lists four row kinds, of which ShiftRowModel treats only SELL and REFUND as extended.
 */
package ru.zenlalio.shift.presentation.model

enum class ShiftRowType {
    SELL, REFUND, CASH_IN, COLLECTION
}
