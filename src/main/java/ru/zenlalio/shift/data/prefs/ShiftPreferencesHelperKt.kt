/*
 * Holds the preference key read by ShiftPreferencesHelper.encashmentOnCloseShift.
 */
package ru.zenlalio.shift.data.prefs

const val ENCASHMENT_ON_CLOSE_SHIFT = "ENCASHMENT_ON_CLOSE_SHIFT"
