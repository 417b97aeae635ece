/*
 * Gives the app one entry point for payment script queries. Each method forwards to a
 * PaymentScriptDao fetched from QaslDatabase on every call. The fiscal checks return false when no
 * script has that id.
 */
package ru.altevel.payment.data.db.datasource

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.payment.data.db.dao.PaymentScriptDao
import ru.altevel.payment.data.db.model.PaymentScript

class PaymentScriptDataSource @Inject constructor(private val qaslDatabase: QaslDatabase) {

    /**
     * Takes a non-null sell point id, although the DAO method accepts null.
     */
    fun queryAvailableScripts(sellPointId: UUID) =
            paymentScriptDao().getAvailableScripts(sellPointId)

    fun queryPaymentScriptById(paymentScriptId: UUID): PaymentScript? =
            paymentScriptDao().queryForId(paymentScriptId)

    fun queryPaymentScriptIsFiscal(paymentScriptId: UUID) =
            paymentScriptDao().isFiscal(paymentScriptId)

    fun queryPaymentScriptCashIsFiscal(paymentScriptId: UUID) =
            paymentScriptDao().isFiscalCashScript(paymentScriptId)


    /**
     * The cast expects the registered DAO for this class to be a PaymentScriptDao.
     */
    private fun paymentScriptDao() =
            qaslDatabase.getDao(PaymentScriptDao::class.java) as PaymentScriptDao
}
