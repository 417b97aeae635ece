/*
 * Adds to the base data source contract a nullable schedule lookup by specialist and sell point,
 * declared to throw SQLException for Java callers.
 */
package ru.altevel.mainmenu.data.db.datasource

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.mainmenu.data.db.model.SpecialistSchedules

interface ISpecialistSchedulesDataSource: IBaseDataSource {

    @Throws(SQLException::class)
    fun getSpecialistSchedule(specialistId: UUID, sellPointId: UUID): SpecialistSchedules?
}
