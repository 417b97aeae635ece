/*
 * Syncs specialists through SyncRepositoryV3 and adds a lookup by id. The same
 * ISpecialistDataSource instance goes to the base class and is also kept as a field, so
 * querySpecialistById reads through the data source the base was given. Fetching goes through
 * SpecialistApi and parsing through Gson. Every batch insert is switched to update mode, whatever
 * the caller asks for.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.mainmenu.data.db.datasource.ISpecialistDataSource
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.mapper.SpecialistMapper
import ru.altevel.mainmenu.data.network.api.SpecialistApi
import ru.altevel.mainmenu.data.network.model.SpecialistCCSDto
import ru.altevel.mainmenu.data.repository.contract.ISpecialistRepository

private const val SPECIALIST = "specialist"

class SpecialistRepository @Inject constructor(
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        private val specialistDbSource: ISpecialistDataSource,
        mapper: SpecialistMapper
) : SyncRepositoryV3<Specialist, SpecialistCCSDto>(
        Specialist::class.java,
        prefs,
        specialistDbSource,
        mapper
), ISpecialistRepository, IBaseApiRepository<SpecialistApi> {

    override fun getApi() = sigmaRetrofit.createCCSApi(SpecialistApi::class.java)
    /**
     * Reports two migration numbers to the base class, and the getter rebuilds the list on each
     * read.
     */
    override val migrations: List<Int> get() = listOf(54, 76)
    /**
     * Delegates straight to the data source, so no network request is made.
     */
    override fun querySpecialistById(id: UUID) = specialistDbSource.querySpecialistById(id)

    override fun loadFromApi(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            params: Map<String, String>
    ): Single<SyncResponse<SpecialistCCSDto>> =
            getApi().getSpecialists(companyId, sellPointId, deviceId, params)


    /**
     * Ignores the caller's useUpdate argument and always passes true to the base insert, while
     * catchExceptions is forwarded as given.
     */
    override fun insertAll(items: List<Specialist>, catchExceptions: Boolean, useUpdate: Boolean): Completable {
        return super.insertAll(items, catchExceptions, true)
    }

    /**
     * The TypeToken subclass keeps the generic List type, so Gson builds SpecialistCCSDto
     * instances.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<SpecialistCCSDto> =
            gson.fromJson(jsonArray, object : TypeToken<List<SpecialistCCSDto>>() {}.type)

    override val entityName get() = SPECIALIST

}
