/*
 * Maps one cash-register shift to an ORMLite table: its open and close times, device, company,
 * cashier and register identifiers, a fiscal drive number, and many BigDecimal totals with Int
 * counts for cash, card, account and QR code sales and refunds, incomes, outcomes and fiscal
 * documents. Every property has a default, so a bare Shift() starts open with all totals at zero.
 * Most columns carry @Mergeable, but the account and QR code totals and counts do not. The
 * companion object names the table and several columns, and it can read an old-format shift result
 * set into a list of column-name maps, one map per row.
 */
package ru.zenlalio.shift.data.db.model

import android.util.Log
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.support.DatabaseResults
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.sql.SQLException
import java.util.UUID
import ru.zenlalio.shift.data.db.dao.ShiftDao
import ru.altevel.base.data.annotations.OnlyBackDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject

@DatabaseTable(
        tableName = Shift.TABLE_NAME,
        daoClass = ShiftDao::class
)
/**
 * As a data class, equals, hashCode, toString and copy use only the primary constructor
 * properties. Anything declared in the body or inherited from CloudCacheServerDatabaseObject is
 * ignored when two shifts are compared. copy() runs the constructor again, so body properties such
 * as nonFiscalCounters are rebuilt rather than carried over.
 */
@OnlyBackDelete
data class Shift(
        @DatabaseField(
                columnName = "number",
                dataType = DataType.STRING
        )
        @Mergeable
        var number: String? = null,
        @DatabaseField(
                columnName = Shift.OPEN_TIME_FILED_NAME,
                dataType = DataType.LONG
        )
        @Mergeable
        var openTime: Long = 0,
        @DatabaseField(
                columnName = Shift.CLOSE_TIME_FILED_NAME,
                dataType = DataType.LONG
        )
        @Mergeable
        var closeTime: Long = -1,
        @DatabaseField(
                columnName = "deviceId",
                dataType = DataType.UUID
        )
        @Mergeable
        var deviceId: UUID? = null,
        @DatabaseField(
                columnName = "companyId",
                dataType = DataType.UUID
        )
        @Mergeable
        var companyId: UUID? = null,
        @DatabaseField(
                columnName = "cashierName",
                dataType = DataType.STRING
        )
        @Mergeable
        var cashierName: String? = null,
        @DatabaseField(
                columnName = "cashierId",
                dataType = DataType.UUID
        )
        @Mergeable
        var cashierId: UUID? = null,
        @DatabaseField(
                columnName = "registerName",
                dataType = DataType.STRING
        )
        @Mergeable
        var registerName: String? = null,
        @DatabaseField(
                columnName = "fiscalDriveNumber",
                dataType = DataType.STRING
        )
        @Mergeable
        var fiscalDriveNumber: String = "",
        @DatabaseField(
                columnName = "isFiscals",
                dataType = DataType.BOOLEAN
        )
        @Mergeable
        var isFiscals: Boolean = true,
        @DatabaseField(
                columnName = "total",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var total: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "openAmount",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var openAmount: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "cashInTotal",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var cashInTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "collectionsTotal",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var collectionsTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "registerCash",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var registerCash: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "registerCashActual",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var registerCashActual: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "expenditureTotal",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var expenditureTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "cashReceiptsTotal",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var cashReceiptsTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "receiptsTotal",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var receiptsTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "cashReceiptsNum",
                dataType = DataType.INTEGER
        )
        @Mergeable
        var cashReceiptsNum: Int = 0,
        @DatabaseField(
                columnName = "cashRefundsTotal",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var cashRefundsTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "cashRefundsNum",
                dataType = DataType.INTEGER
        )
        @Mergeable
        var cashRefundsNum: Int = 0,
        @DatabaseField(
                columnName = "cardReceiptsTotal",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var cardReceiptsTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "cardReceiptsNum",
                dataType = DataType.INTEGER
        )
        @Mergeable
        var cardReceiptsNum: Int = 0,
        @DatabaseField(
                columnName = "cardRefundsTotal",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var cardRefundsTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "cardRefundsNum",
                dataType = DataType.INTEGER
        )
        @Mergeable
        var cardRefundsNum: Int = 0,
        @DatabaseField(
                columnName = Shift.ACCOUNT_TOTAL_FILED_NAME,
                dataType = DataType.BIG_DECIMAL
        )
        var accountTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = Shift.ACCOUNT_NUM_FILED_NAME,
                dataType = DataType.INTEGER
        )
        var accountNum: Int = 0,
        @DatabaseField(
                columnName = Shift.ACCOUNT_REFUND_TOTAL_FILED_NAME,
                dataType = DataType.BIG_DECIMAL
        )
        var accountRefundTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = Shift.ACCOUNT_REFUND_NUM_FILED_NAME,
                dataType = DataType.INTEGER
        )
        var accountRefundNum: Int = 0,
        @DatabaseField(
                columnName = Shift.QR_CODE_TOTAL_FILED_NAME,
                dataType = DataType.BIG_DECIMAL
        )
        var qrCodeTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = Shift.QR_CODE_NUM_FILED_NAME,
                dataType = DataType.INTEGER
        )
        var qrCodeNum: Int = 0,
        @DatabaseField(
                columnName = Shift.QR_CODE_REFUND_TOTAL_FILED_NAME,
                dataType = DataType.BIG_DECIMAL
        )
        var qrCodeRefundTotal: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = Shift.QR_CODE_REFUND_NUM_FILED_NAME,
                dataType = DataType.INTEGER
        )
        var qrCodeRefundNum: Int = 0,
        @DatabaseField(
                columnName = "incomesCash",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var incomesCash: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "incomesCard",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var incomesCard: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "incomesAdvance",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var incomesAdvance: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "incomesCredit",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var incomesCredit: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "outcomesCash",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var outcomesCash: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "outcomesCard",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var outcomesCard: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "outcomesAdvance",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var outcomesAdvance: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "outcomesCredit",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var outcomesCredit: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "incomesRefundCash",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var incomesRefundCash: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "incomesRefundCard",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var incomesRefundCard: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "incomesRefundAdvance",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var incomesRefundAdvance: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "incomesRefundCredit",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var incomesRefundCredit: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "outcomesRefundCash",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var outcomesRefundCash: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "outcomesRefundCard",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var outcomesRefundCard: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "outcomesRefundAdvance",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var outcomesRefundAdvance: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "outcomesRefundCredit",
                dataType = DataType.BIG_DECIMAL
        )
        @Mergeable
        var outcomesRefundCredit: BigDecimal = BigDecimal.ZERO,
        @DatabaseField(
                columnName = "fiscalDocumentsNumber",
                dataType = DataType.INTEGER
        )
        @Mergeable
        var fiscalDocumentsNumber: Int = 0,
        @DatabaseField(
                columnName = "fiscalDocumentsUntransmitted",
                dataType = DataType.INTEGER
        )
        @Mergeable
        var fiscalDocumentsUntransmitted: Int = 0,
        @DatabaseField(
                columnName = "fiscalUntransmittedFrom",
                dataType = DataType.LONG
        )
        @Mergeable
        var fiscalUntransmittedFrom: Long = 0

) : CloudCacheServerDatabaseObject() {

        // Each constant is used as the columnName of the matching @DatabaseField above, so
        // changing a value changes the column ORMLite maps that property to.
        companion object {
                const val TABLE_NAME = "t_shift"
                /**
                 * The *_FILED_NAME names are used as they stand; each value is spelled the same as
                 * its Kotlin property.
                 */
                const val OPEN_TIME_FILED_NAME = "openTime"
                const val CLOSE_TIME_FILED_NAME = "closeTime"
                const val ACCOUNT_TOTAL_FILED_NAME = "accountTotal"
                const val ACCOUNT_NUM_FILED_NAME = "accountNum"
                const val ACCOUNT_REFUND_TOTAL_FILED_NAME = "accountRefundTotal"
                const val ACCOUNT_REFUND_NUM_FILED_NAME = "accountRefundNum"
                const val QR_CODE_TOTAL_FILED_NAME = "qrCodeTotal"
                const val QR_CODE_NUM_FILED_NAME = "qrCodeNum"
                const val QR_CODE_REFUND_TOTAL_FILED_NAME = "qrCodeRefundTotal"
                const val QR_CODE_REFUND_NUM_FILED_NAME = "qrCodeRefundNum"

                // Reads every row of an old-format shift result set into column-name maps and closes it
                @Throws(SQLException::class)
                fun oldShiftDataToRowList(rs: DatabaseResults): List<Map<String, Any?>> {
                        // Rows are appended in the order the cursor visits them.
                        val data = mutableListOf<Map<String, Any?>>()
                        // first() moves to row one and returns false on an empty set; in that case
                        // nothing is added here and next() below also finds no row, giving an
                        // empty list.
                        if (rs.first()) {
                                data.add(rs.map())
                        }
                        // With three rows, first() adds row 1, next() adds rows 2 and 3, and the
                        // fourth call returns false, so the list holds three maps.
                        while (rs.next()) {
                                data.add(rs.map())
                        }
                        // The result set is closed before returning, so rs must not be read again
                        // by the caller; any blob streams placed in the maps came from this closed
                        // result set.
                        rs.closeQuietly()
                        return data
                }

                /**
                 * Converts the row the cursor is on into a map keyed by column name, picking a
                 * typed getter by the column's exact, case-sensitive name.
                 */
                @Throws(SQLException::class)
                private fun DatabaseResults.map(): HashMap<String, Any?> {
                        // The local shadows the receiver's columnNames property, so the name array
                        // is fetched once per row.
                        val columnNames = columnNames
                        val hashTableNames: MutableMap<String, Any?> = HashMap()
                        // Every column in the result set gets a key, whether or not its name is
                        // recognised below.
                        columnNames.forEach {
                                // Turns the column name into the index that the typed getters
                                // need.
                                val findColumn = this.findColumn(it)
                                hashTableNames[it] = when (it) {
                                        "UUID" -> {
                                                // The UUID column is kept as a string and is not
                                                // parsed into a java.util.UUID here.
                                                this.getString(findColumn)
                                        }
                                        "isFiscal" -> {
                                                // The old layout names this column isFiscal, while
                                                // the current table stores isFiscals, so callers
                                                // must map the key across themselves.
                                                this.getBoolean(findColumn)
                                        }
                                        "number" -> {
                                                this.getString(findColumn)
                                        }
                                        "openTime" -> {
                                                // Open and close times are read as Long to match the
                                                // LONG columns of the current table.
                                                this.getLong(findColumn)
                                        }
                                        "closeTime" -> {
                                                this.getLong(findColumn)
                                        }
                                        "registerName" -> {
                                                this.getString(findColumn)
                                        }
                                        "fiscalDriveNumber" -> {
                                                this.getString(findColumn)
                                        }
                                        "cashierName" -> {
                                                this.getString(findColumn)
                                        }
                                        "total" -> {
                                                // BigDecimal.valueOf(double) takes the double's
                                                // shortest decimal text rather than its exact binary
                                                // value, so a stored 0.1 becomes 0.1. The same
                                                // applies to every money column below.
                                                BigDecimal.valueOf(this.getDouble(findColumn))
                                        }
                                        "receiptsTotal" -> {
                                                BigDecimal.valueOf(this.getDouble(findColumn))
                                        }
                                        "registerCash" -> {
                                                BigDecimal.valueOf(this.getDouble(findColumn))
                                        }
                                        "registerCashActual" -> {
                                                BigDecimal.valueOf(this.getDouble(findColumn))
                                        }
                                        "collectionsTotal" -> {
                                                BigDecimal.valueOf(this.getDouble(findColumn))
                                        }
                                        "cashInTotal" -> {
                                                BigDecimal.valueOf(this.getDouble(findColumn))
                                        }
                                        "openAmount" -> {
                                                BigDecimal.valueOf(this.getDouble(findColumn))
                                        }
                                        "expenditureTotal" -> {
                                                BigDecimal.valueOf(this.getDouble(findColumn))
                                        }
                                        "isDeleted" -> {
                                                // The deleted flag is read as a Boolean; it has no
                                                // matching property declared in this class.
                                                this.getBoolean(findColumn)
                                        }
                                        "cashPayments" -> {
                                                // Payment columns are returned as blob streams, not
                                                // copied byte arrays, so their content is read from
                                                // the result set itself.
                                                this.getBlobStream(findColumn)
                                        }
                                        "cardPayments" -> {
                                                this.getBlobStream(findColumn)
                                        }
                                        else -> {
                                                // An unrecognised column still gets its key, with a
                                                // null value, so get() alone cannot tell it from a
                                                // missing column; containsKey can.
                                                null
                                        }
                                }
                        }
                        // Logs each row's UUID value at error level; it prints null when the
                        // result set has no UUID column.
                        Log.e("SHIFTS", "Add ${hashTableNames["UUID"]}")
                        // The cast succeeds because the map was created as a HashMap even though
                        // it is declared as MutableMap.
                        return hashTableNames as HashMap<String, Any?>
                }
        }

        // Built from whatever id holds when this Shift is constructed; this initializer does not
        // run again if id changes later. It has no @DatabaseField, so it is not a column of this
        // table.
        var nonFiscalCounters: ShiftCounter = ShiftCounter(id)

        // A shift counts as open while closeTime is zero or negative. The default of -1 makes a
        // new Shift open, and 0 is also open; any positive close time marks it closed.
        fun isOpen(): Boolean = this.closeTime <= 0

        // A read-only alias with no backing field, so it is not persisted and always reflects the
        // current value of isFiscals.
        val isFiscal: Boolean
                get() = isFiscals
}
