/*
 * Syncs product variations from the CCS API into the local database through SyncRepositoryV3, and
 * separately syncs stock remainders under a session of their own. Each insert, update,
 * insert-by-backend and delete inherited from the base class is chained so that
 * ProductVariationPostAction runs for the affected variations once the write has completed.
 * Remainder sync is split into loadRemainders, which fetches only when the remainders session is
 * not yet at the requested timestamp, and syncRemainders, which writes quantities into both
 * variation and menu-product storage before advancing that session. Single lookups re-fetch
 * related menu product and unit rows that were stored only as references.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.network.model.SyncResult
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.dao.MenuProductDao
import ru.altevel.mainmenu.data.db.dao.ProductUnitDao
import ru.altevel.mainmenu.data.db.dao.ProductVariationDao
import ru.altevel.mainmenu.data.db.datasource.IMenuProductDataSource
import ru.altevel.mainmenu.data.db.datasource.ProductVariationDataSource
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.mapper.ProductVariationMapper
import ru.altevel.mainmenu.data.network.api.ProductVariationsApi
import ru.altevel.mainmenu.data.network.api.RemaindersApi
import ru.altevel.mainmenu.data.network.model.ProductVariationCCSDto
import ru.altevel.mainmenu.data.network.model.RemaindersCCSDto
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository
import ru.altevel.mainmenu.data.utils.ProductVariationPostAction

class ProductVariationRepository @Inject constructor(
    private val qaslDatabase: QaslDatabase,
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    private val productDataSouce: ProductVariationDataSource,
    private val menuProductDataSource: IMenuProductDataSource,
    productVariationMapper: ProductVariationMapper,
    private val productVariationPostAction: ProductVariationPostAction
) : SyncRepositoryV3<ProductVariation, ProductVariationCCSDto>(
    ProductVariation::class.java, prefs, productDataSouce, productVariationMapper
), IProductVariationRepository, IBaseApiRepository<ProductVariationsApi> {

    /**
     * Every call asks sigmaRetrofit for the CCS API; no instance is kept in the repository.
     */
    override fun getApi(): ProductVariationsApi {
        return sigmaRetrofit.createCCSApi(ProductVariationsApi::class.java)
    }

    /**
     * A getter rather than a stored value, so createCCSApi is called again on each access.
     */
    private val remaindersApi: RemaindersApi
        get() {
            return sigmaRetrofit.createCCSApi(RemaindersApi::class.java)
        }

    override val migrations get() = listOf(54, 55)

    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<ProductVariationCCSDto>> {
        timber().i("loadFromApi: params = $params")
        return getApi().getProductVariations(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<ProductVariationCCSDto> {
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise lose, so Gson builds ProductVariationCCSDto elements instead of generic maps.
        val listType = object : TypeToken<List<ProductVariationCCSDto>>() {}
        return gson.fromJson(jsonArray, listType.type)
    }

    override fun insert(item: ProductVariation, catchExceptions: Boolean): Completable {
        // andThen subscribes to the post-action only after the base insert completes, so a failed
        // insert skips the action and the error is passed on.
        return super.insert(item, catchExceptions).andThen(executePostLoadAction(item))
    }

    override fun insertAll(items: List<ProductVariation>, catchExceptions: Boolean, useUpdate: Boolean): Completable {
        return super.insertAll(items, catchExceptions, useUpdate).andThen(executePostLoadActions(items))
    }

    override fun updateAll(items: List<ProductVariation>, catchExceptions: Boolean): Completable {
        return super.updateAll(items, catchExceptions).andThen(executePostLoadActions(items))
    }

    override fun insertByBackend(item: ProductVariation, catchExceptions: Boolean): Completable {
        return super.insertByBackend(item, catchExceptions).andThen(executePostLoadAction(item))
    }

    override fun deleteAll(items: List<ProductVariation>, catchExceptions: Boolean): Completable {
        // Deleted variations also go through the post-action, with the same ordering as for
        // inserts and updates.
        return super.deleteAll(items, catchExceptions).andThen(executePostLoadActions(items))
    }

    private fun executePostLoadActions(items: List<ProductVariation>): Completable {
        // An empty list completes at once without creating an action.
        return if (items.isEmpty()) {
            Completable.complete()
        } else {
            // All items run inside one action; if execute throws for one variation, the rest are
            // skipped and the Completable ends with that error.
            Completable.fromAction {
                for (variation in items) {
                    executeAction(variation)
                }
            }
        }
    }

    private fun executePostLoadAction(item: ProductVariation): Completable {
        return Completable.fromAction {
            executeAction(item)
        }
    }

    private fun executeAction(item: ProductVariation) {
        productVariationPostAction.execute(item)
    }

    override fun loadRemainders(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        toTS: Long,
        isInitial: Boolean
    ): Single<SyncResponse<RemaindersCCSDto>> {
        // A separate session key keeps the remainders paging state apart from the main variation
        // sync session.
        val syncSession = getOrCreateSession(remaindersSessionKey)
        val hmParams = createDefaultRequestParams(
            session = syncSession,
            toTS = toTS,
            isInitial = isInitial
        )
        // A request is made when nothing has been synced yet, when the last timestamp differs from
        // toTS, or when the server reported more pages. Example: lastTS=1000, toTS=1000 and
        // hasMore=false make no network call, while toTS=2000 does.
        if (syncSession.params.lastTS == null
            || syncSession.params.lastTS != toTS
            || syncSession.params.hasMore
        ) {
            timber().i("[CCS] syncChanges request: for ${EntityType.ProductVariationRemainders.entityName}: companyId=$companyId sellPointId=$sellPointId deviceId=$deviceId hm=$hmParams")
            return remaindersApi.loadRemainders(
                companyId = companyId,
                entityName = EntityType.ProductVariationRemainders.entityName,
                sellPointId = sellPointId,
                deviceId = deviceId,
                params = hmParams
            )
        }
        // The empty response is built from the session, so syncRemainders still receives sync
        // params to finish the iteration.
        return Single.just(SyncResponse.createEmptyResponse(syncSession))
    }

    /**
     * Emits SyncResult.Success only after both stores are written and the session is advanced; any
     * error ends the Single with that error.
     */
    override fun syncRemainders(response: SyncResponse<RemaindersCCSDto>): Single<SyncResult> {
        return Single.just(response)
            .flatMapCompletable { syncResponse ->
                val result = mutableListOf<RemaindersCCSDto>().apply {
                    // Only created and updated entries are merged and applied; the response's
                    // other contents are not read here.
                    addAll(syncResponse.created)
                    addAll(syncResponse.updated)
                }
                timber().i("[CCS] [REMAINDERS] count to update: ${result.size}")
                timber().i("[CCS] [REMAINDERS] created : ${syncResponse.created.joinToString {"${it.id}:${it.quantity.toInt()}"}}")
                timber().i("[CCS] [REMAINDERS] updated : ${syncResponse.updated.joinToString {"${it.id}:${it.quantity.toInt()}"}}")

                // Both data-source calls are made when the upstream value arrives, but concatArray
                // subscribes to their Completables in order: variations first, then menu products,
                // and the session is advanced last, only if both succeed.
                val pvds = productDataSouce.updateRemainders(result)
                val mpds = menuProductDataSource.updateMenuProduct(result)
                val completable = Completable.fromRunnable {
                    onIterationCompleted(syncResponse.syncParams, remaindersSessionKey)
                }
                return@flatMapCompletable Completable.concatArray(pvds, mpds, completable)
            }
            .doOnError { e: Throwable ->
                timber().e(e, "[CCS] [REMAINDERS] error while saving remainders")
                throw e
            }
            .toSingleDefault(SyncResult.Success)
    }

    override fun queryProductVariationById(variationId: UUID, useCache: Boolean): ProductVariation? {
        val variation =
            if (useCache) {
                productVariationDao().queryForId(variationId)
            } else {
                productVariationDao().queryForId(variationId)
            }

        if (variation == null) {
            return null
        }

        val menuProductId: UUID? = variation.menuProduct?.id

        // A menu product with an id but a null or empty name is treated as a bare reference and
        // replaced with the full stored row.
        if (menuProductId != null && variation.menuProduct?.name.isNullOrEmpty()) {
            variation.menuProduct = menuProductDao().queryForId(menuProductId)
        }

        // The same applies to the unit: a known id without a type triggers a reload from
        // ProductUnitDao.
        if (variation.productUnit?.type == null && variation.productUnit?.id != null) {
            variation.productUnit = productUnitDao().queryForId(variation.productUnit!!.id)
        }

        return variation
    }

    private fun productUnitDao() = qaslDatabase.getDao(ProductUnitDao::class.java)

    private fun menuProductDao() = qaslDatabase.getDao(MenuProductDao::class.java)

    private fun productVariationDao() = qaslDatabase.getDao(ProductVariationDao::class.java)

    /**
     * An inner reset clears only the remainders session and leaves the main variation session as
     * it was; otherwise the base class reset runs.
     */
    override fun resetSyncSession(innerReset: Boolean) {
        if (innerReset) {
            clearSession(remaindersSessionKey)
        } else {
            super.resetSyncSession(innerReset)
        }
    }

    override fun updateProductType(response: SyncResponse<ProductVariationCCSDto>): Completable {
         // Updated entries are processed before created ones, each with its own lookup and write,
         // inside one deferred callable.
         return Completable.fromCallable {
             response.updated.forEach { variation ->
                 updateProductType(variation)
             }
             response.created.forEach { variation ->
                 updateProductType(variation)
             }
        }
    }

    /**
     * The local menu product's productTypeName is overwritten with the DTO's productType; nothing
     * happens when the DTO has no menu product id or no local row exists for it.
     */
    private fun updateProductType(variation: ProductVariationCCSDto) {
        val menuProductId = variation.menuProduct?.id
        if (menuProductId != null) {
            val menuProduct = menuProductDao().queryForId(menuProductId)
            if (menuProduct != null) {
                menuProduct.productTypeName = variation.productType
                menuProductDao().update(menuProduct)
            }
        }
    }

    /**
     * Entity name used by the base sync logic for this repository.
     */
    override val entityName: String
        get() = PRODUCT_VARIATION

    /**
     * Fixed key under which the remainders session is stored, created and cleared.
     */
    private val remaindersSessionKey: String
        get() = "product_variation_remainders_session"
}

private const val PRODUCT_VARIATION = "product_variation"
