/*
 * Declares the data access that payment operations need. It covers creating operations, printer
 * errors and historical timestamps, and looking up operations, payment scripts and menu data by id
 * or external id. It also covers fetching operations for one day and loading operations by
 * timestamps as a Single. It inherits the base repository contract for PaymentOperation and the
 * sync contract for its network transfer object.
 */
package ru.altevel.payment.data.repository

import io.reactivex.Single

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.payment.data.db.model.HistoricalTimeStamp
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.data.db.model.PaymentScript
import ru.altevel.payment.data.db.model.PrinterPaymentError
import ru.altevel.payment.data.network.model.PaymentOperationCCSDto

/**
 * Silences the lint warning about the number of functions in this interface.
 */
@Suppress("TooManyFunctions")
interface IPaymentOperationRepository : IBaseRepository<PaymentOperation>,
    ISyncRepositoryV2<PaymentOperationCCSDto> {

    @Throws(SQLException::class)
    fun queryPaymentOperationCreate(paymentOperation: PaymentOperation)

    @Throws(SQLException::class)
    fun queryPrinterPaymentErrorCreate(printerPaymentError: PrinterPaymentError)

    /**
     * Single-item lookups by id return null when nothing matches, while lookups by original or
     * external id return a list that may be empty.
     */
    fun queryPrinterPaymentErrorByPaymentOperationId(paymentOperationId: UUID): PrinterPaymentError?

    fun queryPaymentOperationsByOriginalOperationId(paymentOperationId: UUID): List<PaymentOperation>

    fun queryPaymentOperationByExtId(extId: String): List<PaymentOperation>

    fun queryPaymentOperationByExtIdTransport(extId: String): List<PaymentOperation>

    @Throws(SQLException::class)
    fun queryHistoricalTimeStampCreate(historicalTimeStamp: HistoricalTimeStamp)

    fun queryHistoricalTimeStampByTime(timeStamp: Long): Boolean

    fun queryPaymentScriptById(paymentScriptId: UUID): PaymentScript?

    fun queryPaymentScriptIsFiscal(paymentScriptId: UUID): Boolean

    /**
     * Unlike the nullable lookups, the default cash and card script queries promise a non-null
     * PaymentScript for the given fiscal flag.
     */
    fun queryDefaultCashPaymentScripts(fiscal: Boolean): PaymentScript

    fun queryDefaultCardPaymentScripts(fiscal: Boolean): PaymentScript

    fun queryGetHistoricalPaymentOperationForOneDay(timeStamp: LongArray): List<PaymentOperation>

    fun queryGetLogPaymentOperationForOneDay(timeStamp: LongArray, deviceId: UUID): List<PaymentOperation>

    fun queryPaymentOperationById(paymentOperationId: UUID): PaymentOperation?

    fun queryProductUnitWithId(id: UUID): ProductUnit?

    fun queryMenuProductById(menuProductId: UUID): MenuProduct?

    fun getMenuProductMenuModifierGroupLink(
        menuProduct: MenuProduct,
        menuModifierGroupId: UUID
    ): List<MenuProductMenuModifierGroupLink>

    fun getMenuModifierById(id: UUID): MenuModifier?

    fun loadAndSaveByTimestamps(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        timestamps: List<Long>
    ): Single<List<Long>>
}
