/*
 * Combines the local employee repository contract with v2 sync over EmployeeCCSDto, which
 * EmployeeRepository implements.
 */
package ru.altevel.account.data.repository

import ru.altevel.account.data.db.model.Employee
import ru.altevel.account.data.network.model.EmployeeCCSDto
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2

interface IEmployeeRepository : IBaseRepository<Employee>, ISyncRepositoryV2<EmployeeCCSDto>
