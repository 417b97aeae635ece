/*
 * Keeps the local VAT, sales-tax and position tables in step with remote sources and answers tax
 * lookups and price splits from them. The refresh methods load rows from the OFD calls, map them,
 * store them with the response's updateTime, and report whether any rows came back. The send
 * methods read the stored tables and upload them, retrying after HTTP not-auth errors. The lookup
 * methods read the repository directly, and the two pricing functions separate the sales-tax share
 * out of a gross amount.
 */
package ru.altevel.kirgizia.domain.usecase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.extensions.isHttpNotAuth
import ru.altevel.base.utils.extensions.safeDelayIo
import ru.altevel.base.utils.extensions.timber
import ru.altevel.kirgizia.data.exception.EmptyPositionsException
import ru.altevel.kirgizia.data.exception.EmptyStTable
import ru.altevel.kirgizia.data.exception.EmptyVatTable
import ru.altevel.kirgizia.data.exception.RefreshPositionsException
import ru.altevel.kirgizia.data.exception.RefreshStsException
import ru.altevel.kirgizia.data.exception.RefreshVatsException
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper
import ru.altevel.kirgizia.data.model.db.KirgiziaPosition
import ru.altevel.kirgizia.data.model.db.KirgiziaSt
import ru.altevel.kirgizia.data.model.db.KirgiziaVat
import ru.altevel.kirgizia.data.repository.KirgiziaRepository
import ru.altevel.kirgizia.domain.exceptions.KgNotSupportedTaxationCategoryException
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel

