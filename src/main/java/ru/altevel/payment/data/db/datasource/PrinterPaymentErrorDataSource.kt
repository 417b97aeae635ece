/*
 * Wraps database access for printer payment error records, with a lookup by payment operation id
 * and an insert. Both go through the PrinterPaymentErrorDao taken from the injected QaslDatabase.
 */
package ru.altevel.payment.data.db.datasource

import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.payment.data.db.dao.PrinterPaymentErrorDao
import ru.altevel.payment.data.db.model.PrinterPaymentError

class PrinterPaymentErrorDataSource @Inject constructor(private val qaslDatabase: QaslDatabase) {

    /**
     * The DAO is fetched through getDao on every access instead of being kept in a field, so each
     * query asks QaslDatabase again.
     */
    private val printerPaymentErrorDao: PrinterPaymentErrorDao
        get() = qaslDatabase.getDao(PrinterPaymentErrorDao::class.java)

    /**
     * The result is nullable, so callers must handle a payment operation that has no stored
     * printer error.
     */
    fun queryPrinterPaymentErrorByPaymentOperationId(paymentOperationId: UUID): PrinterPaymentError? {
        return printerPaymentErrorDao.getByPaymentOperationId(paymentOperationId)
    }

    @Throws(SQLException::class)
    fun queryPrinterPaymentErrorCreate(printerPaymentError: PrinterPaymentError) {
        printerPaymentErrorDao.create(printerPaymentError)
    }
}
