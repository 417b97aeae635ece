/*
 * Formats epoch milliseconds as day-month-year time text in Joda's default zone.
 */
package ru.altevel.base.utils.extensions

import org.joda.time.format.DateTimeFormat

fun Long.toReadableDateTime(): String = DateTimeFormat
    .forPattern("dd-MM-yyyy HH:mm:ss")
    .print(this)
