/*
 * Runs ORMLite queries for appointments and specialists. The DAOs are fetched from QaslDatabase
 * lazily on first use. The filters by specialist and client reuse queryAppointments and then
 * narrow the result in memory, so they share its status filter, time window, ordering and error
 * handling.
 */
package ru.altevel.appointment.data.db.datasource

import io.reactivex.Maybe
import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.appointment.data.db.dao.AppointmentDao
import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.mainmenu.data.db.dao.SpecialistDao
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

import timber.log.Timber

class OrmliteAppointmentDataSource @Inject constructor(
        qaslDatabase: QaslDatabase
) : OrmliteCloudCacheServerDataSource(qaslDatabase) {

    private val appointmentDao: AppointmentDao by lazy { qaslDatabase.getDao(AppointmentDao::class.java) }
    private val specialistDao: SpecialistDao by lazy { qaslDatabase.getDao(SpecialistDao::class.java) }

    fun queryAppointmentById(id: UUID): Maybe<Appointment> {
        return Maybe.fromCallable {
            appointmentDao.queryForId(id)
        }
    }

    /**
     * An appointment with a null specialist never matches.
     */
    fun queryAppointmentsBySpecialistId(id: UUID, startTime: Long, endTime: Long): Single<List<Appointment>> {
        return queryAppointments(startTime, endTime)
                .map { appointments -> appointments.filter { it.specialist?.id == id } }
    }

    /**
     * An appointment with a null client never matches.
     */
    fun queryAppointmentsByCashBoxClientId(id: UUID, startTime: Long, endTime: Long): Single<List<Appointment>> {
        return queryAppointments(startTime, endTime)
                .map { appointments -> appointments.filter { it.client?.id == id } }
    }

    /**
     * Keeps rows with one of five statuses, a startTime inside [startTime, endTime] inclusive and
     * isDeleted false, sorted by ascending startTime. Any query error is logged and turned into an
     * empty list, so callers cannot tell a failure from an empty window.
     */
    fun queryAppointments(startTime: Long, endTime: Long): Single<List<Appointment>> {
        return Single.fromCallable {
            appointmentDao.queryBuilder()
                    .orderBy("startTime", true)
                    .where()
                    .`in`("status",
                            Appointment.AppointmentStatusEnum.EARLIER,
                            Appointment.AppointmentStatusEnum.LATER,
                            Appointment.AppointmentStatusEnum.UNCONFIRMED,
                            Appointment.AppointmentStatusEnum.CANCELLED,
                            Appointment.AppointmentStatusEnum.CONFIRMED)
                    .and()
                    .le("startTime", endTime)
                    .and()
                    .ge("startTime", startTime)
                    .and()
                    .eq("isDeleted", false)
                    .query() ?: listOf()
        }.doOnError { Timber.tag(javaClass.simpleName).e("Can't getting appointments from db\n $it") }.onErrorReturn { listOf() }
    }

    /**
     * Returns null both when the appointment does not exist and when it has no service.
     */
    fun getServiceFromAppointment(appointmentId: UUID): Service? {
        return appointmentDao.queryForId(appointmentId)?.service
    }

    fun getSpecialistFromAppointment(appointmentId: UUID): Specialist? {
        return appointmentDao.queryForId(appointmentId)?.specialist
    }

    /**
     * Matches the sell point by a substring LIKE on the sellPoints column, skipping deleted and
     * fired specialists. It runs synchronously and, unlike queryAppointments, does not catch query
     * errors.
     */
    fun queryAllSpecialistsForSellPoint(sellPointId: UUID): List<Specialist> {
        return specialistDao
                .queryBuilder()
                .where()
                .eq("isDeleted", false)
                .and()
                .eq("fired", false)
                .and()
                .like("sellPoints", "%$sellPointId%")
                .query() ?: listOf()
    }
}
