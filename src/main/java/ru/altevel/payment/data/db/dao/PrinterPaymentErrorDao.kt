/*
 * Looks up the stored printer error for a payment operation. It builds an ORMLite where clause on
 * paymentOperationId, combined with an OR that also names the alco error code, and returns the
 * first matching row. A database error or no match both give null.
 */
package ru.altevel.payment.data.db.dao

import android.database.sqlite.SQLiteException

import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.payment.data.db.model.PrinterPaymentError

import timber.log.Timber

class PrinterPaymentErrorDao(connectionSource: ConnectionSource) : QaslDao<PrinterPaymentError, UUID>(connectionSource, PrinterPaymentError::class.java) {
    fun getByPaymentOperationId(paymentOperationId: UUID?): PrinterPaymentError? {
        try {
            val queryBuilder = queryBuilder()
            val where = queryBuilder.where()

            where.eq("paymentOperationId", paymentOperationId)

            where.and(
                    where,
                    where.or(
                            where.eq("paymentOperationId", paymentOperationId),
                            where.eq("printerErrorCode", PrinterPaymentError.ALCO_ERROR_CODE)
                    )
            )

            // queryForFirst returns only one row even when several match.
            val result = where.queryForFirst()
            if (result != null)
                return result

        } catch (e: SQLException) {
            // SQLException and SQLiteException are logged under the class name and then fall
            // through to the null return.
            Timber.tag(javaClass.simpleName).e(e)
        } catch (e: SQLiteException) {
            Timber.tag(javaClass.simpleName).e(e)
        }

        return null
    }
}
