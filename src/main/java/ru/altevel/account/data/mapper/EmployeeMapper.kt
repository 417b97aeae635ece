/*
 * Converts employees between the network DTO and the database entity in both directions. The
 * linked user travels only as its id: toward the database it is wrapped in a bare User, and toward
 * the network in an InnerEntityIdDto.
 */
package ru.altevel.account.data.mapper

import javax.inject.Inject

import ru.altevel.account.data.db.model.Employee
import ru.altevel.account.data.db.model.User
import ru.altevel.account.data.network.model.EmployeeCCSDto
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp

@PerApp
class EmployeeMapper @Inject constructor() : IDataMapper<Employee, EmployeeCCSDto> {

    override fun toDataBase(model: EmployeeCCSDto): Employee {
        return Employee(
            model.pin,
            model.isBlocked,
            // Only the id of the linked user is known here
            model.user?.let {
                User().apply {
                    id = it.id
                }
            }).apply {
            // The constructor call takes only pin, blocked flag and user, so id and deleted flag
            // are assigned afterwards in apply.
            id = model.id
            isDeleted = model.isDeleted
        }
    }

    override fun toNetwork(model: Employee): EmployeeCCSDto {
        return EmployeeCCSDto(
            model.id,
            model.isDeleted,
            model.pin,
            model.isBlocked,
            model.user?.let {
                // A null user stays null rather than becoming an empty id reference.
                InnerEntityIdDto(it.id)
            }
        )
    }
}
