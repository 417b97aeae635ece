/*
 * Keeps loyalty card discount values in sync between the cloud cache server and the local
 * database, building on CloudCacheServerRepositoryV3. The base class receives the entity class,
 * sync preferences, a database data source, a network data source and a mapper between the DB
 * model and the DTO. This subclass supplies what the base sync needs: the Retrofit API, a loader
 * for one company, sell point and device, the entity type and name, a migration list and a Gson
 * conversion of raw JSON arrays into DTO lists. The single local read goes straight to the DAO
 * obtained from QaslDatabase.
 */
package ru.altevel.loyalty.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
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
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDiscountValueDao
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue
import ru.altevel.loyalty.data.mapper.LoyaltyCardDiscountValueMapper
import ru.altevel.loyalty.data.network.api.LoyaltyCardDiscountValuesApi
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardDiscountValueCCSDataSource
import ru.altevel.loyalty.data.network.model.LoyaltyCardDiscountValueCCSDto

private const val LOYALTY_CARD_DISCOUNT_VALUE = "loyalty_card_discount_value"

@PerApp
class LoyaltyCardDiscountValueRepository @Inject constructor(
        private val qaslDatabase: QaslDatabase,
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        defaultDataSource: IDatabaseCloudCacheServerDataSource,
        networkDataSource: ILoyaltyCardDiscountValueCCSDataSource,
        mapper: LoyaltyCardDiscountValueMapper
) : CloudCacheServerRepositoryV3<LoyaltyCardDiscountValue, LoyaltyCardDiscountValueCCSDto>(
        LoyaltyCardDiscountValue::class.java,
        prefs,
        defaultDataSource,
        networkDataSource,
        mapper
), IBaseRepository<LoyaltyCardDiscountValue>,
        ISyncRepositoryV2<LoyaltyCardDiscountValueCCSDto>,
        IBaseApiRepository<LoyaltyCardDiscountValuesApi> {

    /**
     * The list holds exactly one migration number, 63, and is exposed to the base class through
     * this override.
     */
    override val migrations = listOf(63)

    /**
     * A new API proxy is built on every call, so loadFromApi creates one each time it runs.
     */
    override fun getApi(): LoyaltyCardDiscountValuesApi = sigmaRetrofit.createCCSApi(LoyaltyCardDiscountValuesApi::class.java)

    /**
     * The params map is passed unchanged to the API call, and no request is made until the
     * returned Single is subscribed.
     */
    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<LoyaltyCardDiscountValueCCSDto>> =
            getApi().getLoyaltyCardDiscountValues(companyId, sellPointId, deviceId, params)

    override val entityType: EntityType = EntityType.LoyaltyCardDiscountValue

    /**
     * Выборка значений скидки по заданной карте лояльности
     *
     * @param loyaltyCardId идентификатор карты лояльности
     * @return результат выборки
     */
    fun queryLoyaltyCardDiscountValueByLoyaltyCardId(loyaltyCardId: UUID): List<LoyaltyCardDiscountValue>? {
        // The DAO result is returned as it is, and the nullable return type lets callers receive
        // null as well as an empty list.
        return loyaltyCardDiscountValueDao().queryForLoyaltyCard(loyaltyCardId)
    }

    /**
     * Получить доступ к DAO объекту значений скидки
     *
     * @return [LoyaltyCardDiscountValueDao]
     */
    private fun loyaltyCardDiscountValueDao(): LoyaltyCardDiscountValueDao {
        // The DAO is looked up by class on every call.
        return qaslDatabase.getDao(LoyaltyCardDiscountValueDao::class.java)
    }

    override val entityName = LOYALTY_CARD_DISCOUNT_VALUE
    /**
     * The anonymous TypeToken subclass keeps the generic List type at runtime, so Gson builds
     * LoyaltyCardDiscountValueCCSDto objects rather than untyped maps; gson is inherited from the
     * base class.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<LoyaltyCardDiscountValueCCSDto> =
            gson.fromJson<List<LoyaltyCardDiscountValueCCSDto>>(jsonArray, object : TypeToken<List<LoyaltyCardDiscountValueCCSDto>>() {}.type)
}
