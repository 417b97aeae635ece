/*
 * Serves services both through the CloudCacheServerRepositoryV3 sync pipeline and through direct
 * ORMLite queries. The sync side wires in a Retrofit ServiceApi, a Gson list parser, an entity
 * type and name, and a migrations list, and it forces update mode on every batch insert. The query
 * side takes a ServiceDao from QaslDatabase on each call and filters rows by the isDeleted flag
 * and the expertise column. getServicesForExpertiseId wraps the blocking category lookup in a
 * Single for reactive callers.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.stmt.SelectArg
import io.reactivex.Completable
import io.reactivex.Single
import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.mainmenu.data.db.dao.ServiceDao
import ru.altevel.mainmenu.data.db.datasource.ServiceCCSDataSource
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.mapper.ServiceMapper
import ru.altevel.mainmenu.data.network.api.ServiceApi
import ru.altevel.mainmenu.data.network.model.ServiceCCSDto
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository

private const val SERVICE = "service"

class ServiceRepository @Inject constructor(
    private val qaslDatabase: QaslDatabase,
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    databaseCloudCacheServerDataSource: IDatabaseCloudCacheServerDataSource,
    serviceCCSDataSource: ServiceCCSDataSource,
    mapper: ServiceMapper
) : CloudCacheServerRepositoryV3<Service, ServiceCCSDto>(
    Service::class.java,
    prefs,
    databaseCloudCacheServerDataSource,
    serviceCCSDataSource,
    mapper
), IBaseApiRepository<ServiceApi>, IServiceRepository {

    override fun getApi() = sigmaRetrofit.createCCSApi(ServiceApi::class.java)

    /**
     * Reports one migration number to the base class, and the getter builds a fresh list on every
     * read.
     */
    override val migrations: List<Int> get() = listOf(54)

    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<ServiceCCSDto>> =
        getApi().getServices(companyId, sellPointId, deviceId, params)

    /**
     * The TypeToken subclass keeps the generic element type, so Gson yields ServiceCCSDto objects
     * and not maps.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<ServiceCCSDto> =
        gson.fromJson(jsonArray, object : TypeToken<List<ServiceCCSDto>>() {}.type)


    /**
     * Drops the caller's useUpdate flag and always passes true to the base insert, while
     * catchExceptions passes through unchanged.
     */
    override fun insertAll(items: List<Service>, catchExceptions: Boolean, useUpdate: Boolean): Completable {
        return super.insertAll(items, catchExceptions, true)
    }

    override val entityType get() = EntityType.Service

    override fun queryServiceById(id: UUID): Service? {
        // The return type is nullable, so callers must handle an id with no matching row.
        return serviceDao().queryForId(id)
    }

    /**
     * The DAO is looked up from the database on every call and is not cached in a field.
     */
    private fun serviceDao(): ServiceDao = qaslDatabase.getDao(ServiceDao::class.java)

    // Non-deleted services of the expertise whose name contains the query
    @Throws(SQLException::class)
    fun searchServices(query: String, expertise: Expertise): List<Service> {
        val list = mutableListOf<Service>()
        // An empty query returns an empty list without touching the database; otherwise SelectArg
        // binds %query% as a parameter, so "cut" matches a name such as "Haircut" within the given
        // expertise.
        if (query.isNotEmpty()) {
            list.addAll(serviceDao().queryBuilder().where().eq("isDeleted", false).and().like("name", SelectArg("%$query%")).and().eq("expertise", expertise.id).query().orEmpty())
        }
        return list
    }

    @Throws(SQLException::class)
    fun getAllServiceForCategory(expertiseId: UUID) : List<Service> {
        val list = mutableListOf<Service>()
        // Copies the result into a new mutable list, and orEmpty turns a null query result into an
        // empty list.
        list.addAll(serviceDao().queryBuilder().where().eq("isDeleted", false).and().eq("expertise", expertiseId).query().orEmpty())
        return list
    }

    override fun getServicesForExpertiseId(expertiseId: UUID): Single<List<Service>> {
        // fromCallable defers the blocking query until subscription and delivers a thrown
        // SQLException to the subscriber as onError.
        return Single.fromCallable {
            getAllServiceForCategory(expertiseId)
        }
    }

    override val entityName: String get() {
        return SERVICE
    }
}
