/*
 * Gives Supplier rows keyed by UUID the plain QaslDao behaviour, passing true as the third
 * argument; construction may throw SQLiteException or SQLException.
 */
package ru.altevel.mainmenu.data.db.dao

import android.database.sqlite.SQLiteException
import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.Supplier
import java.sql.SQLException
import java.util.UUID

class SupplierDao @Throws(SQLiteException::class, SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<Supplier, UUID>(connectionSource, Supplier::class.java, true)
