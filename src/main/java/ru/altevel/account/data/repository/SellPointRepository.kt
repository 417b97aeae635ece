/*
 * Synchronizes sell points with the CCS API through SyncRepositoryV3, backed by
 * SellPointDataSource. After each successful updateAll, it copies settings from the last sell
 * point in the list into the credentials manager, the sell point preferences and the PayMe
 * terminal preferences. Those stores therefore follow the most recently synced sell point.
 */
package ru.altevel.account.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.zenlalio.terminal.data.data_sources.PayMeTerminalPreferencesHelper
import ru.altevel.account.data.db.datasource.SellPointDataSource
import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.account.data.mapper.SellPointMapper
import ru.altevel.account.data.network.api.SellPointApi
import ru.altevel.account.data.network.model.SellPointCCSDto
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.base.providers.IBuildInfoProvider

private const val SELL_POINT = "sell_point"

class SellPointRepository @Inject constructor(
    prefs: SyncPreferences,
    private val buildInfoProvider: IBuildInfoProvider,
    private val credentialsManager: ICredentialsManager,
    private val sigmaRetrofit: SigmaRetrofit,
    private val sellPointDataSource: SellPointDataSource,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val payMeTerminalPrefs: PayMeTerminalPreferencesHelper,
    mapper: SellPointMapper
) : SyncRepositoryV3<SellPoint, SellPointCCSDto>(
    SellPoint::class.java, prefs, sellPointDataSource, mapper), ISellPointRepository, IBaseApiRepository<SellPointApi> {

    /**
     * Requests a new API from SigmaRetrofit on every call.
     */
    override fun getApi(): SellPointApi {
        return sigmaRetrofit.createCCSApi(SellPointApi::class.java)
    }

    /**
     * Adds buildInfoProvider.isTransport to the usual sync arguments.
     */
    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<SellPointCCSDto>> {
        return getApi().getSellPoints(companyId, sellPointId, deviceId, params, buildInfoProvider.isTransport)
    }

    override val entityName: String = SELL_POINT

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<SellPointCCSDto> {
        return gson.fromJson(jsonArray, object : TypeToken<List<SellPointCCSDto>>() {}.type)
    }

    /**
     * andThen runs the post-update step only after the base update completes; if the base update
     * errors, the preferences are left untouched.
     */
    override fun updateAll(items: List<SellPoint>, catchExceptions: Boolean): Completable {
        return super.updateAll(items, catchExceptions).andThen(postUpdateActions(items))
    }

    /**
     * Uses only the last item, so an empty list changes nothing. Values are written in sequence,
     * so a failure partway through leaves the earlier ones saved.
     */
    private fun postUpdateActions(items: List<SellPoint>): Completable {
        return Completable.fromAction {
            items.lastOrNull()?.let {
                credentialsManager.changeSellPointMenu(it.menu)
                sellPointPrefs.saveBoardsSupported(it.isUseTables)
                sellPointPrefs.saveTapsSupported(it.isUseTaps)
                sellPointPrefs.saveSellPointName(it.name)
                payMeTerminalPrefs.savePayMeLogin(it.payMeLogin)
                payMeTerminalPrefs.savePayMePassword(it.payMePassword)
            }
        }
    }
}
