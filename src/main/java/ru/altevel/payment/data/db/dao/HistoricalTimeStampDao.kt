/*
 * An ORMLite DAO for HistoricalTimeStamp rows keyed by UUID, adding one check for whether a row
 * with an exact time value is stored.
 */
package ru.altevel.payment.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.payment.data.db.model.HistoricalTimeStamp

import timber.log.Timber

class HistoricalTimeStampDao constructor(
    connectionSource: ConnectionSource
) : QaslDao<HistoricalTimeStamp, UUID>(connectionSource, HistoricalTimeStamp::class.java) {

    /**
     * Returns true if any row has time equal to the argument; a SQLException is logged and
     * reported as false, the same as no match.
     */
    fun queryByTime(time: Long): Boolean {
        val timestamps: MutableList<HistoricalTimeStamp> = arrayListOf()
        try {
            timestamps.addAll(queryBuilder().where().eq("time", time).query())
        } catch (e: SQLException) {
            Timber.tag(javaClass.simpleName).e(e)
        }

        return timestamps.isNotEmpty()
    }
}
