/*
 * Loads expertises and appointments, saves an appointment and computes free start times for
 * appointments. Saving wraps a create or modify call in a transaction session inside a deferred
 * Completable. Free times chain two queries, the specialist's schedule for the day and then their
 * appointments on that date, and filter a half-hour grid of starts against both.
 */
package ru.altevel.appointment.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.collections.setOf
import org.joda.time.LocalDate
import ru.altevel.appointment.data.AppointmentRepository
import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.repository.ExpertiseRepository
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase

/**
 * Added to a slot's start to get its end, which matches the grid of minutes 0 and 30.
 */
private const val APPOINTMENT_TIME_INTERVAL = 30

class CreateAppointmentUseCase @Inject constructor(
    private val createProductRepository: ExpertiseRepository,
    private val appointmentRepository: AppointmentRepository,
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val prefs: SellPointPreferencesHelper,
    private val getSpecialistScheduleUseCase: GetSpecialistScheduleUseCase
) {

    fun getAllExpertises(): Single<List<Expertise>> {
        return createProductRepository.getAll()
    }

    /**
     * Nothing here checks whether the appointment is already stored, so the caller's flag alone
     * picks createEntity or modifyEntity.
     */
    fun saveAppointment(appointment: Appointment, isCreation: Boolean): Completable {
        return if (isCreation) {
            createAppointmentIntoDatabase(appointment)
        } else {
            updateAppointmentInDatabase(appointment)
        }
    }

    private fun createAppointmentIntoDatabase(appointment: Appointment): Completable {
        return Completable.fromAction {
            // The write runs only on subscription, and use closes the session even if the write
            // throws, with the error reaching the Completable.
            transactionSessionFactory.create().use { it.createEntity(appointment) }
        }
    }

    private fun updateAppointmentInDatabase(appointment: Appointment): Completable {
        return Completable.fromAction {
            transactionSessionFactory.create().use { it.modifyEntity(appointment) }
        }
    }

    /**
     * Yields the starts whose service fits the schedule and overlaps no existing appointment; the
     * list is empty when the finish hour is before the start hour.
     */
    fun getAvailableTimes(specialist: Specialist, date: LocalDate, service: Service): Single<List<java.util.Date>> {
        val schedule = getSpecialistScheduleUseCase
            .getSpecialistSchedule(
                specialist.id,
                date.dayOfMonth,
                date.monthOfYear,
                date.year
            )

         // Appointments are queried only after the schedule arrives, so a schedule error ends the
         // chain before any appointment is read.
         return schedule.flatMap { specialistSchedule ->
            val appointments = appointmentRepository
                .getAppointmentBySpecialistId(specialist.id, date.toDate())

            appointments.map { appointmentList ->
                timber().d(
                    "SpecID = ${specialistSchedule.specialistId}, for date = ${specialistSchedule.date} startTime = ${specialistSchedule.startTime}, endTime = ${specialistSchedule.finishTime}"
                )
                // Each schedule time holds the hour at index 0 and the minute at index 1.
                val scheduleStartHour = specialistSchedule.startTime[0]
                val scheduleStartMinute = specialistSchedule.startTime[1]
                val scheduleFinishHour = specialistSchedule.finishTime[0]
                val scheduleFinishMinute = specialistSchedule.finishTime[1]
                val newAvailableTimes = mutableListOf<java.util.Date>()
                val hourStart = scheduleStartHour
                val hourEnd = scheduleFinishHour
                // This is local midnight of the date with seconds and milliseconds cleared, so the
                // boundaries and slot starts fall on whole minutes.
                val calendar = Calendar.getInstance().apply {
                    time = date.toDate()
                    set(Calendar.MILLISECOND, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.HOUR_OF_DAY, hourStart)
                    set(Calendar.MINUTE, scheduleStartMinute)
                }
                val scheduleStartDate = calendar.time.time
                calendar.set(Calendar.HOUR_OF_DAY, hourEnd)
                calendar.set(Calendar.MINUTE, scheduleFinishMinute)
                val scheduleEndDate = calendar.time.time

                val serviceDuration = service.duration * 60 * 1000L
                timber().d("Service duration in minutes: ${service.duration}")

                if (hourStart<=hourEnd) {
                   for (hour in hourStart..hourEnd){
                        calendar.set(Calendar.HOUR_OF_DAY, hour)
                        // The start hour is skipped when the schedule starts after :30 (9:45 gives
                        // no 9:xx slots). The end hour is kept; the fit check below drops slots
                        // whose service would end after the finish.
                        if (hour == hourStart && scheduleStartMinute > 30) continue
                        for (minute in setOf(0, 30)) {
                                // In the first hour, grid minutes before the schedule start are
                                // dropped: a 9:15 start keeps 9:30 but not 9:00.
                                if (hour == hourStart && minute < scheduleStartMinute) continue
                                calendar.set(Calendar.MINUTE, minute)
                                val startTime = calendar.time.time
                                // calendar.time returns a new Date, so appTime keeps the slot
                                // start after the calendar moves on.
                                val appTime = calendar.time
                                // Minute 30 becomes 60, which the lenient Calendar rolls into the
                                // next hour; the outer loop resets the hour before the next slot.
                                calendar.set(Calendar.MINUTE, minute + APPOINTMENT_TIME_INTERVAL)

                                val endTime = calendar.time.time - 1

                                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                                timber().d("********************************************************")
                                timber().d("APPTIME   startTime ${sdf.format(startTime)}  endTime ${sdf.format(endTime)}")
                                // all is true for an empty list, so with no appointments every
                                // slot passes.
                                val result: Boolean = appointmentList.all { appointment ->
                                    val appointmentStartTime = appointment.startTime// start time in milliseconds
                                    val appointmentService = appointment.service
                                    // An appointment with no service counts as zero minutes long,
                                    // so it can block a slot only by starting inside the new
                                    // service.
                                    val appointmentDuration:Int = appointmentService?.duration ?: 0 // in minutes
                                    val appointmentEndtime = appointmentStartTime + appointmentDuration * 60 * 1000L // in milliseconds
                                    timber().d("APPTIME  appStart ${sdf.format(java.util.Date(appointmentStartTime))}  appEnd ${sdf.format(java.util.Date(appointmentEndtime))}")
                                    // The slot is rejected if it starts inside an existing
                                    // appointment, or an appointment starts inside the service.
                                    val startIn = appointmentStartTime <= startTime && startTime < appointmentEndtime
                                    // Example: an existing 10:00 appointment of 45 minutes and a
                                    // 30 minute service. Slot 10:30 starts inside it and is
                                    // rejected; slot 9:30 ends at 9:59:59.999, misses 10:00 and is
                                    // kept.
                                    val endIn = startTime <= appointmentStartTime && appointmentStartTime <= (startTime + serviceDuration - 1)
                                    timber().d("APPTIME  start=${startIn} end=${endIn} ")
                                    !(startIn || endIn)
                                }

                                // With a 9:00 to 18:00 schedule and a 60 minute service, 17:00
                                // ends at 18:00 and is kept, while 17:30 and 18:00 are dropped.
                                if (result && scheduleStartDate <= (startTime + serviceDuration) && (startTime + serviceDuration) <= scheduleEndDate) {
                                    newAvailableTimes.add(appTime)
                                }
                            }
                        if (hour == hourEnd) break
                    }
                }
                newAvailableTimes
            }
        }
    }

    /**
     * As a Maybe, the lookup can complete without an item, so callers should handle that path too.
     */
    fun getAppointment(id: UUID): Maybe<Appointment> {
        return appointmentRepository.getAppointmentById(id)
    }
}
