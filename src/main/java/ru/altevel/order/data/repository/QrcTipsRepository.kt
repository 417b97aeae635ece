/*
 * Syncs QR tips from the cloud cache server through SyncRepositoryV3 and adds two local lookups,
 * one by user and one by company. Sync follows the base flow through loadFromApi and
 * jsonArrayToNetList. The lookups go straight to QrcTipsDao, which is fetched from the database on
 * each access rather than cached at construction like the DAOs in OrderPostAction.
 */
package ru.altevel.order.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.order.data.db.dao.QrcTipsDao
import ru.altevel.order.data.db.model.QrcTips
import ru.altevel.order.data.mapper.QrcTipsMapper
import ru.altevel.order.data.network.api.QrcTipsApi
import ru.altevel.order.data.network.model.QrcTipsCCSDto
import ru.altevel.order.data.repository.contract.IQrcTipsRepository

private const val QRC_TIPS = "qrc_tips"

/**
 * Репозиторий QR-чаевых, загружаемых через [QrcTipsApi].
 */
class QrcTipsRepository @Inject constructor(
        private val qaslDatabase: QaslDatabase,
        prefs: SyncPreferences,
        defaultDataSource: IBaseDataSource,
        private val sigmaRetrofit: SigmaRetrofit,
        mapper: QrcTipsMapper
) : SyncRepositoryV3<QrcTips, QrcTipsCCSDto>(QrcTips::class.java, prefs, defaultDataSource, mapper), IQrcTipsRepository, IBaseApiRepository<QrcTipsApi> {
    override fun getApi(): QrcTipsApi = sigmaRetrofit.createCCSApi(QrcTipsApi::class.java)

    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<QrcTipsCCSDto>> {
        return getApi().getQrcTips(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<QrcTipsCCSDto> {
        return gson.fromJson(jsonArray, object : TypeToken<List<QrcTipsCCSDto>>() {}.type)
    }

    /**
     * This is a getter, not a stored field, so getDao runs on every lookup call.
     */
    private val qrcTipsDao: QrcTipsDao
        get() = qaslDatabase.getDao(QrcTipsDao::class.java)

    /**
     * Filters by both user and company; a null result from the DAO goes back to the caller
     * unchanged.
     */
    fun getQrcTipsByUserId(userId: UUID, companyId: UUID): List<QrcTips>? {
        return qrcTipsDao.getQrcTipsByUserId(userId, companyId)
    }

    /**
     * Same as above, but with no user filter.
     */
    fun getQrcTipsByCompanyId(companyId: UUID): List<QrcTips>? {
        return qrcTipsDao.getQrcTipsByCompanyId(companyId)
    }

    override val entityName: String = QRC_TIPS
}
