/*
 * Contract for the specialist schedules repository: base storage and sync for SpecialistSchedules,
 * plus a lookup of the schedule by specialist id.
 */
package ru.altevel.mainmenu.data.repository.contract

import java.sql.SQLException
import java.util.UUID
import kotlin.jvm.Throws
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.SpecialistSchedules
import ru.altevel.mainmenu.data.network.model.SpecialistSchedulesCCSDto

interface ISpecialistSchedulesRepository : IBaseRepository<SpecialistSchedules>, ISyncRepositoryV2<SpecialistSchedulesCCSDto> {
    /**
     * Declares SQLException so Java callers must handle it, and returns null when no schedule is
     * found.
     */
    @Throws(SQLException::class)
    fun getSpecialistSchedulesBySpecialistId(specialistId: UUID): SpecialistSchedules?
}
