/*
 * Holds the CCS entity name that ShiftCounterRepository returns as entityName.
 */
package ru.zenlalio.shift.data.repository

internal const val SHIFT_COUNTER = "shiftCounter"
