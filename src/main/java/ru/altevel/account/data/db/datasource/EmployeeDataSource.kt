/*
 * Synchronous access to employee rows through an EmployeeDao that is created from the database
 * only on first use. It offers lookups of an employee by id, of a user by PIN and of a PIN by user
 * id, plus a PIN change.
 */
package ru.altevel.account.data.db.datasource

import java.util.UUID

import javax.inject.Inject

import ru.altevel.account.data.db.dao.EmployeeDao
import ru.altevel.account.data.db.model.Employee
import ru.altevel.account.data.db.model.User
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.di.PerApp

@PerApp
class EmployeeDataSource @Inject constructor(
    qaslDatabase: QaslDatabase
) {

    private val dao: EmployeeDao by lazy { qaslDatabase.getDao(EmployeeDao::class.java) }

    fun getById(id: UUID): Employee? {
        return dao.queryForId(id)
    }

    fun queryEmployeeByPin(pin: String): User? {
        return dao.getUserByPin(pin)
    }

    fun queryEmployeePinCodeByUserId(userId: UUID): String? {
        return dao.getPinByUserId(userId)
    }

    /**
     * The employee is looked up by user id and then written back with the new PIN; if no employee
     * matches, nothing is written and no error is raised.
     */
    fun updateEmployeePinCodeByUserId(userId: UUID, newPin: String) {
        val employee = dao.getEmployeeByUserId(userId)

        if (employee != null) {
            employee.pin = newPin
            dao.update(employee, false)
        }
    }
}
