/*
 * Plain QaslDao for Menu keyed by UUID. It is built without the extra Boolean argument the other
 * DAOs here pass.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.Menu

class MenuDao(connectionSource: ConnectionSource) : QaslDao<Menu, UUID>(connectionSource, Menu::class.java)
