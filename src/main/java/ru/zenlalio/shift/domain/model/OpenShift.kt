/*
 * Immutable shift-opening record holding the cashier name and time as plain strings.
 */
package ru.zenlalio.shift.domain.model

data class OpenShift(
    val cashierFullName: String,
    val time: String,
)
