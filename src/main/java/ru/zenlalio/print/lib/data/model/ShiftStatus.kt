/*
 * Models a shift's number, state and expiry text, and derives whether it is open and when it
 * opened.
 */
package ru.zenlalio.print.lib.data.model

import java.util.Date

import ru.altevel.base.presentation.ui.utils.DateTimeUtil

/**
 * One day in milliseconds: 24*60*60*1000 = 86,400,000.
 */
private const val SHIFT_DURATION_IN_MILLS = 24 * 60 * 60 * 1000L

data class ShiftStatus(
    val expiredTime: String = "",
    val number: Int = 0,
    val state: ShiftState = ShiftState.CLOSED
) {
    /**
     * EXPIRED counts as opened too; only CLOSED does not.
     */
    val isOpened: Boolean
        get() = state != ShiftState.CLOSED

    fun isExpired(): Boolean = state == ShiftState.EXPIRED

    val openTime: Long
        get() {
            val time = DateTimeUtil.getTimeFromStringInISOFormat(expiredTime)
            return when {
                // A parse result of 0 falls back to now; otherwise the opening time is one day
                // before expiry.
                time != 0L -> time - SHIFT_DURATION_IN_MILLS
                else -> Date().time
            }
        }
}
