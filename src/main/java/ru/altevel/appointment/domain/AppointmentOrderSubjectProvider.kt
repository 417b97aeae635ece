/*
 * Holds one app-wide RxJava PublishSubject of Appointment, whose subscribers get only items
 * emitted after they subscribe.
 */
package ru.altevel.appointment.domain

import io.reactivex.subjects.PublishSubject
import ru.altevel.appointment.data.db.model.Appointment

object AppointmentOrderSubjectProvider {
    @JvmStatic
    val appointmentSubject: PublishSubject<Appointment> = PublishSubject.create()
}
