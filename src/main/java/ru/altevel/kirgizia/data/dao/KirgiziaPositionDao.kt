/*
 * ORMLite DAO for KirgiziaPosition rows keyed by UUID; all behaviour comes from QaslDao, and
 * construction can throw SQLException.
 */
package ru.altevel.kirgizia.data.dao

import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import java.util.UUID
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.kirgizia.data.model.db.KirgiziaPosition

class KirgiziaPositionDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) : QaslDao<KirgiziaPosition, UUID>(connectionSource, KirgiziaPosition::class.java)
