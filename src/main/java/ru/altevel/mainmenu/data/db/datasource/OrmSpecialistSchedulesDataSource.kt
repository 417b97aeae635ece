/*
 * Reads the schedule of one specialist at one sell point from a DAO that is fetched lazily from
 * QaslDatabase.
 */
package ru.altevel.mainmenu.data.db.datasource

import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.dao.SpecialistSchedulesDao
import ru.altevel.mainmenu.data.db.model.SpecialistSchedules

@PerApp
class OrmSpecialistSchedulesDataSource @Inject constructor(
        private val qaslDatabase: QaslDatabase
) : OrmLiteBaseDataSource(qaslDatabase), ISpecialistSchedulesDataSource {

    private val specialistDao: SpecialistSchedulesDao by lazy {
        qaslDatabase.getDao(SpecialistSchedulesDao::class.java)
    }

    @Throws(SQLException::class)
    override fun getSpecialistSchedule(specialistId: UUID, sellPointId: UUID): SpecialistSchedules {
        // Matches rows on both specialistId and sellPointId and logs the whole list. first()
        // throws NoSuchElementException when nothing matches, and when several rows match only the
        // first in query order is returned.
        return specialistDao.queryBuilder().where().eq("specialistId", specialistId)
                .and().eq("sellPointId", sellPointId).query()
                .also { timber().i("Got Schedule = $it") }.first()
    }
}
