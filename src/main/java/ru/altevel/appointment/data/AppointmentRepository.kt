/*
 * Serves appointments from the local ORMLite store and plugs them into the sync base class
 * CloudCacheServerRepositoryV3, which gets the entity type, name, JSON parsing and network loading
 * from here. Reads go through appointmentDataSource. Reads with a time window first resolve the
 * current sell point's time zone through getTimeZone, build a day-aligned interval from it, query
 * by startTime, and convert each Appointment to a TimeBoundedAppointment in that zone. Deletion
 * removes the local row before calling sendRequest.
 */
package ru.altevel.appointment.data

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import ru.altevel.account.data.db.datasource.SellPointDataSource
import ru.altevel.appointment.data.db.datasource.OrmliteAppointmentDataSource
import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.appointment.data.db.model.TimeBoundedAppointment
import ru.altevel.appointment.data.mapper.AppointmentMapper
import ru.altevel.appointment.data.network.api.AppointmentApi
import ru.altevel.appointment.data.network.datasource.IAppointmentCCSDataSource
import ru.altevel.appointment.data.network.model.AppointmentCCSDto
import ru.altevel.appointment.domain.exceptions.SellPointNotFoundException
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.beginOfDay
import ru.altevel.base.utils.extensions.calendar
import ru.altevel.base.utils.extensions.plusDays
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

private const val APPOINTMENT = "appointment"

/**
 * Репозиторий для работы с записями на услуги.
 */
class AppointmentRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    private val appointmentDataSource: OrmliteAppointmentDataSource,
    private val sellPointDataSource: SellPointDataSource,
    serverCloudCacheServerDataSource: IAppointmentCCSDataSource,
    dataMapper: AppointmentMapper

) : CloudCacheServerRepositoryV3<Appointment, AppointmentCCSDto>(
        Appointment::class.java, prefs, appointmentDataSource, serverCloudCacheServerDataSource, dataMapper
    ),
    IBaseApiRepository<AppointmentApi>, IAppointmentRepository {

    /**
     * Asks sigmaRetrofit for the API on every call instead of keeping it in a field.
     */
    override fun getApi(): AppointmentApi {
        return sigmaRetrofit.createCCSApi(AppointmentApi::class.java)
    }

    /**
     * Passes the company, sell point and device ids and the extra query params to the API
     * unchanged.
     */
    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<AppointmentCCSDto>> {
        return getApi().getAppointments(companyId, sellPointId, deviceId, params)
    }

    /**
     * Maybe.fromCallable completes empty when queryForId finds no row, so a missing id gives no
     * value and no error.
     */
    override fun getAppointmentById(id: UUID): Maybe<Appointment> {
        return appointmentDataSource.queryAppointmentById(id)
    }

    /**
     * The time zone is resolved first, so a missing sell point fails with
     * SellPointNotFoundException before the lookup. A missing appointment turns the empty Maybe
     * into a NoSuchElementException from flatMapSingle.
     */
    override fun getTimeBoundedAppointmentById(id: UUID): Single<TimeBoundedAppointment> {
        return getTimeZone()
            .flatMap { timeZone ->
                getAppointmentById(id)
                    .flatMapSingle { appointment ->
                        Single.fromCallable {
                            TimeBoundedAppointment(
                                appointment,
                                timeZone
                            )
                        }
                    }
            }
    }

    /**
     * The day bounds use the device default time zone from Calendar.getInstance(), not the sell
     * point zone. For a date at 14:30 the range runs from 00:00:00 to 23:59:59 of that day, and
     * both ends are inclusive in the data source query.
     */
    override fun getAppointmentBySpecialistId(specId: UUID, date: Date): Single<List<Appointment>> {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startDate = calendar.time
        // calendar.time returns a new Date, so changing the fields after this point leaves
        // startDate unchanged.
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        val endDate = calendar.time
        return appointmentDataSource.queryAppointmentsBySpecialistId(
            specId,
            startDate.time,
            endDate.time
        )
    }

    /**
     * Goes from time zone to interval to query to conversion. An empty window gives an empty list,
     * and a missing sell point gives an error.
     */
    override fun getTimeBoundedAppointments(days: Int): Single<List<TimeBoundedAppointment>> {
        return getTimeInterval(days)
            .flatMap { timeInterval ->
                getAppointments(
                    timeInterval.startTime,
                    timeInterval.endTime
                ).map { appointments ->
                    mapToTimeBoundedAppointments(
                        appointments,
                        timeInterval.timeZone
                    )
                }
            }
    }

    private fun getAppointments(startTime: Long, endTime: Long): Single<List<Appointment>> {
        return appointmentDataSource.queryAppointments(startTime, endTime)
    }

    /**
     * Follows the same steps as getTimeBoundedAppointments, but keeps only appointments whose
     * client id equals id.
     */
    override fun getTimeBoundedAppointmentsByCashBoxClientId(
        id: UUID,
        days: Int
    ): Single<List<TimeBoundedAppointment>> {
        return getTimeInterval(days)
            .flatMap { timeInterval ->
                getAppointmentsByCashBoxClientId(
                    id,
                    timeInterval.startTime,
                    timeInterval.endTime
                ).map { appointments ->
                    mapToTimeBoundedAppointments(
                        appointments,
                        timeInterval.timeZone
                    )
                }
            }
    }

    private fun getAppointmentsByCashBoxClientId(
        id: UUID,
        startTime: Long,
        endTime: Long
    ): Single<List<Appointment>> {
        return appointmentDataSource.queryAppointmentsByCashBoxClientId(id, startTime, endTime)
    }

    /**
     * Keeps the list order, which is ascending startTime as the data source returns it.
     */
    private fun mapToTimeBoundedAppointments(
        appointments: List<Appointment>,
        timeZone: TimeZone
    ): List<TimeBoundedAppointment> {
        return appointments.map { appointment -> appointment.convertTo(timeZone) }
    }

    /**
     * The interval depends on the sell point time zone, so it can only be built after getTimeZone
     * emits.
     */
    private fun getTimeInterval(days: Int): Single<TimeInterval> {
        return getTimeZone().map {
            createTimeInterval(days, it)
        }
    }

    /**
     * toSingle fails when getCurrentSellPoint is empty, and onErrorResumeNext replaces that error
     * or any other with SellPointNotFoundException. A sell point with a null timeZone falls back
     * to the device default, and TimeZone.getTimeZone returns GMT for an id it does not know.
     */
    private fun getTimeZone(): Single<TimeZone> {
        return sellPointDataSource.getCurrentSellPoint()
            .toSingle()
            .onErrorResumeNext(Single.error(SellPointNotFoundException()))
            .map { sellPoint ->
                sellPoint.timeZone?.let {
                    TimeZone.getTimeZone(it)
                } ?: TimeZone.getDefault()
            }
    }

    /**
     * The start is the beginning of today in timeZone, and the end is that same mark moved by
     * plusDays(days). Because the query uses ge and le, an appointment starting exactly at the end
     * mark is included. With days = 0 the window shrinks to the single instant of today's start.
     */
    private fun createTimeInterval(days: Int, timeZone: TimeZone): TimeInterval {
        return TimeInterval(
            timeZone,
            calendar(timeZone)
                .beginOfDay()
                .timeInMillis,
            calendar(timeZone)
                .beginOfDay()
                .plusDays(days)
                .timeInMillis
        )
    }

    // Методы базового интерфейса
    override val entityType: EntityType
        get() = EntityType.Appointment

    override val entityName: String
        get() = ENTITY_NAME

    /**
     * The anonymous TypeToken subclass keeps the generic List<AppointmentCCSDto> type, so gson
     * builds a list of DTOs and not raw maps.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<AppointmentCCSDto> {
        return gson.fromJson<List<AppointmentCCSDto>>(jsonArray,
            object : TypeToken<List<AppointmentCCSDto>>() {

            }.getType())
    }

    // Реализация IAppointmentRepository
    override fun getServiceFromAppointment(appointmentId: UUID): Single<Optional<Service>> {
        // The database read runs on subscription. A null result is wrapped as Optional.None
        // because a Single cannot emit null.
        return Single.fromCallable {
            val service = appointmentDataSource.getServiceFromAppointment(appointmentId)
            if (service == null) Optional.None else Optional.Some(service)
        }
    }

    override fun getSpecialistFromAppointment(appointmentId: UUID): Single<Optional<Specialist>> {
        return Single.fromCallable {
            val specialist = appointmentDataSource.getSpecialistFromAppointment(appointmentId)
            if (specialist == null) Optional.None else Optional.Some(specialist)
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Rx methods around it.
     */
    override fun queryAllSpecialistsForSellPoint(sellPointId: UUID): List<Specialist> {
        return appointmentDataSource.queryAllSpecialistsForSellPoint(sellPointId)
    }

    /**
     * If the id is not found, the Maybe completes empty, flatMapCompletable completes without
     * calling remove, and sendRequest still runs. When the row exists, local removal always comes
     * before sendRequest.
     */
    override fun deleteAppointmentById(id: UUID): Completable {
        return getAppointmentById(id)
            .flatMapCompletable { entity -> remove(entity) }
            .andThen(sendRequest())
    }

    /**
     * Carries the zone together with the epoch-millisecond bounds, so the conversion uses the same
     * zone that built the window.
     */
    private data class TimeInterval(val timeZone: TimeZone, val startTime: Long, val endTime: Long)

    companion object {

        private const val ENTITY_NAME = "appointment"
    }
}
