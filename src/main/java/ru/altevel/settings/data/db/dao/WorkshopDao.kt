/*
 * Reads workshops from the local ORMLite table, keeping rows not marked deleted that belong to the
 * given menu or have no menu at all. Database errors are logged and yield an empty list instead of
 * propagating.
 */
package ru.altevel.settings.data.db.dao

import com.j256.ormlite.stmt.Where
import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.utils.extensions.timber
import ru.altevel.settings.data.db.model.Workshop

/**
 * DAO of [Workshop] class.
 *
 * @param connectionSource source of connection for com.j256.ormlite.dao.Dao functionality
 */
class WorkshopDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource):
    QaslDao<Workshop, UUID>(connectionSource, Workshop::class.java) {

        fun queryForAllActualWorkshop(sellPointMenuId: UUID?): List<Workshop> {
        val result = mutableListOf<Workshop>()
        try {
            val where: Where<Workshop, UUID> = queryBuilder().where()
            with(where) {
                // Workshops with no menu are returned alongside those of the requested menu, and
                // both branches exclude deleted rows.
                or(
                    and(
                        eq("isDeleted", false),
                        eq(Workshop.FIELD_MENU_ID, sellPointMenuId)
                    ),
                    and(
                        eq("isDeleted", false),
                        isNull(Workshop.FIELD_MENU_ID)
                    )
                )
            }
            result.addAll(query(where.prepare()))
        } catch (ignore: SQLException) {
            // Callers get an empty list here and cannot tell a failure from no matches.
            timber().e(ignore)
        }
        return result
    }
}
