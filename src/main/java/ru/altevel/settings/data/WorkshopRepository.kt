/*
 * Syncs workshop records through the shared SyncRepositoryV2 flow, fetching them from the CCS API
 * with the given company, sell point, device and extra query parameters, and serves locally stored
 * workshops from WorkshopDataSource.
 */
package ru.altevel.settings.data

import io.reactivex.Observable
import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV2
import ru.altevel.base.di.PerApp
import ru.altevel.settings.data.db.datasource.WorkshopDataSource
import ru.altevel.settings.data.db.model.Workshop
import ru.altevel.settings.data.network.api.WorkshopApi

@PerApp
class WorkshopRepository @Inject constructor(
    private val sigmaRetrofit: SigmaRetrofit,
    prefs: SyncPreferences,
    private val workshopDataSource: WorkshopDataSource
) : SyncRepositoryV2<Workshop>(Workshop::class.java, prefs, workshopDataSource), IBaseApiRepository<WorkshopApi> {

    override fun getApi(): WorkshopApi =
        sigmaRetrofit.createCCSApi(WorkshopApi::class.java)

    /**
     * Delegates straight to the data source for the given sell point menu id, without calling the
     * API.
     */
    fun queryForAllActualWorkshop(sellPointMenuId: UUID): Observable<List<Workshop>> =
        workshopDataSource.queryForAllActualWorkshop(sellPointMenuId)

    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<Workshop>> =
        getApi().getWorkshops(companyId, sellPointId, deviceId, params)

    /**
     * Uses the shared WORKSHOP constant as the entity name for the base sync logic.
     */
    override val entityName: String = WORKSHOP
}
