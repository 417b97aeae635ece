/*
 * OrmLite DAO for Shift entities keyed by UUID, built on QaslDao. Like the counter DAO, its
 * constructor declares SQLException.
 */
package ru.zenlalio.shift.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import java.util.UUID
import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.base.data.db.dao.QaslDao

class ShiftDao
@Throws(SQLException::class)
constructor(connectionSource: ConnectionSource) : QaslDao<Shift, UUID>(connectionSource, Shift::class.java)
