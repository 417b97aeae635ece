/*
 * Synchronous lookup of a User by UUID through a UserDao that is created from the database only on
 * first use.
 */
package ru.altevel.account.data.db.datasource

import java.util.UUID

import javax.inject.Inject

import ru.altevel.account.data.db.dao.UserDao
import ru.altevel.account.data.db.model.User
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.di.PerApp

@PerApp
class UserDataSource @Inject constructor(
    qaslDatabase: QaslDatabase) {

    private val dao: UserDao by lazy { qaslDatabase.getDao(UserDao::class.java) }

    fun getById(id: UUID): User? {
        return dao.queryForId(id)
    }
}
