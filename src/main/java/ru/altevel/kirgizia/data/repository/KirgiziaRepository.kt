/*
 * Fetches position, VAT and St catalogs from the OFD through hash-signed requests, caches them in
 * local ORMLite tables (VATs and Sts also in fiscal storage), and uploads tax settings to the
 * company API. Each load method builds a request hash, calls the network data source, unwraps the
 * response envelope, verifies its hash and decodes the data with Gson. A load returns an empty
 * model when the update time matches the one saved in preferences. The addOrUpdate methods replace
 * a whole table and then record the new update time, which is what that comparison reads on the
 * next load. The query methods read the DAOs or the printer preferences directly.
 */
package ru.altevel.kirgizia.data.repository

import com.google.gson.Gson
import com.j256.ormlite.table.TableUtils

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.di.PerApp
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.kirgizia.data.api.KirgiziaTaxesApi
import ru.altevel.kirgizia.data.dao.KirgiziaPositionDao
import ru.altevel.kirgizia.data.dao.KirgiziaStDao
import ru.altevel.kirgizia.data.dao.KirgiziaVatDao
import ru.altevel.kirgizia.data.datasource.IKirgiziaNetworkDataSource
import ru.altevel.kirgizia.data.datasource.KirgiziaPreferencesHelper
import ru.altevel.kirgizia.data.model.db.KirgiziaPosition
import ru.altevel.kirgizia.data.model.db.KirgiziaSt
import ru.altevel.kirgizia.data.model.db.KirgiziaVat
import ru.altevel.kirgizia.data.model.network.KirgiziaPositionsResponseData
import ru.altevel.kirgizia.data.model.network.KirgiziaStResponseData
import ru.altevel.kirgizia.data.model.network.KirgiziaVatResponseData
import ru.altevel.kirgizia.data.model.network.NetworkKirgiziaResponse
import ru.altevel.kirgizia.data.model.network.SalesTax
import ru.altevel.kirgizia.data.model.network.ValueAddedTax
import ru.altevel.kirgizia.domain.usecase.FiscalStorage
import ru.altevel.kirgizia.domain.usecase.HashProvider

