/*
 * Plugs the specialist-to-expertise link entity into SyncRepositoryV3. The constructor passes the
 * entity class, the sync preferences, a data source and a mapper to the base, and the overrides
 * supply the fetch, parse and naming steps. loadFromApi obtains SpecialistExpertiseApi through
 * getApi on each call and requests links by company, sell point and device id with extra query
 * parameters. jsonArrayToNetList then converts a Gson array into link DTOs.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.mainmenu.data.db.model.SpecialistExpertiseLink
import ru.altevel.mainmenu.data.mapper.SpecialistExpertiseLinkMapper
import ru.altevel.mainmenu.data.network.api.SpecialistExpertiseApi
import ru.altevel.mainmenu.data.network.model.SpecialistExpertiseLinkCCSDto
import ru.altevel.mainmenu.data.repository.contract.ISpecialistExpertiseLinkRepository

private const val SPECIALIST_EXPERTISE_LINK = "specialist_expertise_link"

class SpecialistExpertiseLinkRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    defaultDataSource: IBaseDataSource,
    mapper: SpecialistExpertiseLinkMapper
) : SyncRepositoryV3<SpecialistExpertiseLink, SpecialistExpertiseLinkCCSDto>(
    SpecialistExpertiseLink::class.java,
    prefs,
    defaultDataSource,
    mapper
), ISpecialistExpertiseLinkRepository, IBaseApiRepository<SpecialistExpertiseApi> {

    /**
     * Builds the API from SigmaRetrofit's CCS factory, and this runs again for each loadFromApi
     * call.
     */
    override fun getApi() = sigmaRetrofit.createCCSApi(SpecialistExpertiseApi::class.java)
    override fun loadFromApi(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            params: Map<String, String>
    ): Single<SyncResponse<SpecialistExpertiseLinkCCSDto>> =
            getApi().getSpecialistExpertiseLinks(companyId, sellPointId, deviceId, params)

    /**
     * The anonymous TypeToken subclass keeps the List element type, so Gson produces
     * SpecialistExpertiseLinkCCSDto objects rather than untyped maps.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<SpecialistExpertiseLinkCCSDto> =
            gson.fromJson(jsonArray, object : TypeToken<List<SpecialistExpertiseLinkCCSDto>>() {}.type)

    /**
     * Returns the link entity constant declared above the class.
     */
    override val entityName get() = SPECIALIST_EXPERTISE_LINK
}
