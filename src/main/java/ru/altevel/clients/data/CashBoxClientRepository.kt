/*
 * Keeps cash-box clients in sync through CloudCacheServerRepositoryV3, which gets the OrmLite data
 * source, the server data source and the mapper. This class supplies the API, the entity type and
 * name, and JSON parsing for the server DTOs. Construction may clear the stored sync session once,
 * guarded by a preference flag. updateAll reports incoming clients with a negative bonus balance
 * before delegating. Search reads clients, loyalty cards and discount values from QaslDatabase and
 * merges each client with its first non-deleted card and that card's discount into a
 * LoyaltyClient.
 */
package ru.altevel.clients.data

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.stmt.SelectArg

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.data.db.dao.ClientsDao
import ru.altevel.clients.data.db.datasource.OrmLiteCashBoxClientDataSource
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.clients.data.mapper.CashBoxClientMapper
import ru.altevel.clients.data.network.api.ClientsApi
import ru.altevel.clients.data.network.datasource.ICashBoxClientCCSDataSource
import ru.altevel.clients.data.network.model.CashBoxClientCCSDto
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDao
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDiscountValueDao
import ru.altevel.loyalty.domain.model.LoyaltyClient
import ru.altevel.base.data.network.model.SyncResponse

private const val CASH_BOX_CLIENT = "cash_box_client"

