/*
 * Syncs specialist schedules from the CCS API by giving SyncRepositoryV3 the entity class, sync
 * preferences, data source and mapper, and by overriding its entity name, network load and JSON
 * array parsing. The data source handed to the base class is also kept here for a direct lookup of
 * one specialist's schedule. That lookup is filtered by the sell point currently stored in
 * SellPointPreferencesHelper.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.mainmenu.data.db.datasource.ISpecialistSchedulesDataSource
import ru.altevel.mainmenu.data.db.model.SpecialistSchedules
import ru.altevel.mainmenu.data.mapper.SpecialistSchedulesMapper
import ru.altevel.mainmenu.data.network.api.SpecialistSchedulesApi
import ru.altevel.mainmenu.data.network.model.SpecialistSchedulesCCSDto
import ru.altevel.mainmenu.data.repository.contract.ISpecialistSchedulesRepository

/**
 * Репозиторий для загрузки расписания специалистов
 */
class SpecialistSchedulesRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    private val specialistSchedulesDbSource: ISpecialistSchedulesDataSource,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    mapper: SpecialistSchedulesMapper
) : SyncRepositoryV3<SpecialistSchedules, SpecialistSchedulesCCSDto>(
    SpecialistSchedules::class.java,
    prefs,
    specialistSchedulesDbSource,
    mapper
), IBaseApiRepository<SpecialistSchedulesApi>, ISpecialistSchedulesRepository {

    /**
     * No API instance is held as a field; every call goes through sigmaRetrofit.createCCSApi, so
     * each loadFromApi call requests one.
     */
    override fun getApi(): SpecialistSchedulesApi =
        sigmaRetrofit.createCCSApi(SpecialistSchedulesApi::class.java)

    /**
     * Passes the company, sell point and device identifiers and the extra params straight to the
     * endpoint and returns its Single with no mapping or error handling added.
     */
    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<SpecialistSchedulesCCSDto>> {
        return getApi().getSpecialists(companyId, sellPointId, deviceId, params)
    }

    @Throws(SQLException::class)
    override fun getSpecialistSchedulesBySpecialistId(specialistId: UUID): SpecialistSchedules? {
        val sellPointId = sellPointPreferencesHelper.sellPointId
        return specialistSchedulesDbSource.getSpecialistSchedule(specialistId, sellPointId)
    }

    override val entityName: String
        get() = EntityType.SpecialistSchedules.entityName

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<SpecialistSchedulesCCSDto> {
        // The anonymous TypeToken subclass keeps the full List<SpecialistSchedulesCCSDto> type
        // despite erasure, so the inherited gson builds DTO objects for each element rather than
        // generic maps.
        val token = object : TypeToken<List<SpecialistSchedulesCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }
}
