/*
 * Keeps loyalty cards in sync between the cloud cache server and the local database through
 * CloudCacheServerRepositoryV3, and offers local lookups by client, by number and by id, plus a
 * check for an active loyalty campaign. The constructor hands the two data sources to the base in
 * the reverse of their parameter order, so the base gets the database source first and the network
 * source second. When an instance is created, the init block clears the sync session once, guarded
 * by a preferences flag. Queries run synchronously on DAOs fetched from QaslDatabase. The
 * query-builder reads drop rows whose isDeleted is true, but the id lookup applies no such filter.
 */
package ru.altevel.loyalty.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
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
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.db.dao.LoyaltyCampaignDao
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDao
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.loyalty.data.mapper.LoyaltyCardMapper
import ru.altevel.loyalty.data.network.api.LoyaltyCardsApi
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardCCSDataSource
import ru.altevel.loyalty.data.network.model.LoyaltyCardCCSDto

@PerApp
class LoyaltyCardRepository @Inject constructor(private val qaslDatabase: QaslDatabase,
                                                prefs: SyncPreferences,
                                                private val sigmaRetrofit: SigmaRetrofit,
                                                serverCloudCacheServerDataSource: ILoyaltyCardCCSDataSource,
                                                databaseCloudCacheServerDataSource: IDatabaseCloudCacheServerDataSource,
                                                mapper: LoyaltyCardMapper) : CloudCacheServerRepositoryV3<LoyaltyCard, LoyaltyCardCCSDto>(LoyaltyCard::class.java,
        prefs, databaseCloudCacheServerDataSource, serverCloudCacheServerDataSource, mapper), IBaseRepository<LoyaltyCard>, ISyncRepositoryV2<LoyaltyCardCCSDto>, IBaseApiRepository<LoyaltyCardsApi> {

    companion object {
        /**
         * The name is private to the class and reaches the base only through entityName.
         */
        private const val LOYALTY_CARD = "loyalty_card"
    }

    /**
     * The flag is set only after clearSession returns, so if clearing throws, the flag stays unset
     * and the clear is tried again the next time an instance is created. Once the flag is stored
     * in preferences, later instances skip the block.
     */
    init {
        if (!prefs.getLOYALTY_CARDMigration44()) {
            clearSession(sessionKey)
            prefs.setLOYALTY_CARDMigration44()
        }
    }

    /**
     * Each call creates a fresh API proxy with createCCSApi, and loadFromApi calls this every time
     * it loads.
     */
    override fun getApi(): LoyaltyCardsApi = sigmaRetrofit.createCCSApi(LoyaltyCardsApi::class.java)

    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<LoyaltyCardCCSDto>> =
            getApi().getLoyaltyCards(companyId, sellPointId, deviceId, params)

    override val entityType: EntityType = EntityType.LoyaltyCard

    /**
     * The TypeToken keeps the List<LoyaltyCardCCSDto> element type at runtime for Gson; gson is
     * inherited from the base class.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<LoyaltyCardCCSDto> =
            gson.fromJson<List<LoyaltyCardCCSDto>>(jsonArray, object : TypeToken<List<LoyaltyCardCCSDto>>() {}.type)


    /**
     * Проверить, есть ли активная кампания лояльности
     *
     * @return true - есть активная кампания, false в обратном случае
     */
    fun queryBonusLoyaltyCampaignIsActive(): Boolean {
        // This is the only read here that goes to the campaign DAO instead of the card DAO, and
        // the answer comes entirely from that DAO.
        return loyaltyCampaignDao().isCampaignActive()
    }

    /**
     * Запрос на выборку всех неудаленных карт лояльности из локальной БД
     *
     * @return [List] с картами лояльности
     */
    @Throws(SQLException::class)
    fun queryAllLoyaltyCardsWithoutCache(): List<LoyaltyCard> {
        // distinct() makes the query select distinct rows, so identical rows collapse into one,
        // and the where clause keeps only rows whose isDeleted is false. The column names are
        // plain strings, so a misspelled name shows up only at runtime, as an SQLException.
        return loyaltyCardDao()
                .queryBuilder()
                .distinct()
                .where()
                .eq("isDeleted", false)
                .query()
    }

    /**
     * Выполнить поиск всех карт лояльности по заданному идентификатору клиента
     *
     * @param clientId идентификатор клиента
     * @return [List] с картами лояльности
     */
    fun queryLoyaltyCardsByClientId(clientId: UUID): List<LoyaltyCard> {
        // Both conditions are joined with AND, so a card for the right client that is marked
        // deleted is left out, and an unknown client gives an empty list. This query has no
        // distinct() call and no @Throws declaration.
        return loyaltyCardDao()
                .queryBuilder()
                .where()
                .eq("isDeleted", false)
                .and()
                .eq("clientId", clientId)
                .query()
    }

    /**
     * Выборка карт лояльности по номеру
     *
     * @param cardNumber номер карты лояльности
     * @return [List] с картами лояльности
     */
    fun queryLoyaltyCardsByNumber(cardNumber: String?): List<LoyaltyCard> {
        // Input that is null, empty or contains any non-digit character returns an empty list
        // without touching the database. For example, "00123" passes, while "12 34" and "A12"
        // return empty. Char.isDigit also accepts Unicode digits from other scripts.
        if (cardNumber.isNullOrEmpty() || cardNumber.any { !it.isDigit() }) return emptyList()
        // After the isNullOrEmpty check, Kotlin smart-casts cardNumber to a non-null String, so it
        // can be passed straight to the DAO.
        return loyaltyCardDao().queryLoyaltyCardsByNumber(cardNumber)
    }

    /**
     * Загрузить объект карты лояльности из БД
     *
     * @param loyaltyCardId идентификатор карты лояльности
     * @return [LoyaltyCard] или null в противном случае
     */
    fun queryLoyaltyCardById(loyaltyCardId: UUID): LoyaltyCard? {
        // queryForId returns null when no row has this id, and because there is no isDeleted
        // filter, a card marked deleted can still be returned.
        return loyaltyCardDao().queryForId(loyaltyCardId)
    }

    /**
     * Получить доступ к DAO карт лояльности
     *
     * @return [LoyaltyCardDao]
     */
    private fun loyaltyCardDao(): LoyaltyCardDao {
        // The card DAO is looked up by class on every call, just like the campaign DAO below.
        return qaslDatabase.getDao(LoyaltyCardDao::class.java)
    }

    /**
     * Получить доступ к DAO кампаний
     *
     * @return [LoyaltyCampaignDao]
     */
    private fun loyaltyCampaignDao(): LoyaltyCampaignDao {
        return qaslDatabase.getDao(LoyaltyCampaignDao::class.java)
    }

    override val entityName = LOYALTY_CARD
}
