/*
 * Pairs an appointment with a time zone and, once at construction, copies its id and computes the
 * DayType of its start time in that zone. Equality compares only appointment and timeZone.
 */
package ru.altevel.appointment.data.db.model

import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import ru.altevel.base.presentation.ui.utils.DayType
import ru.altevel.base.presentation.ui.utils.QaslDateTimeUtil

data class TimeBoundedAppointment(
        val appointment: Appointment,
        val timeZone: TimeZone
) {

    val id: UUID?

    val dayType: DayType

    init {
        id = appointment.id
        val startDate = Calendar.getInstance(timeZone).apply {
            timeInMillis = appointment.startTime
        }

        dayType = QaslDateTimeUtil.getDateType(startDate)
    }
}
