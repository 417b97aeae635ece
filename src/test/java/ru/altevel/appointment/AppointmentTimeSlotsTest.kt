/*
 * Checks CreateAppointmentUseCase.getAvailableTimes on one fixed day. Each case builds a fresh use
 * case whose schedule and appointment sources are Mockito mocks answering only for this day and
 * specialist. The returned times are formatted as HH:mm strings for comparison. The first test
 * varies the working hours and the service length, and the second adds bookings that must knock
 * out every slot they overlap.
 */
package ru.altevel.appointment

import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import ru.altevel.app.host.HostTestRunner
import ru.altevel.appointment.data.AppointmentRepository
import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.appointment.domain.CreateAppointmentUseCase
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.repository.ExpertiseRepository
import ru.altevel.mainmenu.domain.model.SpecialistScheduleModel
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase

/**
 * The rule under creating an appointment: the free times offered for a service with a
 * specialist on a day, from the specialist's working hours and the appointments already made.
 */
@RunWith(HostTestRunner::class)
class AppointmentTimeSlotsTest {

    private val day = LocalDate(2030, 3, 14)
    private val specialist = Specialist()
    /**
     * Locale.US fixes the digit style of the HH:mm strings the tests compare against.
     */
    private val format = SimpleDateFormat("HH:mm", Locale.US)

    private fun service(minutes: Int) = Service().apply { duration = minutes }

    /**
     * Milliseconds of the given clock time on the test day, counted from that day's start of day.
     */
    private fun at(hour: Int, minute: Int) = day.toDateTimeAtStartOfDay().plusHours(hour).plusMinutes(minute).millis

    /** The times the app offers, with the specialist working [from]..[to] and these appointments. */
    private fun offered(from: List<Int>, to: List<Int>, minutes: Int, vararg booked: Appointment): List<String> {
        val schedules = mock(GetSpecialistScheduleUseCase::class.java)
        // The stub matches only this argument order (id, day of month, month, year); from and to
        // pass straight through as the hour and minute pairs of the working day.
        `when`(schedules.getSpecialistSchedule(specialist.id, day.dayOfMonth, day.monthOfYear, day.year)).thenReturn(
            Single.just(SpecialistScheduleModel(specialist.id, listOf(day.year, day.monthOfYear, day.dayOfMonth), from, to))
        )
        val appointments = mock(AppointmentRepository::class.java)
        // Appointments are looked up by specialist id and the day as a java.util.Date, and the
        // stub hands back the vararg as a list.
        `when`(appointments.getAppointmentBySpecialistId(specialist.id, day.toDate())).thenReturn(Single.just(booked.toList()))
        // Only the schedule and appointment mocks are stubbed; the other collaborators are bare
        // mocks with no answers set.
        val useCase = CreateAppointmentUseCase(
            mock(ExpertiseRepository::class.java), appointments, mock(ITransactionSessionFactory::class.java),
            mock(SellPointPreferencesHelper::class.java), schedules
        )
        // blockingGet waits for the Single and rethrows its error, which is how the empty-schedule
        // case below turns into a failure for runCatching.
        return useCase.getAvailableTimes(specialist, day, service(minutes)).blockingGet().map { format.format(it) }
    }

    private fun booked(hour: Int, minute: Int, minutes: Int) =
        Appointment(startTime = at(hour, minute), service = service(minutes), specialist = specialist)

    @Test
    fun `slots are the half hours in which the whole service fits the working hours`() {
        // 10:00-14:00 with a 60-minute service gives starts every half hour from 10:00, and 13:00
        // is the last start, because a 13:30 start would end at 14:30.
        assertEquals(listOf("10:00", "10:30", "11:00", "11:30", "12:00", "12:30", "13:00"), offered(listOf(10, 0), listOf(14, 0), 60))
        // a day that starts at a quarter past: its first half hour is gone
        assertEquals(listOf("09:30", "10:00", "10:30"), offered(listOf(9, 15), listOf(11, 0), 30))
        // a day that ends at half past: its last hour keeps the slots that fit
        assertEquals(listOf("09:00", "09:30", "10:00"), offered(listOf(9, 0), listOf(10, 30), 30))
        // no working hours that day: the screen says the specialist doesn't work then
        assertTrue(runCatching { offered(emptyList(), emptyList(), 30) }.isFailure)
    }

    @Test
    fun `a slot that overlaps an appointment in any way is not offered`() {
        // Working 10:00-15:00 with 60 minutes gives starts from 10:00 to 14:00. The 13:30 booking
        // removes 13:00 and 13:30, while 10:00 and 12:30 stay, because an end that only touches a
        // booking's start or end does not count as an overlap.
        val times = offered(
            listOf(10, 0), listOf(15, 0), 60,
            booked(11, 0, 45), // 11:00-11:45: 10:30, 11:00 and 11:30 would overlap it
            booked(13, 30, 15) // 13:30-13:45, inside a 13:00-14:00 service
        )
        assertEquals(listOf("10:00", "12:00", "12:30", "14:00"), times)
    }
}
