/*
 * Seeds a fixed set of payment scripts and answers lookups about them. createPaymentScripts writes
 * five scripts with fixed UUIDs through createIfNotExists. getAvailableScripts filters scripts
 * first in SQL on their active, default and deleted flags, then in memory by sell point and
 * method. isFiscal and isFiscalCashScript load one script by id and read its fiscalRecords flag.
 */
package ru.altevel.payment.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.data.db.model.PaymentScript

import timber.log.Timber

class PaymentScriptDao(connectionSource: ConnectionSource) : QaslDao<PaymentScript, UUID>(connectionSource,
    PaymentScript::class.java) {

    /**
     * Each script is built and inserted in its own try block, so an exception from one insert is
     * discarded and the remaining inserts still run. All five scripts are active and default. Only
     * the non-fiscal cash script has fiscalRecords set to false.
     */
    fun createPaymentScripts() {

        try {
            val script = PaymentScript()
            // The UUID is fixed, so every run addresses the same row id for this script.
            script.id = UUID.fromString("c83773b8-d2cc-41cb-9170-a0d7a6fff479")
            script.name = "Наличные"
            script.method = TransactionMethod.Cash
            script.isActive = true
            script.isDefault = true
            script.fiscalRecords = true

            createIfNotExists(script)
        } catch (e: Exception) {
        }

        try {
            val script = PaymentScript()
            script.id = UUID.fromString("d25299a1-dabd-4aee-95ef-3981f01ea6af")
            script.name = "Карта"
            script.method = TransactionMethod.Card
            script.isActive = true
            script.isDefault = true
            script.fiscalRecords = true

            createIfNotExists(script)
        } catch (e: Exception) {
        }

        try {
            val script = PaymentScript()
            script.id = UUID.fromString("8f11ce41-2ba4-4518-80ea-88386194c41b")
            script.name = "Комбооплата"
            script.method = TransactionMethod.Combo
            script.isActive = true
            script.isDefault = true
            script.fiscalRecords = true

            createIfNotExists(script)
        } catch (e: Exception) {
        }

        try {
            val script = PaymentScript()
            script.id = UUID.fromString("7ef0bcf5-63dc-4d17-b67f-1d0b17cd6dde")
            script.name = "Наличные (нефискальный)"
            script.method = TransactionMethod.Cash
            script.isActive = true
            script.isDefault = true
            // With fiscalRecords false, isFiscal and isFiscalCashScript return false for this cash
            // script.
            script.fiscalRecords = false

            createIfNotExists(script)
        } catch (e: Exception) {
        }

        try {
            val script = PaymentScript()
            script.id = UUID.fromString("e4b89aae-3399-4edb-96e8-6070bb1667fc")
            script.name = "QR-код СБП"
            script.method = TransactionMethod.QrCode
            script.isActive = true
            script.isDefault = true
            script.fiscalRecords = true

            createIfNotExists(script)
        } catch (e: Exception) {
        }
    }

    /**
     * The SQL filter keeps rows where (isActive or isDefault) and (isDeleted is null or false). On
     * SQLException the error is logged and the list stays empty, so callers get an empty list
     * instead of an exception.
     */
    fun getAvailableScripts(sellPointId: UUID?): MutableList<PaymentScript> {

        val availableScripts = mutableListOf<PaymentScript>()

        val paymentScriptBuilder = queryBuilder()
        val where = paymentScriptBuilder.where()

        try {

            where.and(
                where.or(
                    where.eq("isActive", true),
                    where.eq("isDefault", true)
                ),
                where.or(
                    where.isNull("isDeleted"),
                    where.eq("isDeleted", false)
                )
            )

            availableScripts.addAll(query(paymentScriptBuilder.prepare()))

        } catch (e: SQLException) {
            Timber.tag(javaClass.simpleName).e(e)
        }

        val iterator = availableScripts.iterator()
        while (iterator.hasNext()) {
            val paymentScript = iterator.next()

            val scriptSellPointIds = paymentScript.sellPointIds

            // A null or empty sellPointIds means the script applies to every sell point. A
            // non-empty list must contain the given id. For example, with sellPointIds = [A], an A
            // argument keeps the script, and a B argument removes it.
            if (scriptSellPointIds?.isNotEmpty() == true && !scriptSellPointIds.contains(sellPointId)) {
                iterator.remove()
                continue
            }

            // MobilePaymentMTS scripts are removed whatever their sell points are.
            if (paymentScript.method == TransactionMethod.MobilePaymentMTS) {
                iterator.remove()
            }
        }

        return availableScripts
    }

    /**
     * Returns true only when the script exists, its method is Cash and fiscalRecords is true. A
     * null id or a missing row gives false, and a null fiscalRecords makes the !! throw.
     */
    fun isFiscalCashScript(id: UUID?): Boolean {
        if (id == null)
            return false
        val script = this.queryForId(id) as PaymentScript?
        return if (script != null && script.method == TransactionMethod.Cash) {
            script.fiscalRecords!!
        } else false
    }

    /**
     * Same as isFiscalCashScript but without the Cash check, so any method counts.
     */
    fun isFiscal(id: UUID?): Boolean {
        if (id == null)
            return false
        val script = this.queryForId(id) as PaymentScript?
        return if (script != null) {
            script.fiscalRecords!!
        } else false
    }
}
