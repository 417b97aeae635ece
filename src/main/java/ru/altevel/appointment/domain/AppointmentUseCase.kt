package ru.altevel.appointment.domain

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.altevel.appointment.contract.IAppointmentOrderUseCase
import ru.altevel.appointment.data.IAppointmentRepository
import ru.altevel.appointment.data.db.model.TimeBoundedAppointment
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.Optional
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

/**
 * The number of days in the window. Both the all-clients query and the per-client query use it, so
 * changing it moves both.
 */
private const val ACTUAL_DAYS = 14

@PerApp
class AppointmentUseCase @Inject constructor(
    private val appointmentRepository: IAppointmentRepository,
    private val appointmentOrderUseCase: IAppointmentOrderUseCase
) {
    /**
     * Get a list of actual appointments for all clients
     * within the [ACTUAL_DAYS] days interval.
     * @return single with list of appointments
     */
    fun getActualAppointments(): Single<List<TimeBoundedAppointment>> {
        // The window length is passed on, and the order use case applies it.
        return appointmentOrderUseCase.getActualAppointments(ACTUAL_DAYS)
    }

    /**
     * Picks up the [TimeBoundedAppointment] with the given id
     * @param appointmentId
     * @return Single [TimeBoundedAppointment]
     */
    fun getTimeBoundedAppointmentById(appointmentId: UUID): Single<TimeBoundedAppointment> {
        return appointmentRepository.getTimeBoundedAppointmentById(appointmentId)
    }

    /**
     * Picks up the appointments associated to [cashBoxClient]
     * within the [ACTUAL_DAYS] days interval.
     * @return Single list of appointments having [CashBoxClient]
     */
    fun getCashBoxClientActualAppointments(cashBoxClient: CashBoxClient): Single<List<TimeBoundedAppointment>> {
        return appointmentRepository.getTimeBoundedAppointmentsByCashBoxClientId(
            cashBoxClient.id,
            ACTUAL_DAYS
        )
    }

    /**
     * Same as [getCashBoxClientActualAppointments].
     * @return Single list of appointment having [CashBoxClient]
     */
    fun getTimeBoundedAppointmentsHaving(cashBoxClient: CashBoxClient): Single<List<TimeBoundedAppointment>> {
        // Kept as a second name for the same query, so its results always match.
        return getCashBoxClientActualAppointments(cashBoxClient)
    }

    fun getServiceFromAppointment(appointmentId: UUID): Single<Optional<Service>> =
        appointmentRepository.getServiceFromAppointment(appointmentId)

    fun getSpecialistFromAppointment(appointmentId: UUID): Single<Optional<Specialist>> =
        appointmentRepository.getSpecialistFromAppointment(appointmentId)

    /**
     * Returns a plain list rather than a Single, so the query runs on the caller's thread.
     */
    fun queryAllSpecialistsForSellPoint(sellPointId: UUID): List<Specialist> =
        appointmentRepository.queryAllSpecialistsForSellPoint(sellPointId)

    fun deleteAppointment(appointmentId: UUID): Completable {
        return appointmentRepository.deleteAppointmentById(appointmentId)
    }
}
