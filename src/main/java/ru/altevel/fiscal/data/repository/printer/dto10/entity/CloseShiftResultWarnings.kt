/*
 * Carries a single flag within the close-shift result's warnings.
 */
package ru.altevel.fiscal.data.repository.printer.dto10.entity

data class CloseShiftResultWarnings(val notPrinted:Boolean)
