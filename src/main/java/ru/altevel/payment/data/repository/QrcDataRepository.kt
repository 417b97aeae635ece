/*
 * Syncs QRC data records from the cloud API into local storage through SyncRepositoryV3 and
 * exposes the stored QR token. The base class receives the entity class, preferences, data source
 * and mapper. This class adds API creation, the load call keyed by company, sell point and device
 * ids, and the Gson list conversion. getCurrentToken reads all stored records and returns the
 * qrcId of the first one, which QrPaymentsRepository sends as its Bearer token.
 */
package ru.altevel.payment.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.Optional
import ru.altevel.payment.data.db.model.QrcData
import ru.altevel.payment.data.mapper.QrcDataMapper
import ru.altevel.payment.data.network.api.QrcDataApi
import ru.altevel.payment.data.network.model.QrcDataCCSDto

private const val ENTITY_NAME = "qrc_data"

@PerApp
class QrcDataRepository @Inject constructor(
    private val sigmaRetrofit: SigmaRetrofit,
    prefs: SyncPreferences,
    source: IBaseDataSource,
    mapper: QrcDataMapper
) : SyncRepositoryV3<QrcData, QrcDataCCSDto>(
    QrcData::class.java,
    prefs,
    source,
    mapper
), IBaseRepository<QrcData>, ISyncRepositoryV2<QrcDataCCSDto>, IBaseApiRepository<QrcDataApi> {
    /**
     * Each call asks SigmaRetrofit for an API instance, and no reference to it is kept.
     */
    override fun getApi(): QrcDataApi
        = sigmaRetrofit.createCCSApi(QrcDataApi::class.java)

    override val entityName get() = ENTITY_NAME

    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<QrcDataCCSDto>> {
        // The params map is forwarded unchanged to getQrcDatas.
        return getApi().getQrcDatas(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<QrcDataCCSDto> {
        // The anonymous TypeToken subclass keeps the list element type at runtime, so Gson
        // produces QrcDataCCSDto objects. The gson instance is inherited from the base class.
        return gson.fromJson<List<QrcDataCCSDto>>(
            jsonArray,
            object : TypeToken<List<QrcDataCCSDto>>() {}.type
        )
    }

    /**
     * Only the first record from getAll counts, so with several records the result depends on the
     * order getAll returns them in. An empty list, or a first record with a null or empty qrcId,
     * gives Optional.None. For example, a qrcId of "abc" gives Some("abc").
     */
    fun getCurrentToken(): Single<Optional<String>> {
        return getAll()
            .map<Optional<String>> {
                // Inside with, this is the qrcId string, so isEmpty and Some(this) test and wrap
                // that string.
                with(it.firstOrNull()?.qrcId.orEmpty()) {
                    if (isEmpty()) Optional.None
                    else Optional.Some(this)
                }
            }
    }
}
