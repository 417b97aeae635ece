/*
 * ORMLite DAO for KirgiziaVat rows keyed by UUID; all behaviour comes from QaslDao, and
 * construction can throw SQLException.
 */
package ru.altevel.kirgizia.data.dao

import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import java.util.UUID
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.kirgizia.data.model.db.KirgiziaVat

class KirgiziaVatDao @Throws(SQLException::class)
constructor(connectionSource: ConnectionSource) : QaslDao<KirgiziaVat, UUID>(connectionSource, KirgiziaVat::class.java)
