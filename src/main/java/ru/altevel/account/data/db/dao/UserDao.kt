/*
 * Gives ORMLite access to User rows keyed by UUID, adding nothing to QaslDao beyond the entity and
 * key types.
 */
package ru.altevel.account.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import java.util.UUID
import ru.altevel.account.data.db.model.User
import ru.altevel.base.data.db.dao.QaslDao

class  UserDao @Throws(SQLException::class) constructor(connectionSource : ConnectionSource) : QaslDao<User, UUID>(connectionSource, User::class.java)
