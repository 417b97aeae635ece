/*
 * Builds and shifts Calendar values; every helper mutates the receiver and returns that same
 * instance, so calls chain on one shared object.
 */
package ru.altevel.base.utils.extensions

import java.util.Calendar
import java.util.TimeZone

fun calendar(timeZone: TimeZone = TimeZone.getDefault()): Calendar = Calendar.getInstance(timeZone)

/**
 * The calendar's own time zone decides which midnight this is.
 */
fun Calendar.beginOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.plusDay(): Calendar = apply { add(Calendar.DAY_OF_YEAR, 1) }

fun Calendar.minusDay(): Calendar = apply { add(Calendar.DAY_OF_YEAR, -1) }

fun Calendar.plusDays(days: Int): Calendar {
    add(Calendar.DAY_OF_YEAR, days)
    return this
}

fun Calendar.plusHour(): Calendar = apply { add(Calendar.HOUR_OF_DAY, 1) }

fun Calendar.minusHour(): Calendar = apply { add(Calendar.HOUR_OF_DAY, -1) }
