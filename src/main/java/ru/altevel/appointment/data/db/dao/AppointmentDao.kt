/*
 * Hooks the appointment DAO's create, update and delete callbacks so that each one pushes the
 * affected Appointment into AppointmentOrderSubjectProvider.appointmentSubject. All three
 * callbacks emit the same bare object, so subscribers cannot tell which kind of change happened.
 */
package ru.altevel.appointment.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException
import java.util.UUID

import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.appointment.domain.AppointmentOrderSubjectProvider
import ru.altevel.base.data.db.dao.QaslDao

class AppointmentDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) : QaslDao<Appointment, UUID>(connectionSource, Appointment::class.java, true) {

    override fun onInteractorCreate(data: Appointment) {
        AppointmentOrderSubjectProvider.appointmentSubject.onNext(data)
    }

    override fun onInteractorUpdate(data: Appointment) {
        AppointmentOrderSubjectProvider.appointmentSubject.onNext(data)
    }

    override fun onInteractorDelete(data: Appointment) {
        AppointmentOrderSubjectProvider.appointmentSubject.onNext(data)
    }
}
