/*
 * Holds one shift's cash-register counters as exchanged over the network: money amounts as
 * BigDecimal, receipt and refund counts as Int, and per-payment-kind incomes, outcomes and their
 * refunds for cash, card, advance and credit. The same property names work as JSON keys for both
 * Gson, through SerializedName, and Jackson, which also skips unknown keys instead of failing. The
 * class has no methods; callers build or read it field by field.
 */
package ru.zenlalio.shift.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * Only id and shiftId lack defaults, so Kotlin callers must pass both, though shiftId may be null.
 * Other totals and counts start at zero, and the income and outcome splits may later be set to
 * null. The generated equals uses BigDecimal.equals, which compares scale: a total of 1.0 differs
 * from 1.00, so two otherwise identical objects are unequal. Because every field is a var,
 * changing one after insertion into a hash-based set or map changes its hashCode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShiftCounterCCSDto(
    @SerializedName("id")
    var id: UUID,
    @SerializedName("shiftId")
    var shiftId: UUID?,
    @SerializedName("total")
    var total: BigDecimal = BigDecimal.ZERO,
    @SerializedName("openAmount")
    var openAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("cashInTotal")
    var cashInTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("collectionsTotal")
    var collectionsTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("registerCash")
    var registerCash: BigDecimal = BigDecimal.ZERO,
    @SerializedName("registerCashActual")
    var registerCashActual: BigDecimal = BigDecimal.ZERO,
    @SerializedName("receiptsTotal")
    var receiptsTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("expenditureTotal")
    var expenditureTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("cashReceiptsTotal")
    var cashReceiptsTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("cashReceiptsNum")
    var cashReceiptsNum: Int = 0,
    @SerializedName("cashRefundsTotal")
    var cashRefundsTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("cashRefundsNum")
    var cashRefundsNum: Int = 0,
    @SerializedName("cardReceiptsTotal")
    var cardReceiptsTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("incomesCash")
    var incomesCash: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("incomesCard")
    var incomesCard: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("incomesAdvance")
    var incomesAdvance: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("incomesCredit")
    var incomesCredit: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("cardReceiptsNum")
    var cardReceiptsNum: Int = 0,
    @SerializedName("cardRefundsTotal")
    var cardRefundsTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("cardRefundsNum")
    var cardRefundsNum: Int = 0,
    @SerializedName("outcomesCash")
    var outcomesCash: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("outcomesCard")
    var outcomesCard: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("outcomesAdvance")
    var outcomesAdvance: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("outcomesCredit")
    var outcomesCredit: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("incomesRefundCash")
    var incomesRefundCash: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("incomesRefundCard")
    var incomesRefundCard: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("incomesRefundAdvance")
    var incomesRefundAdvance: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("incomesRefundCredit")
    var incomesRefundCredit: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("outcomesRefundCash")
    var outcomesRefundCash: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("outcomesRefundCard")
    var outcomesRefundCard: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("outcomesRefundAdvance")
    var outcomesRefundAdvance: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("outcomesRefundCredit")
    var outcomesRefundCredit: BigDecimal? = BigDecimal.ZERO
)
