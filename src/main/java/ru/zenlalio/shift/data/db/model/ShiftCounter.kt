/*
 * Maps one row of the ORMLite table t_shift_counters to a mutable data class that holds a shift's
 * running money figures, as BigDecimal totals, plus receipt and refund counts, as Int, tied to a
 * shift through the nullable shiftId column. Every column field starts at zero, or null for
 * shiftId, so an instance built with no arguments is a valid all-zero counter. Each column field
 * carries the Mergeable annotation alongside its DatabaseField mapping. The ShiftCounterDao class
 * is registered as the table's DAO, and isEmpty lets callers tell an all-zero counter from one
 * that holds data.
 */
package ru.zenlalio.shift.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.shift.data.db.dao.ShiftCounterDao
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.utils.extensions.isNullOrZero

/**
 * Ормовая модель для операции чтения и записи счетчиков внесений и выплат
 *
 */
@DatabaseTable(tableName = ShiftCounter.TABLE_NAME, daoClass = ShiftCounterDao::class)
data class ShiftCounter(
    @DatabaseField(columnName = SHIFT_ID_FIELD, dataType = DataType.UUID)
    @Mergeable
    var shiftId: UUID? = null,

    @DatabaseField(columnName = "total", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var total: BigDecimal = BigDecimal.ZERO,

    //  счета открытие
    @DatabaseField(columnName = "openAmount", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var openAmount: BigDecimal = BigDecimal.ZERO,

    // внесение ден.средств
    @DatabaseField(columnName = "cashInTotal", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var cashInTotal: BigDecimal = BigDecimal.ZERO,

    // выплаты
    @DatabaseField(columnName = "collectionsTotal", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var collectionsTotal: BigDecimal = BigDecimal.ZERO,

    // расчетное значение денег в кассе
    @DatabaseField(columnName = "registerCash", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var registerCash: BigDecimal = BigDecimal.ZERO,

    @DatabaseField(columnName = "registerCashActual", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var registerCashActual: BigDecimal = BigDecimal.ZERO,

    // расходы
    @DatabaseField(columnName = "expenditureTotal", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var expenditureTotal: BigDecimal = BigDecimal.ZERO,

    // Cумма чеков наличными (кол-во и сумма)
    @DatabaseField(columnName = "cashReceiptsTotal", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var cashReceiptsTotal: BigDecimal = BigDecimal.ZERO,
    @DatabaseField(columnName = "receiptsTotal", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var receiptsTotal: BigDecimal = BigDecimal.ZERO,
    @DatabaseField(columnName = "cashReceiptsNum", dataType = DataType.INTEGER)
    @Mergeable
    var cashReceiptsNum: Int = 0,
    @DatabaseField(columnName = "cashRefundsTotal", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var cashRefundsTotal: BigDecimal = BigDecimal.ZERO,
    @DatabaseField(columnName = "cashRefundsNum", dataType = DataType.INTEGER)
    @Mergeable
    var cashRefundsNum: Int = 0,
    @DatabaseField(columnName = "cardReceiptsTotal", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var cardReceiptsTotal: BigDecimal = BigDecimal.ZERO,
    @DatabaseField(columnName = "cardReceiptsNum", dataType = DataType.INTEGER)
    @Mergeable
    var cardReceiptsNum: Int = 0,
    @DatabaseField(columnName = "cardRefundsTotal", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var cardRefundsTotal: BigDecimal = BigDecimal.ZERO,
    @DatabaseField(columnName = "cardRefundsNum", dataType = DataType.INTEGER)
    @Mergeable
    var cardRefundsNum: Int = 0,

    // Данные о поступлении денег на счет
    // наличными
    @DatabaseField(columnName = "incomesCash", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var incomesCash: BigDecimal = BigDecimal.ZERO,

    // картой
    @DatabaseField(columnName = "incomesCard", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var incomesCard: BigDecimal = BigDecimal.ZERO,

    // предоплатой
    @DatabaseField(columnName = "incomesAdvance", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var incomesAdvance: BigDecimal = BigDecimal.ZERO,

    // постоплатой
    @DatabaseField(columnName = "incomesCredit", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var incomesCredit: BigDecimal = BigDecimal.ZERO,

    //  Данные о расходе денег со счета
    // наличными
    @DatabaseField(columnName = "outcomesCash", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var outcomesCash: BigDecimal = BigDecimal.ZERO,

    // картой
    @DatabaseField(columnName = "outcomesCard", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var outcomesCard: BigDecimal = BigDecimal.ZERO,

    // предоплатой
    @DatabaseField(columnName = "outcomesAdvance", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var outcomesAdvance: BigDecimal = BigDecimal.ZERO,

    // постоплатой
    @DatabaseField(columnName = "outcomesCredit", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var outcomesCredit: BigDecimal = BigDecimal.ZERO,

    //  Возврат поступлений денег
    @DatabaseField(columnName = "incomesRefundCash", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var incomesRefundCash: BigDecimal = BigDecimal.ZERO,

    @DatabaseField(columnName = "incomesRefundCard", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var incomesRefundCard: BigDecimal = BigDecimal.ZERO,

    @DatabaseField(columnName = "incomesRefundAdvance", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var incomesRefundAdvance: BigDecimal = BigDecimal.ZERO,

    @DatabaseField(columnName = "incomesRefundCredit", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var incomesRefundCredit: BigDecimal = BigDecimal.ZERO,

    @DatabaseField(columnName = "outcomesRefundCash", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var outcomesRefundCash: BigDecimal = BigDecimal.ZERO,

    @DatabaseField(columnName = "outcomesRefundCard", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var outcomesRefundCard: BigDecimal = BigDecimal.ZERO,

    @DatabaseField(columnName = "outcomesRefundAdvance", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var outcomesRefundAdvance: BigDecimal = BigDecimal.ZERO,

    @DatabaseField(columnName = "outcomesRefundCredit", dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var outcomesRefundCredit: BigDecimal = BigDecimal.ZERO
) : CloudCacheServerDatabaseObject() {

    // Declared in the class body without a DatabaseField annotation, so ORMLite neither stores nor
    // reads it. Because it sits outside the primary constructor, it is also left out of the data
    // class's equals, hashCode, copy and toString. It starts as false on every new instance,
    // including copies, so whatever sets it has to do so again after each copy.
    var existsInDatabase: Boolean = false

    // Returns true only when every checked field is empty: each listed BigDecimal must pass
    // isNullOrZero, and the two checked counts, cashReceiptsNum and cashRefundsNum, must equal 0.
    // The check covers the overall totals, the cash receipt and refund figures, and the cash
    // incomes and outcomes with their refunds. It does not consult the card receipt and refund
    // fields, the card, advance and credit incomes and outcomes, or their refunds. For example, a
    // counter whose only non-default values are cardReceiptsTotal = 500 and cardReceiptsNum = 1
    // gets the same result as one that is entirely at its defaults.
    fun isEmpty(): Boolean = total.isNullOrZero() && openAmount.isNullOrZero()
        && cashInTotal.isNullOrZero()
        && collectionsTotal.isNullOrZero()
        && registerCash.isNullOrZero()
        && registerCashActual.isNullOrZero()
        && expenditureTotal.isNullOrZero()
        && receiptsTotal.isNullOrZero()
        && cashReceiptsTotal.isNullOrZero() && cashReceiptsNum == 0
        && cashRefundsTotal.isNullOrZero() && cashRefundsNum == 0
        && incomesCash.isNullOrZero() && outcomesCash.isNullOrZero()
        && incomesRefundCash.isNullOrZero() && outcomesRefundCash.isNullOrZero()

    // Annotation arguments must be compile-time constants, so the table and column names live here
    // as const vals. That lets the DatabaseTable and DatabaseField annotations above refer to
    // them.
    companion object {
        // Passed to DatabaseTable as the table name. Changing this value changes which table
        // ORMLite reads and writes for this class.
        const val TABLE_NAME = "t_shift_counters"
        // Used as the column name in shiftId's DatabaseField annotation. Changing it renames the
        // column the shiftId field maps to, and any code that refers to this constant follows the
        // same value.
        const val SHIFT_ID_FIELD = "shiftId"
    }
}
