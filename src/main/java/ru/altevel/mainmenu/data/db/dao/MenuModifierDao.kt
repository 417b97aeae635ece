/*
 * Reads MenuModifier rows by a single id, or as all non-deleted rows whose UUID is in a given
 * list; both lookups handle missing input or failure without throwing.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.MenuModifier
import timber.log.Timber
import java.sql.SQLException
import java.util.UUID

class MenuModifierDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<MenuModifier, UUID>(connectionSource, MenuModifier::class.java) {

    fun getModifierById(id: UUID?): MenuModifier? {
        // A null id skips the query and returns null.
        return id?.let { queryForId(it) }
    }

    fun getMenuModifiersByListUUID(listUUID: List<UUID>?): MutableList<MenuModifier> {
        return try {
            queryBuilder().where()
                .`in`("UUID", listUUID)
                .and()
                .eq("isDeleted", false)
                .query() ?: mutableListOf()
        } catch (e: SQLException) {
            // A SQLException is logged under the class name and becomes an empty list, so callers
            // cannot tell a failed query from no matches.
            Timber.tag(this::class.java.simpleName).e(e)
            mutableListOf()
        }
    }

}
