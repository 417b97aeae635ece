/*
 * Gives MenuModifierGroup rows keyed by UUID the plain QaslDao behaviour; construction may throw
 * SQLException.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import java.sql.SQLException
import java.util.UUID

class MenuModifierGroupDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<MenuModifierGroup, UUID>(connectionSource, MenuModifierGroup::class.java)
