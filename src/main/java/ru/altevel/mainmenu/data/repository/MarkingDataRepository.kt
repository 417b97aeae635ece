/*
 * Syncs marking records from the server into the local database and looks up scanned data matrix
 * codes in them. SyncRepositoryV3 runs the sync, and this class supplies the API call, the Gson
 * list type and the entity name. Lookups go through one lazily fetched DAO, using raw SQL prefix
 * templates whose placeholder is filled by text replacement. find searches in stages: first a
 * single-row pass on the checked code, then a wider pass that can return one row or a block record
 * built in memory. The Rx-returning methods do their work only when subscribed.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.datasource.MarkingDataDataSource
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper
import ru.altevel.mainmenu.data.network.api.MarkingDataApi
import ru.altevel.mainmenu.data.network.model.MarkingDataCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository
import ru.altevel.mainmenu.domain.exceptions.DataMatrixNotFoundException

/**
 * markingDataDataSource serves as the base class's data source and also handles
 * cleanOldMarkingData; prefs and mapper go only to the base class.
 */
class MarkingDataRepository @Inject constructor(
        private val dataBaseSource: QaslDatabase,
        prefs: SyncPreferences,
        private val markingDataDataSource: MarkingDataDataSource,
        private val sigmaRetrofit: SigmaRetrofit,
        mapper: MarkingDataMapper
) : SyncRepositoryV3<MarkingData, MarkingDataCCSDto>(MarkingData::class.java, prefs, markingDataDataSource, mapper),
        IMarkingDataRepository, IBaseApiRepository<MarkingDataApi> {

    /**
     * The DAO is fetched on first access and reused by every query. The cast fixes the id type to
     * UUID for queryForId.
     */
    private val markingDataDao: QaslDao<MarkingData, UUID> by lazy {
        dataBaseSource.databaseHelper.getDao(MarkingData::class.java) as QaslDao<MarkingData, UUID>
    }

    override fun getApi(): MarkingDataApi {
        return sigmaRetrofit.createCCSApi(MarkingDataApi::class.java)
    }

    override val migrations: List<Int> get() {
        return listOf(88)
    }

    /**
     * This is the same table name that the raw find queries read.
     */
    override val entityName: String get() {
        return MARKING_DATA
    }

    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<MarkingDataCCSDto>> {
        return getApi().getMarkingData(companyId, sellPointId, deviceId, params)
    }

    /**
     * This runs at once on the caller's thread, unlike the Single and Completable methods.
     */
    override fun cleanOldMarkingData() {
        markingDataDataSource.cleanOldMarkingData()
    }

    /**
     * The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
     * MarkingDataCCSDto objects.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MarkingDataCCSDto> {
        return gson.fromJson(jsonArray, object : TypeToken<List<MarkingDataCCSDto>>() {}.type)
    }

    override fun find(originalDataMatrix: String, checkedDataMatrixWithoutTail: String?, uncheckedDataMatrixWithoutTail: String?): Single<MarkingData> {
        return Single.fromCallable {
            // поиск по распознанному DM без крипхвоста
            var tStart = System.nanoTime()
            if (checkedDataMatrixWithoutTail != null) {
                timber().i("Will search with checkedDataMatrixWithoutTail: $checkedDataMatrixWithoutTail")
                // Doubling single quotes keeps the code inside the quoted SQL literal it is pasted
                // into.
                val checkedDataMatrixFix = checkedDataMatrixWithoutTail.replace("'", "''")
                val findQueryReplaced = FIND_QUERY_WITHOUT_CRYPTOTAIL_LIMIT_1.replace(DATA_MATRIX_PARAM, checkedDataMatrixFix)
                val md = markingDataDao.queryRaw(findQueryReplaced, markingDataDao.rawRowMapper).firstResult

                if (md != null) {
                    timber().i("Search with checkedDataMatrixWithoutTail returned: ${md.dataMatrix}")
                    // Because of LIMIT 1, only one candidate is checked. If it fails the case
                    // check, the wider search below runs.
                    if (isStartsWithSameCase(checkedDataMatrixWithoutTail, md.dataMatrix)) {
                        return@fromCallable md
                    }
                }
            }
            var tEnd = System.nanoTime()
            val checkedDMTime = tEnd - tStart
            // Locale.US groups digits with commas, which are then swapped for dots, so 1234567 ns
            // prints as 1.234.567 ns, 0 s. Seconds are truncated by integer division. This line is
            // reached only if the first step returned nothing.
            timber().i("checkedDMTime: ${String.format(Locale.US, "%,d", checkedDMTime).replace(',', '.')} ns, ${checkedDMTime / 1_000_000_000} s")

            // поиск по непроверенному DM без криптохвоста
            // если он пуст, то ищем по исходному DM
            tStart = System.nanoTime()
            val searchDM = if (uncheckedDataMatrixWithoutTail.isNullOrEmpty()) originalDataMatrix else uncheckedDataMatrixWithoutTail
            val fixedDataMatrix = searchDM.replace("'", "''")
            timber().i("Will search with uncheckedDataMatrixWithoutTail: $fixedDataMatrix")
            val findQuery = FIND_QUERY_WITHOUT_CRYPTOTAIL.replace(DATA_MATRIX_PARAM, fixedDataMatrix)

            // This gets every row whose data_matrix or parent_matrix starts with the search code.
            // Both placeholders in the template are replaced.
            val mdList = markingDataDao.queryRaw(findQuery, markingDataDao.rawRowMapper).results
            timber().i("Search with uncheckedDataMatrixWithoutTail returned count: ${mdList.size}")

            // Проверяем случай, когда исходный код является расширением распознанного
            mdList.firstOrNull {
                        // Only the first row whose code is a prefix of the original is taken. For
                        // example, with original ABCdef and searchDM ABC, a row ABCd qualifies. If
                        // that row fails the case check, no other row is tried.
                        originalDataMatrix.startsWith(it.dataMatrix)
                    }?.let {
                        timber().i("Search with uncheckedDataMatrixWithoutTail returned: ${it.dataMatrix}")
                        if (isStartsWithSameCase(searchDM, it.dataMatrix)) {
                            return@fromCallable it
                        }
                    }

            // Проверяем случай, когда исходный код находится в пределах блока
            val blockList = mdList.filter {
                // Rows whose parent code is a case-sensitive prefix of the original are kept,
                // whichever column matched in SQL.
                it.parentMatrix != null && originalDataMatrix.startsWith(it.parentMatrix!!)
            }
            if (blockList.isNotEmpty()) {
                timber().i("Search with uncheckedDataMatrixWithoutTail returned block")
                // The returned record is built in memory only. It wraps the matching rows as its
                // children.
                return@fromCallable MarkingData(
                        dataMatrix = originalDataMatrix,
                        children = blockList
                )
            }

            tEnd = System.nanoTime()
            val unCheckedDMTime = tEnd - tStart
            timber().i("uncheckedDMTime: ${String.format(Locale.US, "%,d", unCheckedDMTime).replace(',', '.')} ns, ${unCheckedDMTime / 1_000_000_000} s")

            timber().i("Search with uncheckedDataMatrixWithoutTail returned nothing")
            // Single.fromCallable delivers this throw to the subscriber as an error.
            throw DataMatrixNotFoundException()
        }
    }

    override fun find(id: UUID): Single<MarkingData> {
        return Single.fromCallable { return@fromCallable markingDataDao.queryForId(id).also { timber().i("Search for marking data with id: $id, returns: $it") } }
    }

    override fun findByProductVariationId(productVariationId: UUID): Single<List<MarkingData>> {
        return Single.fromCallable { return@fromCallable markingDataDao.queryForEq("product_variation_id", productVariationId).also { timber().i("Search for marking data with productVariationId: $productVariationId, returns: $it") } }
    }

    /**
     * The response must start with the query. For example, query ABC accepts ABCd but rejects
     * AbCd.
     */
    private fun isStartsWithSameCase(query: String, response: String): Boolean {
        val result = response.startsWith(query)
        timber().i("[MOB-5210] check is same case query = $query response = $response result = $result")
        return result
    }

    override fun setDataMatrixesSold(dataMatrixes: List<MarkingData>, sold: Boolean): Completable {
        return Completable.fromCallable {
            dataMatrixes.forEach {
                // apply sets isSold on the caller's own objects. Each item is then created or
                // updated in its own call, in list order.
                markingDataDao.createOrUpdate(it.apply {
                    isSold = sold
                })
            }
        }
    }

    /**
     * Items are saved exactly as given, so the caller must set any sold flag beforehand.
     */
    override fun setDataMatrixesSold(dataMatrixes: List<MarkingData>): Completable {
        return Completable.fromCallable {
            dataMatrixes.forEach {
                markingDataDao.createOrUpdate(it)
            }
        }
    }

    override fun findByBeerTapId(beerTapId: UUID): Single<Optional<MarkingData>> {
        return Single.fromCallable {
            // Only the first row for the tap is used. A missing row becomes Optional.None rather
            // than an error.
            return@fromCallable markingDataDao.queryForEq("beer_tap", beerTapId).firstOrNull().also { timber().i("Search for marking data with beerTapId: $beerTapId, returns: $it") }.let { if (it == null) Optional.None else Optional.Some(it) }
        }
    }
}
