/*
 * Loads Shift entities and attaches their non-fiscal counters from ShiftCounterDbDataSource. The
 * by-id lookup and the latest-shift lookup both set nonFiscalCounters to the stored counter. If
 * none exists, they set a new ShiftCounter for that shift id that is not yet stored, so every
 * returned shift carries one.
 */
package ru.zenlalio.shift.data.db.datasource

import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.shift.data.db.dao.ShiftDao
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.data.db.model.ShiftCounter
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.base.di.PerApp

@PerApp
class ShiftDbDataSource
@Inject constructor(
    private val qaslDatabase: QaslDatabase,
    private val shiftCounterDbDataSource: ShiftCounterDbDataSource
) : OrmliteCloudCacheServerDataSource(qaslDatabase) {

    fun queryShiftById(shiftId: UUID?): Shift? {
        // A null id returns null without touching the database.
        return shiftId?.let { shiftDao().queryForId(it) }?.also { shift ->
            shift.nonFiscalCounters = loadShiftCounters(shift.id) ?: ShiftCounter(shift.id)
        }
    }

    val lastOpenShift: Shift?
        @Throws(SQLException::class)
        get() = shiftDao().queryBuilder()
            .orderBy("openTime", false)
            .where().eq("isDeleted", false)
            .queryForFirst()?.also { shift ->
                shift.nonFiscalCounters = loadShiftCounters(shift.id) ?: ShiftCounter(shift.id)
            }

    private fun shiftDao(): ShiftDao {
        return qaslDatabase.getDao(ShiftDao::class.java)
    }

    private fun loadShiftCounters(shiftId: UUID?): ShiftCounter? {
        return shiftId?.let { shiftCounterDbDataSource.queryByShiftId(it) }
    }
}
