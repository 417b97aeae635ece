/*
 * Synchronizes employees between the CCS API and local storage through SyncRepositoryV3. It
 * supplies the API call, entity name and JSON list parsing that the base class needs. It also
 * exposes PIN lookups and updates that go straight to EmployeeDataSource.
 */
package ru.altevel.account.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.altevel.account.data.db.datasource.EmployeeDataSource
import ru.altevel.account.data.db.model.Employee
import ru.altevel.account.data.db.model.User
import ru.altevel.account.data.mapper.EmployeeMapper
import ru.altevel.account.data.network.api.EmployeeApi
import ru.altevel.account.data.network.model.EmployeeCCSDto
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.base.di.PerApp

private const val EMPLOYEE = "employee"

@PerApp
class EmployeeRepository @Inject constructor(
        prefs: SyncPreferences,
        private val employeeDataSource: EmployeeDataSource,
        private val sigmaRetrofit: SigmaRetrofit,
        mapper: EmployeeMapper,
        defaultDataSource: IBaseDataSource) : SyncRepositoryV3<Employee, EmployeeCCSDto>(Employee::class.java, prefs, defaultDataSource, mapper), IBaseApiRepository<EmployeeApi>, IEmployeeRepository {

    /**
     * Asks SigmaRetrofit for the API on every call; no instance is kept here.
     */
    override fun getApi(): EmployeeApi {
        return sigmaRetrofit.createCCSApi(EmployeeApi::class.java)
    }

    override fun loadFromApi(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            params: Map<String, String>): Single<SyncResponse<EmployeeCCSDto>> {
        return getApi().getEmployees(companyId, sellPointId, deviceId, params)
    }

    /**
     * Entity name handed to the base sync logic.
     */
    override val entityName: String = EMPLOYEE

    /**
     * Uses the gson inherited from the base class to turn a raw array into DTOs.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<EmployeeCCSDto> {
        return gson.fromJson(jsonArray, object : TypeToken<List<EmployeeCCSDto>>() {}.type)
    }

    /**
     * Deferred lookup that runs only on subscription and completes empty when no employee has this
     * PIN.
     */
    fun queryUserByPin(pin: String): Maybe<User> {
        return Maybe.fromCallable { employeeDataSource.queryEmployeeByPin(pin) }
    }

    /**
     * Blocking counterpart of queryUserByPin; returns null when no employee matches.
     */
    fun queryEmployeeByPin(pin: String): User? {
        return employeeDataSource.queryEmployeeByPin(pin)
    }

    fun queryEmployeePinCodeByUserId(userId: UUID): String? {
        return employeeDataSource.queryEmployeePinCodeByUserId(userId)
    }

    /**
     * Skips the write when userId is null or the new PIN equals the stored one. A user with no
     * stored PIN counts as different, so the new PIN is passed on.
     */
    fun updateEmployeePinCodeByUserId(userId: UUID?, newPin: String) {
        if (userId != null && newPin != (employeeDataSource.queryEmployeePinCodeByUserId(userId))) {
            employeeDataSource.updateEmployeePinCodeByUserId(userId, newPin)
        }
    }
}