@PerApp
class KirgiziaRepository @Inject constructor(
        private val qaslDatabase: QaslDatabase,
        private val networkDataSource: IKirgiziaNetworkDataSource,
        private val prefsHelper: KirgiziaPreferencesHelper,
        private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        private val hashProvider: HashProvider,
        private val sigmaRetrofit: SigmaRetrofit,
        private val fiscalStorage: FiscalStorage,
        private val printerPreferencesHelper: PrinterPreferencesHelper,
) : IBaseApiRepository<KirgiziaTaxesApi> {

    /**
     * The three load methods share this instance to turn the verified data string into their
     * response models.
     */
    private val gson: Gson = Gson()

    /**
     * The put methods call this on every invocation rather than holding the API in a field.
     */
    override fun getApi(): KirgiziaTaxesApi = sigmaRetrofit.createRestApi(KirgiziaTaxesApi::class.java)

    /**
     * The request hash covers regnum, offset, size and dateMillis, but not fn. checkResponseHash
     * is a Completable, so toSingleDefault emits the decoded data only when the check completes
     * and passes on its error otherwise. Example: if the saved positionsUpdateTime is 1000 and the
     * response reports 1000, the caller gets an empty model; if it reports 1200, the caller gets
     * the full response.
     */
    fun loadAllPositionsFromOfd(
            fn: String,
            regnum: String,
            offset: Int,
            size: Int,
            dateMillis: Long,
    ): Single<KirgiziaPositionsResponseData> =
            hashProvider.getRequestHash(regnum, offset, size, dateMillis)
                    .flatMap { hash -> networkDataSource.kirgiziaApi().getAvailablePositions(fn, regnum, offset, size, dateMillis, hash) }
                    .map { response -> NetworkKirgiziaResponse.fromJson(response) }
                    .flatMap { r -> hashProvider.checkResponseHash(r.data, r.hash).toSingleDefault(gson.fromJson(r.data, KirgiziaPositionsResponseData::class.java)) }
                    // an unchanged update time yields empty data
                    .map { r -> if (r.updateTime == prefsHelper.positionsUpdateTime) KirgiziaPositionsResponseData() else r }

    /**
     * The pipeline is the same as for positions, but the update time is compared with
     * vatsUpdateTime.
     */
    fun loadAllVatsFromOfd(
            fn: String,
            regnum: String,
            offset: Int,
            size: Int,
            dateMillis: Long
    ): Single<KirgiziaVatResponseData> =
            hashProvider.getRequestHash(regnum, offset, size, dateMillis)
                    .flatMap { hash -> networkDataSource.kirgiziaApi().getAvailableVat(fn, regnum, offset, size, dateMillis, hash) }
                    .map { NetworkKirgiziaResponse.fromJson(it) }
                    .flatMap { r -> hashProvider.checkResponseHash(r.data, r.hash).toSingleDefault(gson.fromJson(r.data, KirgiziaVatResponseData::class.java)) }
                    .map { r -> if (r.updateTime == prefsHelper.vatsUpdateTime) KirgiziaVatResponseData() else r }

    /**
     * The pipeline is the same as for positions, but the update time is compared with
     * stsUpdateTime.
     */
    fun loadAllStsFromOfd(
            fn: String,
            regnum: String,
            offset: Int,
            size: Int,
            dateMillis: Long
    ): Single<KirgiziaStResponseData> =
            hashProvider.getRequestHash(regnum, offset, size, dateMillis)
                    .flatMap { hash -> networkDataSource.kirgiziaApi().getAvailableSt(fn, regnum, offset, size, dateMillis, hash) }
                    .map { NetworkKirgiziaResponse.fromJson(it) }
                    .flatMap { r -> hashProvider.checkResponseHash(r.data, r.hash).toSingleDefault(gson.fromJson(r.data, KirgiziaStResponseData::class.java)) }
                    .map { r -> if (r.updateTime == prefsHelper.stsUpdateTime) KirgiziaStResponseData() else r }

    /**
     * The company id is read from account preferences at call time, so the upload goes to
     * whichever company is current.
     */
    fun putValueAddedTaxes(valueAddedTaxes: Set<ValueAddedTax>): Completable {
        val companyId: String = accountInfoPreferencesHelper.companyId
        return getApi().putValueAddedTaxes(companyId, valueAddedTaxes)
    }

    /**
     * Uploads the sales-tax set under the current company id, in the same way as the VAT upload.
     */
    fun putSalesTaxes(salesTaxes: Set<SalesTax>): Completable {
        val companyId: String = accountInfoPreferencesHelper.companyId
        return getApi().putSalesTaxes(companyId, salesTaxes)
    }

    /**
     * The categories are sent as a list in the given order, unlike the two set-based uploads.
     */
    fun putTaxationCategoryIndexes(taxationCategoryIndexes: List<PaymentObjectType>): Completable {
        val companyId: String = accountInfoPreferencesHelper.companyId
        return getApi().putTaxationCategoryIndexes(companyId, taxationCategoryIndexes)
    }

    /**
     * An empty list does nothing: the table and the saved update time stay as they are, so an
     * empty result from a load never wipes the cache. The table is cleared before inserting and
     * the time is saved last. If an insert throws, the time is not advanced and the next load with
     * the same time is not filtered out.
     */
    fun addOrUpdatePositions(positions: List<KirgiziaPosition>, updateTime: Long) {
        if (positions.isNotEmpty()) {
            val  positionDao: KirgiziaPositionDao = kirgiziaPositionDao()
            deleteAllPositions()
            for (position in positions) {
                positionDao.createOrUpdate(position)
            }
            prefsHelper.positionsUpdateTime = updateTime
        }
    }

    fun addOrUpdateSts(sts: List<KirgiziaSt>, updateTime: Long) {
        if (sts.isNotEmpty()) {
            // Fiscal storage is written before the table is cleared, so if writeSts throws, the
            // table and the saved update time are left unchanged.
            fiscalStorage.writeSts(sts, updateTime)

            val stDao: KirgiziaStDao = kirgiziaStDao()
            deleteAllSts()
            for (st in sts) {
                stDao.createOrUpdate(st)
            }
            prefsHelper.stsUpdateTime = updateTime
        }
    }

    fun addOrUpdateVats(vats: List<KirgiziaVat>, updateTime: Long) {
        if (vats.isNotEmpty()) {
            // As with Sts, fiscal storage is written first, so a failure there leaves the VAT
            // table and vatsUpdateTime unchanged.
            fiscalStorage.writeVats(vats, updateTime)

            val vatDao: KirgiziaVatDao = kirgiziaVatDao()
            deleteAllVats()
            for (vat in vats) {
                vatDao.createOrUpdate(vat)
            }
            prefsHelper.vatsUpdateTime = updateTime
        }
    }

    fun queryAllPositions(): List<KirgiziaPosition> {
        return kirgiziaPositionDao().queryForAll()
    }

    fun queryAllSts(): List<KirgiziaSt> {
        return kirgiziaStDao().queryForAll()
    }

    /**
     * Taxation categories come from printer preferences, not from a database table.
     */
    fun queryAllTaxationCategories(): List<PaymentObjectType> {
        return printerPreferencesHelper.paymentObjectTypes
    }

    fun queryAllVats(): List<KirgiziaVat> {
        return kirgiziaVatDao().queryForAll()
    }

    /**
     * Filters on the kg_code column and returns the first matching row from the VAT table.
     */
    fun getVatByCode(code: Int): KirgiziaVat {
        return kirgiziaVatDao().queryBuilder()
                .where()
                .eq("kg_code", code)
                .queryForFirst()
    }

    /**
     * Filters on the kg_code column of the St table in the same way as getVatByCode.
     */
    fun getStByCode(code: Int): KirgiziaSt {
        return kirgiziaStDao().queryBuilder()
                .where()
                .eq("kg_code", code)
                .queryForFirst()
    }

    /**
     * The DAO is looked up from qaslDatabase on each call, and the add, query and delete helpers
     * all go through these accessors.
     */
    private fun kirgiziaPositionDao(): KirgiziaPositionDao =
            qaslDatabase.getDao(KirgiziaPositionDao::class.java)

    private fun kirgiziaStDao(): KirgiziaStDao = qaslDatabase.getDao(KirgiziaStDao::class.java)

    private fun kirgiziaVatDao(): KirgiziaVatDao = qaslDatabase.getDao(KirgiziaVatDao::class.java)

    /**
     * clearTable removes every row but keeps the table itself, so the inserts that follow in
     * addOrUpdatePositions can run directly.
     */
    private fun deleteAllPositions() {
        TableUtils.clearTable(kirgiziaPositionDao().connectionSource, KirgiziaPosition::class.java)
    }

    /**
     * Empties the St table using the connection source taken from its DAO.
     */
    private fun deleteAllSts() {
        TableUtils.clearTable(kirgiziaStDao().connectionSource, KirgiziaSt::class.java)
    }

    /**
     * Empties the VAT table using the connection source taken from its DAO.
     */
    private fun deleteAllVats() {
        TableUtils.clearTable(kirgiziaVatDao().connectionSource, KirgiziaVat::class.java)
    }
}
