/*
 * Converts one legacy shift record, given as a map of column names to values, into a new-model
 * Shift entity for the given cashier. Card and cash payment summaries arrive as Java-serialized
 * byte streams, and are deserialized into Shift.Payments to fill the per-method receipt and refund
 * fields. Optional money fields fall back to zero and pass through setMoneyScale. Keys read with
 * hard casts (cardPayments, cashPayments, UUID, isDeleted, number, isFiscal) throw if they are
 * missing or of another type.
 */
package ru.zenlalio.core.content.syncV2.shift

import java.io.ByteArrayInputStream
import java.math.BigDecimal
import java.util.UUID

import org.apache.commons.lang3.SerializationUtils

import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.base.utils.extensions.setMoneyScale

fun createNewShift(map: Map<String, Any?>, cashierId: UUID): ru.zenlalio.shift.data.db.model.Shift {
    // Both streams are cast and deserialized before the entity is built, so a bad payment blob
    // fails the whole conversion.
    val cardPayments = map["cardPayments"] as ByteArrayInputStream
    val cashPayments = map["cashPayments"] as ByteArrayInputStream
    val cardDeserialize = SerializationUtils.deserialize<Shift.Payments>(cardPayments)
    val cashDeserialize = SerializationUtils.deserialize<Shift.Payments>(cashPayments)
    val shiftV2 = ru.zenlalio.shift.data.db.model.Shift()
    // UUID.fromString throws on a malformed string, so a bad id also stops the conversion.
    shiftV2.id = UUID.fromString(map["UUID"] as String)
    shiftV2.isDeleted = map["isDeleted"] as Boolean
    // The status and both timestamps come from the moment of conversion, not from the legacy
    // record.
    shiftV2.syncStatusObject = SyncStatusObject.MODIFIED
    shiftV2.createdTimeStamp = System.currentTimeMillis()
    shiftV2.updatedTimeStamp = System.currentTimeMillis()
    shiftV2.number = map["number"] as String
    // A missing value, or one stored as another numeric type such as Int, becomes 0 here.
    shiftV2.openTime = (map["openTime"] as? Long) ?: 0L

    // A missing or non-positive close time means the shift is still open
    shiftV2.closeTime = ((map["closeTime"] as? Long) ?: -1L).let { if (it > 0L) it else -1L }

    shiftV2.cashierName = map["cashierName"] as? String
    shiftV2.cashierId = cashierId
    shiftV2.registerName = map["registerName"] as? String
    // Unlike cashierName and registerName, which stay null, a missing drive number becomes an
    // empty string.
    shiftV2.fiscalDriveNumber = (map["fiscalDriveNumber"] as? String) ?: ""
    // The source key is isFiscal, and it must be present as a Boolean.
    shiftV2.isFiscals = map["isFiscal"] as Boolean

    // For example, a missing total becomes BigDecimal.ZERO and is then rescaled by setMoneyScale.
    shiftV2.total = ((map["total"] as? BigDecimal) ?: BigDecimal.ZERO).setMoneyScale()

    shiftV2.openAmount = ((map["openAmount"] as? BigDecimal) ?: BigDecimal.ZERO).setMoneyScale()

    shiftV2.cashInTotal = ((map["cashInTotal"] as? BigDecimal) ?: BigDecimal.ZERO).setMoneyScale()

    shiftV2.collectionsTotal = ((map["collectionsTotal"] as? BigDecimal) ?: BigDecimal.ZERO).setMoneyScale()

    shiftV2.registerCash = ((map["registerCash"] as? BigDecimal) ?: BigDecimal.ZERO).setMoneyScale()

    shiftV2.registerCashActual = ((map["registerCashActual"] as? BigDecimal) ?: BigDecimal.ZERO).setMoneyScale()

    shiftV2.expenditureTotal = ((map["expenditureTotal"] as? BigDecimal) ?: BigDecimal.ZERO).setMoneyScale()

    shiftV2.receiptsTotal = ((map["receiptsTotal"] as? BigDecimal) ?: BigDecimal.ZERO).setMoneyScale()

    // Totals are rescaled while the counts are copied unchanged.
    shiftV2.cashReceiptsTotal = cashDeserialize.receiptsTotal.setMoneyScale()
    shiftV2.cashReceiptsNum = cashDeserialize.receiptsNum
    shiftV2.cashRefundsTotal = cashDeserialize.refundsTotal.setMoneyScale()
    shiftV2.cashRefundsNum = cashDeserialize.refundsNum

    shiftV2.cardReceiptsTotal = cardDeserialize.receiptsTotal.setMoneyScale()
    shiftV2.cardReceiptsNum = cardDeserialize.receiptsNum
    shiftV2.cardRefundsTotal = cardDeserialize.refundsTotal.setMoneyScale()
    shiftV2.cardRefundsNum = cardDeserialize.refundsNum
    // The legacy record has no breakdown by payment method, so every income, outcome and refund
    // split starts at unscaled zero.
    shiftV2.incomesCash = BigDecimal.ZERO
    shiftV2.incomesCard = BigDecimal.ZERO
    shiftV2.incomesAdvance = BigDecimal.ZERO
    shiftV2.incomesCredit = BigDecimal.ZERO

    shiftV2.outcomesCash = BigDecimal.ZERO
    shiftV2.outcomesCard = BigDecimal.ZERO
    shiftV2.outcomesAdvance = BigDecimal.ZERO
    shiftV2.outcomesCredit = BigDecimal.ZERO

    shiftV2.incomesRefundCash = BigDecimal.ZERO
    shiftV2.incomesRefundCard = BigDecimal.ZERO
    shiftV2.incomesRefundAdvance = BigDecimal.ZERO
    shiftV2.incomesRefundCredit = BigDecimal.ZERO

    shiftV2.outcomesRefundCash = BigDecimal.ZERO
    shiftV2.outcomesRefundCard = BigDecimal.ZERO
    shiftV2.outcomesRefundAdvance = BigDecimal.ZERO
    shiftV2.outcomesRefundCredit = BigDecimal.ZERO

    // Fiscal document counters also start at zero.
    shiftV2.fiscalDocumentsNumber = 0
    shiftV2.fiscalDocumentsUntransmitted = 0
    shiftV2.fiscalUntransmittedFrom = 0L

    return shiftV2
}
