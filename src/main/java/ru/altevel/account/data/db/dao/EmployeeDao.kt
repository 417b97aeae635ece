/*
 * Looks up employees through ORMLite's query builder, always skipping rows flagged deleted. Any
 * SQLException is logged and turned into null, so callers cannot tell a missing employee from a
 * failed query.
 */
package ru.altevel.account.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import java.util.UUID
import ru.altevel.account.data.db.model.Employee
import ru.altevel.account.data.db.model.User
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.utils.extensions.timber

class EmployeeDao @Throws(SQLException::class) constructor(connectionSource : ConnectionSource) : QaslDao<Employee, UUID>(connectionSource, Employee::class.java, true) {

    /**
     * Returns the first non-deleted employee linked to the user id; when several match, the
     * database decides which comes first.
     */
    fun getEmployeeByUserId(uuid: UUID): Employee? {
        return try {
            val queryBuilder = queryBuilder()
            queryBuilder.where().eq("userId", uuid).and().eq("isDeleted", false)
            queryBuilder.queryForFirst()
        } catch (e: SQLException) {
            timber().e(e)
            null
        }
    }

    /**
     * Null when no employee matches or the query failed, since it relies on getEmployeeByUserId.
     */
    fun getPinByUserId(uuid: UUID): String? {
        val employee = getEmployeeByUserId(uuid)
        return employee?.pin
    }

    /**
     * The PIN match also skips blocked employees, so a blocked employee's PIN yields null just
     * like an unknown PIN.
     */
    fun getUserByPin(pin: String) : User? {
        try {
            val queryBuilder = queryBuilder()
            queryBuilder.where().eq("pin", pin).and().eq("isBlocked", false).and().eq("isDeleted", false)
            val employee = queryBuilder.queryForFirst()
            return employee?.user
        } catch (ex : SQLException) {
            timber().e(ex)
            return null
        }
    }
}
