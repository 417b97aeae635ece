/*
 * Closed set of three shift failures, each carrying a message, so an exhaustive when needs only
 * three branches.
 */
package ru.zenlalio.shift.domain.model

sealed class ShiftError(val message: String) {
    class NoInternetConnectionError(message: String) : ShiftError(message)
    class TerminalShiftError(message: String) : ShiftError(message)
    class UnknownShiftError(message: String) : ShiftError(message)
}
