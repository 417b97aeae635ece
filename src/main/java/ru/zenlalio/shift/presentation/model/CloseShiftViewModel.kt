/*
 * Carries display-ready strings, the shift summary rows and an unsent count for the close-shift
 * screen.
 */
package ru.zenlalio.shift.presentation.model

class CloseShiftViewModel(
    val cashierFullName: String,
    val currentTime: String,
    val ableToWithdraw: String,
    val items: List<ShiftRowModel>,
    val notSentCount: Int,

)
