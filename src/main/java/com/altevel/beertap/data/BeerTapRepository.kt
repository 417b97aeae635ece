/*
 * Supplies beer tap data from the CCS API to SyncRepositoryV3. The base class is set up with the
 * BeerTap entity class, the sync preferences, the data source and the mapper. This class adds
 * three pieces: the network call, the conversion of a raw JSON array into DTOs, and the entity
 * name. The API object is requested from Retrofit each time it is used.
 */
package com.altevel.beertap.data

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.altevel.beertap.data.db.model.BeerTap
import com.altevel.beertap.data.mapper.BeerTapMapper
import com.altevel.beertap.data.network.api.BeerTapsApi
import com.altevel.beertap.data.network.model.BeerTapCCSDto
import com.altevel.beertap.domain.IBeerTapRepository
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3

private const val BEER_TAPS = "beerTaps"

class BeerTapRepository @Inject constructor(
    private val qaslDatabase: QaslDatabase,
    prefs: SyncPreferences,
    defaultDataSource: IBaseDataSource,
    private val sigmaRetrofit: SigmaRetrofit,
    mapper: BeerTapMapper
) : SyncRepositoryV3<BeerTap, BeerTapCCSDto>(
    BeerTap::class.java,
    prefs,
    defaultDataSource,
    mapper
), IBeerTapRepository,
    IBaseApiRepository<BeerTapsApi> {


    /**
     * No API instance is held here; each call asks sigmaRetrofit for one.
     */
    override fun getApi(): BeerTapsApi {
        return sigmaRetrofit.createCCSApi(BeerTapsApi::class.java)
    }

    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<BeerTapCCSDto>> {
        return getApi().getBeerTaps(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<BeerTapCCSDto> {
        // The anonymous TypeToken subclass keeps the generic List<BeerTapCCSDto> type at runtime,
        // so Gson builds typed DTO elements instead of generic maps.
        val type = object : TypeToken<List<BeerTapCCSDto>>() {

        }.type
        return gson.fromJson(jsonArray, type)
    }

    /**
     * The entity name reported to the base class comes from the file-level constant.
     */
    override val entityName: String = BEER_TAPS

}
