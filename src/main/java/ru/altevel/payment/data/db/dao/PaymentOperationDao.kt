/*
 * Runs ORMLite queries over stored payment operations: day windows filtered by type, device and
 * transaction method, lookups by external id or transport ticket, and order id lookups by
 * operation id. Each method builds its own query builder, so the methods share no state and need
 * no call order. Every method catches SQLException, logs it and returns an empty list or null, so
 * a caller cannot tell a failed query from one that matched nothing. The day methods read their
 * window from the first two elements of the timestamp array.
 */
package ru.altevel.payment.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException
import java.util.ArrayList
import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.utils.extensions.timber
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.data.db.model.PaymentOperation

import timber.log.Timber

class PaymentOperationDao constructor(
        connectionSource: ConnectionSource
) : QaslDao<PaymentOperation, UUID>(connectionSource, PaymentOperation::class.java) {

    /**
     * Returns payments and refunds whose createdDate lies in the inclusive range
     * timeStamps[0]..timeStamps[1], newest first; the array needs at least two elements, since a
     * shorter one throws outside the catch.
     */
    fun getHistoricalPaymentOperationForOneDay(timeStamps: LongArray): List<PaymentOperation> {
        val startTime = timeStamps[0]
        val endTime = timeStamps[1]
        val paymentOperations: MutableList<PaymentOperation> = ArrayList()
        try {
            val queryBuilder = queryBuilder()
            queryBuilder.orderBy("createdDate", false)
            // Both and-branches use the same date range, so the or comes down to: in range and
            // type is Payment or Refund.
            val where = queryBuilder.where()
            where.or(
                    where.and(
                            where.between("createdDate", startTime, endTime),
                            where.eq("type", PaymentOperationType.Payment)
                    ),
                    where.and(
                            where.between("createdDate", startTime, endTime),
                            where.eq("type", PaymentOperationType.Refund)
                    )
            )
            paymentOperations.addAll(query(queryBuilder.prepare()))
        } catch (e: SQLException) {
            timber().e(e)
        }
        return paymentOperations
    }

    /**
     * Reads only the order_id column of the row whose id is operationId; queryRawFirst gives the
     * first row's values as strings, so index 0 is that column, and no matching row yields null.
     */
    internal fun queryForOrderId(operationId: UUID): String? {
        val orderId: String?
        orderId = try {
            val result = queryBuilder().selectColumns("order_id").where().idEq(operationId).queryRawFirst()
            result?.get(0)
        } catch (e: SQLException) {
            timber().e(e)
            return null
        }
        return orderId
    }

    /**
     * Returns the order_id of the operation that this one points to through originalOperationId,
     * via the nested select in COMBO_ORDER_ID_QUERY; the operation's own order_id is not read.
     */
    fun queryOriginalOrderIdForComboOperations(operationId: UUID): String? {
        val orderId: String?
        try {
            val sql = String.format(COMBO_ORDER_ID_QUERY, operationId)
            // use closes the raw results after reading; firstOrNull keeps the first column of the
            // first row only, and gives null when the inner select finds nothing.
            orderId = queryRaw(sql, { _, resultColumns -> resultColumns[0] }).use { results -> results.firstOrNull() }
        } catch (e: SQLException) {
            timber().e(e)
            return null
        }
        timber().d("queryOriginalOrderIdForComboOperations: query: $operationId, result: $orderId")
        return orderId
    }

    /**
     * Lists every operation whose originalOperationId equals the given id, in no set order.
     */
    fun getOperationsByOriginalOperationId(originalOperationId: UUID): List<PaymentOperation> {
        val paymentOperations: MutableList<PaymentOperation> = ArrayList()
        try {
            paymentOperations.addAll(queryBuilder().where().eq("originalOperationId", originalOperationId).query())
        } catch (e: SQLException) {
            timber().e(e)
        }
        return paymentOperations
    }

    /**
     * Builds the day log: rows of the seven listed types, made on this device or with no device
     * recorded, not paid by card, and within the inclusive date range, newest first.
     */
    fun getLogOperationsForOneDay(timeStamps: LongArray, currentDeviceId: UUID): List<PaymentOperation> {
        val startTime = timeStamps[0]
        val endTime = timeStamps[1]
        val paymentOperations: MutableList<PaymentOperation> = ArrayList()
        try {
            val queryBuilder = queryBuilder()
            queryBuilder.orderBy("createdDate", false)
            // Under SQL three-valued logic, NOT (transactionMethod = Card) is not true for a NULL
            // transactionMethod, so rows with no method are left out as well.
            val where = queryBuilder.where()
            where.and(
                    where.or(
                            where.eq("type", PaymentOperationType.Payment),
                            where.eq("type", PaymentOperationType.Refund),
                            where.eq("type", PaymentOperationType.CashIn),
                            where.eq("type", PaymentOperationType.Collection),
                            where.eq("type", PaymentOperationType.Recalculate),
                            where.eq("type", PaymentOperationType.XReport),
                            where.eq("type", PaymentOperationType.ZReport)),
                    where.or(where.eq("deviceId", currentDeviceId), where.isNull("deviceId")),
                    where.and(
                            where.not().eq("transactionMethod", TransactionMethod.Card),
                            where.between("createdDate", startTime, endTime)
                    )
            )
            paymentOperations.addAll(query(queryBuilder.prepare()))
        } catch (e: SQLException) {
            timber().e(e)
        }
        return paymentOperations
    }

    fun queryForExtId(extId: String): List<PaymentOperation> {
        val result: MutableList<PaymentOperation> = ArrayList()
        var ext = extId
        // A numeric id is reformatted through Long, which drops leading zeros: "000123" becomes
        // "123"; text that does not parse stays as it is.
        val number = ext.toLongOrNull()
        if (number != null)
            ext = number.toString()
        // Это означает, что запрос будет искать все окончания подходящей строки
        val prefix = if (ext.length > 6) "%" else ""
        // Up to six characters match as a prefix and longer ones match anywhere: "123" gives
        // "123%", while "12345678" gives "%12345678%".
        val sqlQuery = "$prefix$ext%"
        var operations: List<PaymentOperation>? = null
        try {
            operations = query(queryBuilder().where().like("extId", sqlQuery).prepare())
        } catch (e: SQLException) {
            timber().e(e)
        }
        // operations stays null only when the query threw, which leaves the result empty.
        if (operations != null) {
            result.addAll(operations)
        }
        return result
    }

    /**
     * First matches the input as a substring of either the ticket number or the serial; only when
     * that finds nothing does it retry with the input split into serial and number.
     */
    fun queryForExtIdTransport(extId: String): List<PaymentOperation> {
        val result = arrayListOf<PaymentOperation>()
        val builder = "%$extId%"
        var operations: List<PaymentOperation>? = null
        try {
            operations = query(
                queryBuilder()
                    .where()
                    .like("transportTicketNumber", builder)
                    .or()
                    .like("transportTicketSerial", builder)
                    .prepare()
            )
            if (operations.isNullOrEmpty()) {
                //если не нашли, возможно пришло в формате "серия номер" с пробелом
                val number = extId.split(" ")
                // Only input with exactly one space splits into two parts: "AB 123456" needs
                // serial like %AB% and number like %123456% in the same row, and input with more
                // spaces gets no retry.
                if (number.size == 2) {
                    val builderNumber: String = "%${number[1]}%"
                    val builderSerial = "%${number[0]}%"
                    operations = query(
                        queryBuilder()
                            .where()
                            .like("transportTicketNumber", builderNumber)
                            .and()
                            .like("transportTicketSerial", builderSerial)
                            .prepare()
                    )
                }
            }
        } catch (e: SQLException) {
            // If the retry throws, operations still holds the empty first result; if the first
            // query throws, it stays null and the result is empty.
            Timber.e(e)
        }
        operations?.run { result.addAll(this) }
        return result;
    }

    companion object {

        /**
         * %s receives the operation UUID; the inner select finds that row's originalOperationId,
         * and the outer select returns the order_id of the row with that UUID.
         */
        private const val COMBO_ORDER_ID_QUERY = """
            SELECT 
                order_id 
            FROM
                t_payment_operation 
            WHERE 
                UUID IN (
                    SELECT 
                        originalOperationId 
                    FROM 
                        t_payment_operation 
                    WHERE 
                        UUID = '%s'
                )
        """
    }
}
