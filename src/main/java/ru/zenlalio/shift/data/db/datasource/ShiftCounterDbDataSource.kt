/*
 * Reads and deletes ShiftCounter rows by shift id. Each call gets the DAO from QaslDatabase.
 */
package ru.zenlalio.shift.data.db.datasource

import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.shift.data.db.dao.ShiftCounterDao
import ru.zenlalio.shift.data.db.model.ShiftCounter
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.base.di.PerApp

@PerApp
class ShiftCounterDbDataSource
@Inject constructor(
    private val qaslDatabase: QaslDatabase
) : OrmliteCloudCacheServerDataSource(qaslDatabase) {

    fun queryByShiftId(shiftId: UUID): ShiftCounter? {
        // Returns the first row whose shiftId matches, with no ordering, or null when there is
        // none.
        return shiftCountersDao().queryBuilder().where().eq("shiftId", shiftId).queryForFirst()?.also {
            // Marks the loaded counter as already stored; counters that ShiftDbDataSource builds
            // with the constructor are not flagged.
            it.existsInDatabase = true
        }
    }

    private fun shiftCountersDao(): ShiftCounterDao {
        return qaslDatabase.getDao(ShiftCounterDao::class.java)
    }

    @Throws(SQLException::class)
    fun deleteByShiftId(shiftId: UUID) {
        // Unlike the query, this deletes every counter row for the shift, not just the first.
        shiftCountersDao().executeRaw("delete from t_shift_counters where shiftId = '$shiftId'")
    }
}
