/*
 * A dated tariff notification with URL and type; isFinished is its only mutable field.
 */
package ru.altevel.account.domain.model

import org.joda.time.LocalDate

data class TariffScheduleEvent(
    val date: LocalDate,
    var isFinished: Boolean,
    val url: String,
    val notifyType: NotifyType,
    val notifyDay: Int,
    val tariffDuration: Int
)
