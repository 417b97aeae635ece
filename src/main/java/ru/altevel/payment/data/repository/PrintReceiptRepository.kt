/*
 * Gives read-only lookups by id for payment scripts, menu products and printer payment errors.
 * Each lookup is delegated to one local data source, and the class keeps no state besides those
 * sources. It duplicates three queries that PaymentOperationRepository also offers, without that
 * class's sync machinery.
 */
package ru.altevel.payment.data.repository

import java.util.UUID

import javax.inject.Inject

import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource
import ru.altevel.payment.data.db.datasource.PrinterPaymentErrorDataSource
import ru.altevel.payment.data.db.model.PaymentScript
import ru.altevel.payment.data.db.model.PrinterPaymentError

class PrintReceiptRepository @Inject constructor(
        private val paymentScriptDataSource: PaymentScriptDataSource,
        private val menuAndProductsQueriesDbSource: MenuAndProductsQueriesDbSource,
        private val printersAndChecksQueriesDbSource: PrinterPaymentErrorDataSource
){

    /**
     * Declared nullable, as in PaymentOperationRepository, so callers must handle a missing
     * script.
     */
    fun queryPaymentScriptById(paymentScriptId: UUID): PaymentScript? {
        return paymentScriptDataSource.queryPaymentScriptById(paymentScriptId)
    }

    /**
     * Nullable result is passed through unchanged, so callers must handle an unknown product id.
     */
    fun queryMenuProductById(menuProductId: UUID): MenuProduct? {
        return menuAndProductsQueriesDbSource.queryMenuProductById(menuProductId)
    }

    /**
     * Returns the data source's nullable result as is, so a payment operation with no recorded
     * printer error has to be handled by the caller.
     */
    fun queryPrinterPaymentErrorByPaymentOperationId(paymentOperationId: UUID): PrinterPaymentError? {
        return printersAndChecksQueriesDbSource.queryPrinterPaymentErrorByPaymentOperationId(paymentOperationId)
    }
}
