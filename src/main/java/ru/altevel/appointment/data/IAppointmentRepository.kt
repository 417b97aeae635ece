/*
 * Defines the appointment repository contract on top of the generic IBaseRepository and
 * ISyncRepositoryV2. It adds windowed, time-bounded reads, lookups by id, specialist and client,
 * access to an appointment's service and specialist, and deletion.
 */
package ru.altevel.appointment.data

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.Date
import java.util.UUID

import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.appointment.data.db.model.TimeBoundedAppointment
import ru.altevel.appointment.data.network.model.AppointmentCCSDto
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.utils.Optional
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

interface IAppointmentRepository : IBaseRepository<Appointment>, ISyncRepositoryV2<AppointmentCCSDto> {

    fun getTimeBoundedAppointments(days: Int): Single<List<TimeBoundedAppointment>>

    fun getTimeBoundedAppointmentsByCashBoxClientId(id: UUID, days: Int): Single<List<TimeBoundedAppointment>>
    /**
     * Maybe allows an absent appointment without an error.
     */
    fun getAppointmentById(id: UUID): Maybe<Appointment>
    /**
     * Optional lets a missing service come through a Single that cannot carry null.
     */
    fun getServiceFromAppointment(appointmentId: UUID): Single<Optional<Service>>
    fun getSpecialistFromAppointment(appointmentId: UUID): Single<Optional<Specialist>>
    fun getTimeBoundedAppointmentById(id: UUID): Single<TimeBoundedAppointment>
    /**
     * Returns a plain list, not an Rx type, so callers block on the query.
     */
    fun queryAllSpecialistsForSellPoint(sellPointId: UUID): List<Specialist>
    fun getAppointmentBySpecialistId(specId: UUID, date: Date): Single<List<Appointment>>
    fun deleteAppointmentById(id: UUID): Completable
}
