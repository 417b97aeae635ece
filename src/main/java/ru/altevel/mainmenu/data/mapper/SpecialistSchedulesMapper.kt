/*
 * Converts a specialist's schedule between its network DTO and its database entity. Incoming
 * per-day entries are wrapped as DateEntity objects in a Data container and handed to setDateList;
 * outgoing ones are read from dateList and turned back into ScheduleData.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.Data
import ru.altevel.mainmenu.data.db.model.DateEntity
import ru.altevel.mainmenu.data.db.model.SpecialistSchedules
import ru.altevel.mainmenu.data.network.model.ScheduleData
import ru.altevel.mainmenu.data.network.model.SpecialistSchedulesCCSDto

@PerApp
class SpecialistSchedulesMapper @Inject constructor() : IDataMapper<SpecialistSchedules, SpecialistSchedulesCCSDto> {

    override fun toDataBase(model: SpecialistSchedulesCCSDto): SpecialistSchedules {
        // specialistId and sellPointId go through the constructor; id, isDeleted, dateFrom and
        // dateTo are applied only when non-null, so a null in the DTO leaves the entity's own
        // value in place.
        val schedules = SpecialistSchedules(specialistId = model.specialistId, sellPoint = model.sellPointId).apply {
            model.id?.let { id = it }
            model.isDeleted?.let { isDeleted = it }
            model.dateFrom?.let { setDateFrom(it) }
            model.dateTo?.let { setDateTo(it) }
            timber().e(model.toString())
            model.scheduleData?.let {
                // Each entry keeps its date, start and finish times unchanged; the inner it refers
                // to one ScheduleData, not the list.
                setDateList(Data(it.map { DateEntity(it.date, it.startTime, it.finishTime) }))
            }
        }

        return schedules
    }

    override fun toNetwork(model: SpecialistSchedules): SpecialistSchedulesCCSDto {

        return SpecialistSchedulesCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            specialistId = model.specialistId,
            sellPointId = model.sellPoint,
            dateFrom = model.getDateFrom(),
            dateTo = model.getDateTo(),
            scheduleData = model.dateList?.map {
                ScheduleData(date = it.date, startTime = it.startTime, finishTime = it.finishTime)
            })
    }
}
