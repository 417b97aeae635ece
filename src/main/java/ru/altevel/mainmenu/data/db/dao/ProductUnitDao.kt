/*
 * Gives ProductUnit rows keyed by UUID the plain QaslDao behaviour; construction may throw
 * SQLException.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.ProductUnit
import java.sql.SQLException
import java.util.UUID

class ProductUnitDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<ProductUnit, UUID>(connectionSource, ProductUnit::class.java)
