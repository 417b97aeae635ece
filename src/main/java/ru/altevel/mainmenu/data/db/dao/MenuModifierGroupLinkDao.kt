/*
 * Gives MenuModifierGroupLink rows keyed by UUID the plain QaslDao behaviour; construction may
 * throw SQLException.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.MenuModifierGroupLink
import java.sql.SQLException
import java.util.UUID

class MenuModifierGroupLinkDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<MenuModifierGroupLink, UUID>(connectionSource, MenuModifierGroupLink::class.java)
