/*
 * Gives Specialist rows keyed by UUID the plain QaslDao behaviour; construction may throw
 * SQLException.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.Specialist
import java.sql.SQLException
import java.util.UUID

class SpecialistDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<Specialist, UUID>(connectionSource, Specialist::class.java)
