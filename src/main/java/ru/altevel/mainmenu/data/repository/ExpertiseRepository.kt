/*
 * Keeps expertise records in sync with the cloud cache server and lets them be searched locally.
 * The generic CloudCacheServerRepositoryV3 runs the sync and gets this entity's class, mapper and
 * data sources from the constructor. Its hooks are filled in here: build the API client, fetch a
 * sync response for a company, sell point and device, turn raw JSON into DTOs, and name the
 * entity. The base class decides when these hooks run. searchExpertise works apart from sync and
 * reads the local expertise table directly through ORMLite.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.stmt.SelectArg
import io.reactivex.Single
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.mainmenu.data.db.dao.ExpertiseDao
import ru.altevel.mainmenu.data.db.datasource.ExpertiseCCSDataSource
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper
import ru.altevel.mainmenu.data.network.api.ExpertiseApi
import ru.altevel.mainmenu.data.network.model.ExpertiseCCSDto
import ru.altevel.mainmenu.data.repository.contract.IExpertiseRepository
import java.sql.SQLException
import javax.inject.Inject

private const val EXPERTISE = "expertise"

class ExpertiseRepository @Inject constructor(
        private val qaslDatabase: QaslDatabase,
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        databaseCloudCacheServerDataSource: IDatabaseCloudCacheServerDataSource,
        ccsDataSource: ExpertiseCCSDataSource,
        mapper: ExpertiseMapper

) : CloudCacheServerRepositoryV3<Expertise, ExpertiseCCSDto>(
        Expertise::class.java, prefs, databaseCloudCacheServerDataSource, ccsDataSource, mapper
), IBaseApiRepository<ExpertiseApi>, IExpertiseRepository {

    override fun getApi(): ExpertiseApi =
        sigmaRetrofit.createCCSApi(ExpertiseApi::class.java)

    override fun loadFromApi(
            companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>
    ): Single<SyncResponse<ExpertiseCCSDto>> {
        return getApi().getExpertises(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<ExpertiseCCSDto> {
        // The anonymous TypeToken subclass keeps the generic List<ExpertiseCCSDto> type at
        // runtime, so Gson builds typed DTOs rather than generic maps.
        val token = object : TypeToken<List<ExpertiseCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }

    override val entityType: EntityType get() {
        return EntityType.Expertise
    }

    @Throws(SQLException::class)
    fun searchExpertise(query: String): List<Expertise?> {
        val expertise: MutableList<Expertise> = ArrayList()
        // An empty query returns an empty list without touching the database; without this check
        // the pattern '%%' would match every non-deleted row.
        if (query.isNotEmpty()) {
            // Matches rows not flagged isDeleted whose name contains the query anywhere. SelectArg
            // binds the pattern as a parameter, so quotes in the text cannot break the SQL, while
            // % and _ typed by the user still act as wildcards.
            val result = qaslDatabase.getDao(ExpertiseDao::class.java)
                    .queryBuilder().where()
                    .eq("isDeleted", false)
                    .and()
                    .like("name", SelectArg("%$query%")).query()
            // A null result from query() counts as no matches.
            expertise.addAll(result ?: emptyList())
        }
        return expertise
    }

    override val entityName: String get() {
        return EXPERTISE
    }
}