@PerApp
class CashBoxClientRepository @Inject constructor(
    private val qaslDatabase: QaslDatabase,
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    serverCloudCacheServerDataSource: ICashBoxClientCCSDataSource,
    private val databaseCloudCacheServerDataSource: OrmLiteCashBoxClientDataSource,
    dataMapper: CashBoxClientMapper
) : CloudCacheServerRepositoryV3<CashBoxClient, CashBoxClientCCSDto>(
    CashBoxClient::class.java, prefs, databaseCloudCacheServerDataSource,
    serverCloudCacheServerDataSource, dataMapper
),
    IBaseApiRepository<ClientsApi>, IBaseRepository<CashBoxClient>, ISyncRepositoryV2<CashBoxClientCCSDto> {

    /**
     * The session is cleared before the flag is set, so if clearSession throws, the flag stays
     * unset and the clear is retried on the next construction.
     */
    init {
        if (!prefs.getCASH_BOX_CLIENTMigration44()) {
            clearSession(sessionKey)
            prefs.setCASH_BOX_CLIENTMigration44()
        }
    }

    companion object {
        /**
         * Caps the total clients a search returns, shared between the card-number query and the
         * text query.
         */
        private const val SEARCH_LIMIT: Long = 100
    }

    override fun getApi(): ClientsApi {
        return sigmaRetrofit.createCCSApi(ClientsApi::class.java)
    }

    /**
     * toMutableMap hands the API a copy of params rather than the caller's map.
     */
    override fun loadFromApi(
        companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>
    ): Single<SyncResponse<CashBoxClientCCSDto>> {
        return getApi().getCashBoxClients(companyId, sellPointId, deviceId, params.toMutableMap())
    }

    override val entityType: EntityType
        get() {
        return EntityType.CashBoxClient
    }

    override val entityName = CASH_BOX_CLIENT

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<CashBoxClientCCSDto> {
        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
        // CashBoxClientCCSDto objects.
        val token = object : TypeToken<List<CashBoxClientCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }

    fun queryCashBoxClientById(clientId: UUID): CashBoxClient? {
        return cashBoxClientDao().queryForId(clientId)
    }

    fun queryClientByFirstPhoneNum(clientId: UUID): String {
        return databaseCloudCacheServerDataSource.queryFirstPhoneNum(clientId)
    }

    /**
     * Negative balances are only logged; every item, including those, still goes to the base
     * updateAll unchanged.
     */
    override fun updateAll(items: List<CashBoxClient>, catchExceptions: Boolean): Completable {
        // Report clients arriving with a negative bonus balance
        items.filter { cashBoxClient ->
            cashBoxClient.bonusBalance < 0
        }.forEach {
            SigmaAnalytics.logError("MOB-5187", "insert client with balance: ${it.bonusBalance}")
            timber().e("[MOB-5187] %s", it.toString())
        }
        return super.updateAll(items, catchExceptions)
    }

    private fun cashBoxClientDao(): ClientsDao {
        return qaslDatabase.getDao(ClientsDao::class.java)
    }

    private fun loyaltyCardDao(): LoyaltyCardDao {
        return qaslDatabase.getDao(LoyaltyCardDao::class.java)
    }

    private fun loyaltyCardDiscountDao(): LoyaltyCardDiscountValueDao {
        return qaslDatabase.getDao(LoyaltyCardDiscountValueDao::class.java)
    }

    /**
     * An empty query skips the card lookup and matches searchString with "%%", so this returns at
     * most SEARCH_LIMIT (100) non-deleted clients.
     */
    fun getAllLoyaltyClients(): List<LoyaltyClient> {
        return searchUsersWithLoyaltyCards(query = "")
    }

    @Suppress("MaxLineLength")
    fun searchUsersWithLoyaltyCards(
        query: String
    ): List<LoyaltyClient> {
        val clients = mutableListOf<CashBoxClient>()
        // A purely numeric query is also matched against loyalty card numbers
        if (query.isNotEmpty() && query.all { it.isDigit() }) {
            // Finds up to 100 non-deleted cards whose number contains the digits, then loads their
            // non-deleted owners in one IN query, so a client with several matching cards appears
            // once.
            val foundCards = loyaltyCardDao().queryBuilder().limit(SEARCH_LIMIT).where()
                .eq("isDeleted", false).and()
                .like("number", "%$query%").query()
                ?: emptyList()
            cashBoxClientDao().queryBuilder().limit(SEARCH_LIMIT).where()
                .eq("isDeleted", false).and()
                .`in`("UUID", foundCards.map { it.clientId }).query()?.let { foundClients ->
                    clients.addAll(foundClients)
                }
        }
        // Fills the remaining slots with a searchString match, bound through SelectArg and
        // excluding clients already found. For example, query "123" with 30 clients found by card
        // runs with limit 70 and notIn those 30 ids.
        if (clients.size < SEARCH_LIMIT) {
            cashBoxClientDao().queryBuilder().limit(SEARCH_LIMIT - clients.size).where()
                .eq("isDeleted", false).and()
                .like("searchString", SelectArg("%$query%")).and()
                .notIn("UUID", clients.map { it.id }).query()?.let { foundClients ->
                    clients.addAll(foundClients)
                }
        }
        val loyaltyCardDao = loyaltyCardDao()
        val loyaltyCardDiscountValueDao = loyaltyCardDiscountDao()
        // Up to two queries per client: the first non-deleted card, then, only if a card exists,
        // its first non-deleted discount value.
        return clients.map { cashBoxClient ->
            val loyaltyCard = loyaltyCardDao.queryBuilder().where()
                .eq("clientId", cashBoxClient.id).and()
                .eq("isDeleted", false).queryForFirst()
            val discountValue = if (loyaltyCard != null) {
                loyaltyCardDiscountValueDao
                    .queryBuilder()
                    .where()
                    .eq("loyaltyCard", loyaltyCard.id)
                    .and()
                    .eq("isDeleted", false)
                    .queryForFirst()
            } else {
                null
            }
            // Null text fields become empty strings; card fields and discount stay null without a
            // card, and the discount percent is converted to Float.
            LoyaltyClient(
                id = cashBoxClient.id,
                firstName = cashBoxClient.firstName.orEmpty(),
                lastName = cashBoxClient.lastName.orEmpty(),
                phone = cashBoxClient.phones.orEmpty(),
                email = cashBoxClient.email.orEmpty(),
                birthDate = cashBoxClient.birthDay,
                comment = cashBoxClient.comment.orEmpty(),
                data = cashBoxClient.customerData.orEmpty(),
                inn = cashBoxClient.customerInn.orEmpty(),
                balls = cashBoxClient.bonusBalance,
                cardNumber = loyaltyCard?.number,
                cardId = loyaltyCard?.id,
                cardCategoryId = loyaltyCard?.loyaltyCardCategory?.id,
                discount = discountValue?.discountPercent?.toFloat()
            )
        }
    }
}