class KirgiziaUseCase @Inject constructor(
    private val repository: KirgiziaRepository,
    private val dataMapper: KirgiziaDataMapper,
    private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper
) {

    /**
     * Requests offset 0 with limit Int.MAX_VALUE, stamped with the current time, and emits true
     * only if at least one position was mapped. Any failure from loading, mapping or storing is
     * logged and replaced by RefreshPositionsException, so the original cause does not reach
     * subscribers.
     */
    fun refreshPositions(fn: String, regnum: String): Single<Boolean> =
        repository.loadAllPositionsFromOfd(fn, regnum, 0, Int.MAX_VALUE, System.currentTimeMillis())
            .map {
                with(it) {
                    // A null resultList is treated as empty, so addOrUpdatePositions still runs
                    // with an empty list and the response's updateTime.
                    val list = (this.resultList ?: emptyList()).map { it.map() }
                    repository.addOrUpdatePositions(list, updateTime)
                    list.isNotEmpty()
                }
            }
            .onErrorResumeNext {
                timber().e(it)
                Single.error(RefreshPositionsException())
            }

    private fun checkVats() {
        if (repository.queryAllVats().isEmpty()) {
            throw EmptyVatTable()
        }
    }

    private fun checkSts() {
        if (repository.queryAllSts().isEmpty()) {
            throw EmptyStTable()
        }
    }

    private fun checkPositions() {
        if (repository.queryAllPositions().isEmpty()) {
            throw EmptyPositionsException()
        }
    }

    /**
     * The checks run at subscribe time in the order VAT, sales tax, positions. The first empty
     * table ends the Completable with its exception, and the checks after it are skipped.
     */
    fun checkKirgiziaTables(): Completable = Completable.fromAction {
        checkVats()
        checkSts()
        checkPositions()
    }

    fun sendAllTaxesToServer(): Completable {
        // The company id and both table snapshots are read when this method is called, not on
        // subscription. A malformed id therefore throws here, and a retry resends the same data.
        val companyId = UUID.fromString(accountInfoPreferencesHelper.getCompanyId())
        // Sales taxes are sent only after the VAT upload completes. A retry resubscribes the whole
        // chain, so the VATs are sent again.
        return repository.putValueAddedTaxes(
            dataMapper.toNetworkKirgiziaVat(repository.queryAllVats(), companyId)
        )
            .andThen(
                repository.putSalesTaxes(
                    dataMapper.toNetworkKirgiziaSt(repository.queryAllSts(), companyId)
                )
            )
            .retryWhen { it.retryIfNotAuth() }
    }

    /**
     * For each HTTP not-auth error, one item is emitted after a one-second delay, which makes
     * retryWhen resubscribe. Any other error is passed on and ends the stream.
     */
    private fun Flowable<Throwable>.retryIfNotAuth(): Flowable<String> {
        return flatMap {
            if (it.isHttpNotAuth()) {
                return@flatMap Flowable.just("")
                    .safeDelayIo(1L, TimeUnit.SECONDS)
            } else return@flatMap Flowable.error(it)
        }
    }

    fun sendTaxationCategoryToServer(): Completable = repository.putTaxationCategoryIndexes(
        taxationCategoryIndexes = repository.queryAllTaxationCategories()
    ).retryWhen { it.retryIfNotAuth() }

    fun refreshVats(fn: String, regnum: String): Single<Boolean> =
        repository.loadAllVatsFromOfd(fn, regnum, 0, Int.MAX_VALUE, System.currentTimeMillis())
            .map {
                with(it) {
                    val list = (this.resultList ?: emptyList()).map { it.map() }
                    repository.addOrUpdateVats(list, updateTime)
                    list.isNotEmpty()
                }
            }
            .onErrorResumeNext {
                timber().e(it)
                Single.error(RefreshVatsException())
            }

    fun refreshSts(fn: String, regnum: String): Single<Boolean> =
        repository.loadAllStsFromOfd(fn, regnum, 0, Int.MAX_VALUE, System.currentTimeMillis())
            .map {
                with(it) {
                    val list = (this.resultList ?: emptyList()).map { it.map() }
                    repository.addOrUpdateSts(list, updateTime)
                    list.isNotEmpty()
                }
            }
            .onErrorResumeNext {
                timber().e(it)
                Single.error(RefreshStsException())
            }

    fun getAllPositions(): Single<List<KirgiziaPosition>> =
        Single.fromCallable { repository.queryAllPositions() }

    fun getAllVats(): Single<List<KirgiziaVat>> =
        Single.fromCallable { repository.queryAllVats() }

    fun getAllSts(): Single<List<KirgiziaSt>> =
        Single.fromCallable { repository.queryAllSts() }

    /**
     * Matches on the Money.formatKgTax text of both rates rather than on BigDecimal equality. The
     * first match wins, and null is returned when nothing matches.
     */
    fun getVatByRate(rate: BigDecimal): KirgiziaVat? =
        repository.queryAllVats()
            .firstOrNull { Money.formatKgTax(rate) == Money.formatKgTax(it.rate) }

    fun getVatByCode(code: Int): KirgiziaVat =
        repository.getVatByCode(code)

    /**
     * The name must already be in the same formatted form as Money.formatKgTax produces for a
     * rate. Otherwise no sales tax is found and null is returned.
     */
    fun getStByName(name: String?): KirgiziaSt? =
        repository.queryAllSts()
            .firstOrNull { name == Money.formatKgTax(it.rate) }

    fun getStByCode(code: Int): KirgiziaSt =
        repository.getStByCode(code)

    fun getAllTaxationCategories(): Single<List<PaymentObjectType>> =
        Single.fromCallable { repository.queryAllTaxationCategories() }

    /**
     * All three rate lookups run inside fromCallable, so they happen only when the Single is
     * subscribed.
     */
    fun getCatalogModel(position: KirgiziaPosition): Single<CatalogPositionModel> = Single.fromCallable {
        CatalogPositionModel.map(
            position = position,
            vatRate = repository.getVatByCode(position.vatCode).rate,
            cashStRate = repository.getStByCode(position.cashStCode).rate,
            cardStRate = repository.getStByCode(position.cardStCode).rate
        )
    }

    /**
     * Loads the supported categories and fails with KgNotSupportedTaxationCategoryException if the
     * given type is not among them.
     */
    fun checkKgTaxationCategory(paymentObjectType: PaymentObjectType): Completable =
        getAllTaxationCategories()
            .flatMapCompletable { taxationCategories ->
                Completable.fromAction {
                    if (paymentObjectType !in taxationCategories) {
                        throw KgNotSupportedTaxationCategoryException()
                    }
                }
            }

    /**
     * Removes the sales tax share from a price that includes both VAT and sales tax.
     */
    fun correctPriceBySt(st: BigDecimal?, tax: BigDecimal?, price: BigDecimal?): BigDecimal {
        // If any input is null, the result is zero. Example: tax 12, st 2, price 114 gives sum
        // 114, percent 1.0000000000, outSt 2.00, and a result of 112.00.
        return if (st != null && tax != null && price != null) {
            val sum = 100.toBigDecimal()
                .plus(tax) // vat
                .plus(st) // st
            val percent = price
                .divide(sum, 10, RoundingMode.HALF_UP)
            val outSt = st
                .multiply(percent) // st out
                .setScale(2, RoundingMode.HALF_UP)
            timber().i("correctPriceBySt st=$st tax=$tax price=$price sum=$sum percent=$percent val=$outSt")
            price.subtract(outSt)
        } else {
            BigDecimal.ZERO
        }
    }

    /**
     * Returns the sales-tax share of the discounted line total, not a corrected discount. If any
     * nullable input is null, the result is zero.
     */
    fun correctDiscount(
        st: KirgiziaSt?,
        tax: KirgiziaVat?,
        price: BigDecimal?,
        quantity: BigDecimal?,
        discount: BigDecimal
    ): BigDecimal {
        return if (st != null && tax != null && price != null && quantity != null) {
            val priceQuantity = price * quantity
            val sumAfterVat = priceQuantity - discount
            // Example: price 57, quantity 2, discount 0, VAT 12, sales tax 2 gives sumAfterVat 114
            // and correctedPrice 112.00, so 2.00 is returned.
            val correctedPrice = correctPriceBySt(st.rate, tax.rate, sumAfterVat)
            sumAfterVat - correctedPrice
        } else {
            BigDecimal.ZERO
        }
    }

}
