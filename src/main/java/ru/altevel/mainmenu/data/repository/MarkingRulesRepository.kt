/*
 * Syncs marking rules from the server and looks up the rules for a product type. SyncRepositoryV3
 * drives the sync with a generic data source. This class supplies the API call, the entity name
 * and the Gson list type for parsing DTO arrays. getRulesForProductType reads the local table on
 * subscription. It never fails for a missing type, and falls back to a default-constructed
 * MarkingRules instead.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.mainmenu.data.db.model.MarkingRules
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.mapper.MarkingRulesMapper
import ru.altevel.mainmenu.data.network.api.MarkingRulesApi
import ru.altevel.mainmenu.data.network.model.MarkingRulesCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMarkingRulesRepository

class MarkingRulesRepository @Inject constructor(
        private val dataBaseSource: QaslDatabase,
        prefs: SyncPreferences,
        defaultDataSource: IBaseDataSource,
        private val sigmaRetrofit: SigmaRetrofit,
        mapper: MarkingRulesMapper
) : SyncRepositoryV3<MarkingRules, MarkingRulesCCSDto>(MarkingRules::class.java, prefs, defaultDataSource, mapper),
        IMarkingRulesRepository, IBaseApiRepository<MarkingRulesApi> {

    override val entityName: String get() {
        return MARKING_RULES
    }

    override fun getApi(): MarkingRulesApi {
        return sigmaRetrofit.createCCSApi(MarkingRulesApi::class.java)
    }

    /**
     * The company, sell point and device ids and the extra query parameters go straight to the
     * marking rules endpoint.
     */
    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<MarkingRulesCCSDto>> {
        return getApi().getMarkingRules(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MarkingRulesCCSDto> {
        return gson.fromJson(jsonArray, object : TypeToken<List<MarkingRulesCCSDto>>() {}.type)
    }

    override fun getRulesForProductType(productType: ProductType): Single<MarkingRules> {
        return Single.fromCallable {
            // The DAO is fetched from the helper on every call rather than cached.
            val markingRulesDao = dataBaseSource.databaseHelper.getDao(MarkingRules::class.java)
            val markingRules = markingRulesDao.queryForEq("product_type", productType)
            // If there are several rows, only the first is used. If there are none, the result is
            // a MarkingRules with default values, so callers cannot tell a missing type from
            // stored rules.
            return@fromCallable if (markingRules != null && markingRules.isNotEmpty()) {
                markingRules.first()
            } else {
                MarkingRules()
            }
        }
    }
}
