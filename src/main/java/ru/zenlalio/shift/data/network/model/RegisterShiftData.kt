/*
 * Holds one register shift's summary as Gson reads it from JSON, with each property bound to the
 * key named in its SerializedName annotation. Money sums are BigDecimal and counts are Int. The
 * properties run in groups: shift-wide cash and card totals with their counts, then check incomes
 * and outcomes split by cash, card, advance and credit, then the same split for refund checks, and
 * last the fiscal document counters. Every constructor parameter has a default, so Kotlin on the
 * JVM also emits a parameterless constructor. Gson can start from these zero values, so keys
 * missing from the response stay zero rather than null. All properties are var, so any holder of
 * the object can change them.
 */
package ru.zenlalio.shift.data.network.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * As a data class, equals and hashCode cover every property, and BigDecimal equality also compares
 * scale. For example, a total parsed from 10.0 does not equal one built as 10.00, so compare
 * amounts with compareTo when only the numeric value matters. Properties from incomesCash onward
 * are declared nullable, so reading them needs a null check or a fallback to zero, while the
 * earlier ones are typed non-null. fiscalUntransmittedFrom is a Long, while the other counters are
 * Int.
 */
data class RegisterShiftData(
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

    @SerializedName("expenditureTotal")
    var expenditureTotal: BigDecimal = BigDecimal.ZERO,
    // Доходы
    // 	сумма оплат наличными
    @SerializedName("cashReceiptsTotal")
    var cashReceiptsTotal: BigDecimal = BigDecimal.ZERO,
    // 	сумма оплат всеми типами платежей
    @SerializedName("receiptsTotal")
    var receiptsTotal: BigDecimal = BigDecimal.ZERO,
    // 	количествооплат наличными
    @SerializedName("cashReceiptsNum")
    var cashReceiptsNum: Int = 0,

    // Расходы
    // 	сумма возвратов оплат наличными
    @SerializedName("cashRefundsTotal")
    var cashRefundsTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("cashRefundsNum")
    var cashRefundsNum: Int = 0,

    // картой
    // Доходы
    // 	Сумма безналична
    @SerializedName("cardReceiptsTotal")
    var cardReceiptsTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("cardReceiptsNum")
    var cardReceiptsNum: Int = 0,

    // Расходы
    // 	сумма возвратов оплат картой
    @SerializedName("cardRefundsTotal")
    var cardRefundsTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("cardRefundsNum")
    var cardRefundsNum: Int = 0,

    // Доходы по чекам наличные
    @SerializedName("incomesCash")
    var incomesCash: BigDecimal? = BigDecimal.ZERO,
    // Доходы по чекам безналичные
    @SerializedName("incomesCard")
    var incomesCard: BigDecimal? = BigDecimal.ZERO,
    // Доходы по чекам по предоплате
    @SerializedName("incomesAdvance")
    var incomesAdvance: BigDecimal? = BigDecimal.ZERO,
    // Доходы по чекам по кредиту
    @SerializedName("incomesCredit")
    var incomesCredit: BigDecimal? = BigDecimal.ZERO,

    // Расходы по чекам наличные
    @SerializedName("outcomesCash")
    var outcomesCash: BigDecimal? = BigDecimal.ZERO,
    // Расходы по чекам безналичные
    @SerializedName("outcomesCard")
    var outcomesCard: BigDecimal? = BigDecimal.ZERO,
    // Расходы по чекам по предоплате
    @SerializedName("outcomesAdvance")
    var outcomesAdvance: BigDecimal? = BigDecimal.ZERO,
    // Расходы по чекам по кредиту
    @SerializedName("outcomesCredit")
    var outcomesCredit: BigDecimal? = BigDecimal.ZERO,

    // Остальное
    // Доходы по чекам возврата наличные
    @SerializedName("incomesRefundCash")
    var incomesRefundCash: BigDecimal? = BigDecimal.ZERO,
    // Доходы по чекам возврата безналичные
    @SerializedName("incomesRefundCard")
    var incomesRefundCard: BigDecimal? = BigDecimal.ZERO,
    // Доходы по чекам возврата по предоплате
    @SerializedName("incomesRefundAdvance")
    var incomesRefundAdvance: BigDecimal? = BigDecimal.ZERO,
    // Доходы по чекам возврата по кредиту
    @SerializedName("incomesRefundCredit")
    var incomesRefundCredit: BigDecimal? = BigDecimal.ZERO,

    // Расходы по чекам возврата наличные
    @SerializedName("outcomesRefundCash")
    var outcomesRefundCash: BigDecimal? = BigDecimal.ZERO,
    // Расходы по чекам возврата безналичные
    @SerializedName("outcomesRefundCard")
    var outcomesRefundCard: BigDecimal? = BigDecimal.ZERO,
    // Расходы по чекам возврата по предоплате
    @SerializedName("outcomesRefundAdvance")
    var outcomesRefundAdvance: BigDecimal? = BigDecimal.ZERO,
    // Расходы по чекам возврата по кредиту
    @SerializedName("outcomesRefundCredit")
    var outcomesRefundCredit: BigDecimal? = BigDecimal.ZERO,

    // Всего фискальных документов
    @SerializedName("fiscalDocumentsNumber")
    var fiscalDocumentsNumber: Int? = 0,
    // Фискальных документов не переданы
    @SerializedName("fiscalDocumentsUntransmitted")
    var fiscalDocumentsUntransmitted: Int? = 0,
    // С какого ФД не переданы
    @SerializedName("fiscalUntransmittedFrom")
    var fiscalUntransmittedFrom: Long? = 0
)
