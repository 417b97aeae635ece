/*
 * Maps one payment operation row of table t_payment_operation to a Kotlin data class through
 * ORMLite annotations, with PaymentOperationDao named as its DAO class. Nearly every constructor
 * property is a persisted column, and most also carry @Mergeable; order and creator are foreign
 * rows refreshed on load. The order's line items are kept as a JSON string in orderDetailsJson and
 * exposed as a typed orderDetails property through a SerializableGsonParamenter helper. The three
 * amount calculations read those items through orderDetails. equals and hashCode are written by
 * hand over the constructor properties, so both must be edited whenever a property is added.
 */
package ru.altevel.payment.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.account.data.db.model.User
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.SerializableGsonParamenter
import ru.altevel.maindata.order.TradingType
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderSign
import ru.altevel.payment.data.db.dao.PaymentOperationDao
import ru.altevel.transport.data.db.model.TransportType

/**
 * daoClass tells ORMLite's DaoManager to build a PaymentOperationDao for this entity, and the
 * table name comes from the companion constant so queries and annotations share one string.
 */
@DatabaseTable(
    tableName = PaymentOperation.TABLE_NAME,
    daoClass = PaymentOperationDao::class
)
data class PaymentOperation(
    @DatabaseField(
        columnName = FIELD_LOYALTY_CARD_NUMBER,
        dataType = DataType.STRING
    ) @Mergeable var loyaltyCardNumber: String? = null,

    @DatabaseField(
        columnName= FIELD_OPERATION_DATE,
        dataType = DataType.LONG
    ) @Mergeable var operationDate: Long = 0,

    @DatabaseField(
        columnName = FIELD_FISCAL_RECORDS,
        dataType = DataType.BOOLEAN
    ) @Mergeable var isFiscalRecords: Boolean = false,

    @DatabaseField(
        columnName = FIELD_SUM,
        dataType = DataType.BIG_DECIMAL
    ) @Mergeable var sum: BigDecimal? = null,

    @DatabaseField(
        columnName = FIELD_OPERATION_TYPE, // FIELD_TYPE = FIELD_OPERATION_TYPE
        dataType = DataType.ENUM_STRING
    ) @Mergeable var type: PaymentOperationType? = null,

    @DatabaseField(
        columnName = FIELD_DEVICE_ID,
        dataType = DataType.UUID
    ) @Mergeable var deviceId: UUID? = null,

    @DatabaseField(
        columnName = FIELD_TRANSACTION_METHOD,
        dataType = DataType.ENUM_STRING
    ) @Mergeable var transactionMethod: TransactionMethod? = null,

    @DatabaseField(
        columnName = FIELD_PAYMENT_SCRIPT_ID,
        dataType = DataType.UUID
    ) @Mergeable var paymentScriptId: UUID? = null,

    @DatabaseField(
        columnName = FIELD_CURRENCY,
        dataType = DataType.STRING
    ) @Mergeable var currency: String? = null,

    @DatabaseField(
        columnName = FIELD_EXT_ID,
        dataType = DataType.LONG
    ) @Mergeable var extId: Long = 0,

    @DatabaseField(
        columnName = FIELD_FISCAL_BALANCE,
        dataType = DataType.BIG_DECIMAL
    ) @Mergeable var fiscalBalance: BigDecimal? = null,

    @DatabaseField(
        columnName = FIELD_ORDER_ID,
        foreign = true,
        foreignAutoRefresh = true
    ) @Mergeable var order: Order? = null,

    @DatabaseField(
        columnName = FIELD_CREATOR_ID,
        foreign = true,
        foreignAutoRefresh = true
    ) @Mergeable var creator: User? = null,

    @DatabaseField(
        columnName = FIELD_KASSA_RECORDS,
        dataType = DataType.BOOLEAN
    ) @Mergeable var isCashRegisterRecords: Boolean = false,

    @DatabaseField(
        columnName = FIELD_LOYALTY_CARD_ID,
        dataType = DataType.UUID
    ) @Mergeable var loyaltyCardId: UUID? = null,

    @DatabaseField(
        columnName = FIELD_CLIENT_ID,
        dataType = DataType.UUID
    ) @Mergeable var clientId: UUID? = null,

    @DatabaseField(
        columnName = FIELD_TOTAL_BALANCE,
        dataType = DataType.BIG_DECIMAL
    ) @Mergeable var totalBalance: BigDecimal? = null,

    @DatabaseField(
        columnName = FIELD_ORDER_DETAILS, // FIELD_ORDER_DETAILS = "orderDetails"
        dataType = DataType.STRING
    ) @Mergeable var orderDetailsJson: String? = null,

    @DatabaseField(
        columnName = FIELD_CREATED_DATE,
        dataType = DataType.LONG
    ) @Mergeable var createdDate: Long = 0,

    @DatabaseField(
        columnName = FIELD_COMMENT,
        dataType = DataType.STRING
    ) @Mergeable var comment: String? = null,

    @DatabaseField(
        columnName = FIELD_BONUS_MINUS,
        dataType = DataType.STRING
    ) @Mergeable var bonusMinus: String? = null,

    @DatabaseField(
        columnName = FIELD_ORIGINAL_OPERATION_ID,
        dataType = DataType.UUID
    ) @Mergeable var originalOperationId: UUID? = null,

    var originalDocumentNumber: String? = null,

    @DatabaseField(
        columnName = FIELD_RRN,
        dataType = DataType.STRING
    ) @Mergeable var rrn: String? = null,

    @DatabaseField(
        columnName = FIELD_CARD_MASK,
        dataType = DataType.STRING
    ) @Mergeable var cardMask: String? = null,

    @DatabaseField(
        columnName = FIELD_PAYMENT_TRANSACTION_ID,
        dataType = DataType.STRING
    ) @Mergeable var paymentTransactionId: String? = null,

    @DatabaseField(
        columnName = FIELD_READER_TYPE,
        dataType = DataType.ENUM_INTEGER
    ) @Mergeable var readerType: ReaderType? = ReaderType.NotSpecified,

    @DatabaseField(
        columnName = FIELD_SHIFT_ID,
        dataType = DataType.UUID
    ) @Mergeable var shiftId: UUID? = null,

    @DatabaseField(
        columnName = FIELD_EGAIS_URL,
        dataType = DataType.STRING
    ) @Mergeable var egaisUrl: String? = null,

    @DatabaseField(
        columnName = FIELD_EGAIS_SIGN,
        dataType = DataType.STRING
    ) @Mergeable var egaisSign: String? = null,

    @DatabaseField(
        columnName = FIELD_TOTAL_PRICE_WITH_CHANGE,
        dataType = DataType.BIG_DECIMAL
    ) @Mergeable var totalPriceWithChange: BigDecimal? = null,

    var cardSum: BigDecimal? = null,

    @DatabaseField(
        canBeNull = true,
        columnName = FIELD_FISCAL_DOCUMENT_SIGN,
        dataType = DataType.STRING
    ) @Mergeable var fiscalDocumentSign: String? = null,

    @DatabaseField(
        canBeNull = true,
        columnName = FIELD_FISCAL_DOCUMENT_NUMBER,
        dataType = DataType.STRING
    ) @Mergeable var fiscalDocumentNumber: String? = null,

    @DatabaseField(
        columnName = FIELD_TAXATION_SYSTEM,
        dataType = DataType.ENUM_STRING
    ) @Mergeable var taxationType: TaxationType? = null,

    @DatabaseField(
        canBeNull = true,
        columnName = FIELD_CUSTOMER_NUMBER,
        dataType = DataType.INTEGER_OBJ
    ) @Mergeable var customerNumber: Int? = null,

    @DatabaseField(
        columnName = FIELD_RECEIPT_PAYMENT_TYPE,
        dataType = DataType.ENUM_STRING
    ) @Mergeable var tradingType: TradingType? = null,

    @DatabaseField(
        canBeNull = true,
        columnName = FIELD_TRANSPORT_TICKET_SERIAL,
        dataType = DataType.STRING
    ) @Mergeable var transportTicketSerial: String? = null,

    @DatabaseField(
        canBeNull = true,
        columnName = FIELD_TRANSPORT_TICKET_NUMBER,
        dataType = DataType.STRING
    ) @Mergeable var transportTicketNumber: String? = null,

    @DatabaseField(
        canBeNull = true,
        columnName = FIELD_TRANSPORT_ROUTE_ID,
        dataType = DataType.UUID
    ) @Mergeable var transportRouteId: UUID? = null,

    @DatabaseField(
        canBeNull = true,
        columnName = FIELD_TRANSPORT_NUMBER,
        dataType = DataType.STRING
    ) @Mergeable var transportNumber: String? = null,

    @DatabaseField(
        canBeNull = true,
        columnName = FIELD_TRANSPORT_SELL_POINT,
        dataType = DataType.STRING
    ) @Mergeable var transportSellPointName: String? = null,

    @DatabaseField(
        canBeNull = true,
        columnName = FIELD_TRANSPORT_TYPE,
        dataType = DataType.ENUM_STRING
    ) @Mergeable var transportType: TransportType? = null,

    @Deprecated(message = "Не отправляется на бек, не используется")
    @DatabaseField(
        canBeNull = true,
        columnName = FIELD_EMAIL_OR_PHONE,
        dataType = DataType.STRING
    ) var emailOrPhone: String? = null,

    @DatabaseField(
        columnName = FIELD_ORDER_SIGN,
        dataType = DataType.ENUM_STRING
    ) var orderSign: OrderSign? = null,

    @DatabaseField(
        columnName = FIELD_FISCAL_DOCUMENT_DATE_TIME,
        dataType = DataType.STRING
    ) var fiscalDocumentDateTime: String? = null
) : CloudCacheServerDatabaseObject() {

    // Holds the table and column names used by both the annotations and DAO queries; they are
    // const so they can appear inside annotation arguments.
    companion object {
        const val serialVersionUID: Long = 6617342537372439383L
        /**
         * Also the prefix of INDEX_STATUS_SYNC_OBJECT, so renaming the table renames that index
         * name too.
         */
        const val TABLE_NAME = "t_payment_operation"
        const val RUBLE_CURRENCY = "Ruble"

        const val FIELD_LOYALTY_CARD_NUMBER = "loyaltyCardNumber"
        const val FIELD_OPERATION_DATE = "operationDate"
        const val FIELD_FISCAL_RECORDS = "fiscalRecords"
        const val FIELD_SUM = "sum"
        const val FIELD_OPERATION_TYPE = "type"
        const val FIELD_DEVICE_ID = "deviceId"
        const val FIELD_PAYMENT_SCRIPT_ID = "paymentScriptId"
        const val FIELD_TRANSACTION_METHOD = "transactionMethod"
        const val FIELD_CURRENCY = "currency"
        const val FIELD_EXT_ID = "extId"
        const val FIELD_FISCAL_BALANCE = "fiscalBalance"
        /**
         * Foreign-key column holding only the Order's id; with foreignAutoRefresh ORMLite loads
         * the full Order when this row is read.
         */
        const val FIELD_ORDER_ID = "order_id"
        const val FIELD_CREATOR_ID = "creator_id"
        /**
         * Backs isCashRegisterRecords despite the different name.
         */
        const val FIELD_KASSA_RECORDS = "kassaRecords"
        const val FIELD_LOYALTY_CARD_ID = "loyaltyCardId"
        const val FIELD_CLIENT_ID = "clientId"
        const val FIELD_TOTAL_BALANCE = "totalBalance"
        /**
         * Column holding the JSON text of orderDetailsJson, not a separate table.
         */
        const val FIELD_ORDER_DETAILS = "orderDetails"
        const val FIELD_CREATED_DATE: String= "createdDate"
        const val FIELD_COMMENT= "comment"
        const val FIELD_BONUS_MINUS= "bonusMinus"
        const val FIELD_ORIGINAL_OPERATION_ID= "originalOperationId"
        const val FIELD_RRN= "rrn"
        const val FIELD_CARD_MASK= "cardMask"
        const val FIELD_PAYMENT_TRANSACTION_ID= "paymentTransactionId"
        const val FIELD_READER_TYPE= "readerType"
        const val FIELD_SHIFT_ID= "shiftId"
        const val FIELD_EGAIS_URL= "egaisUrl"
        const val FIELD_EGAIS_SIGN= "egaisSign"
        const val FIELD_TOTAL_PRICE_WITH_CHANGE= "totalPriceWithChange"
        /**
         * Evaluates to t_payment_operation_sync_status_index.
         */
        const val INDEX_STATUS_SYNC_OBJECT = TABLE_NAME + "_sync_status_index"
        const val FIELD_FISCAL_DOCUMENT_SIGN = "fiscalDocumentSign"
        const val FIELD_FISCAL_DOCUMENT_NUMBER = "fiscalDocumentNumber"
        const val FIELD_TAXATION_SYSTEM = "taxationSystem"
        const val FIELD_CUSTOMER_NUMBER = "customerNumber"
        /**
         * Column for the tradingType property despite the constant's name.
         */
        const val FIELD_RECEIPT_PAYMENT_TYPE = "tradingType"
        const val FIELD_TRANSPORT_TICKET_SERIAL = "transportTicketSerial"
        const val FIELD_TRANSPORT_TICKET_NUMBER = "transportTicketNumber"
        const val FIELD_TRANSPORT_ROUTE_ID = "transportRouteId"
        const val FIELD_TRANSPORT_NUMBER = "transportNumber"
        const val FIELD_TRANSPORT_SELL_POINT = "transportSellPointName"
        const val FIELD_TRANSPORT_TYPE = "transportType"
        /**
         * Same string as FIELD_ORIGINAL_OPERATION_ID, so either constant names the same column in
         * queries.
         */
        const val FIELD_ORIGINAL_OPERATION = "originalOperationId"
        /**
         * Same string as FIELD_OPERATION_TYPE; both refer to the type column.
         */
        const val FIELD_TYPE = "type"
        const val FIELD_EMAIL_OR_PHONE = "emailOrPhone"
        const val FIELD_ORDER_SIGN = "orderSign"
        const val FIELD_FISCAL_DOCUMENT_DATE_TIME = "fiscalDocumentDateTime"
    }

    //region Order

    @Deprecated(
        message = "Не использовать нигде кроме маппера (заказы удаляются после продажи и order будет null)"
    )
    // Declared in the class body rather than the constructor and without @DatabaseField, so it is
    // not persisted, not carried over by copy(), and not compared in equals or hashCode. The
    // deprecation note limits it to the mapper, because orders are deleted after the sale and the
    // foreign order then resolves to null.
    var orderId: String? = null

    //endregion

    //region OrderDetails

    // Order details are stored as JSON in orderDetailsJson
    private val orderDetailsObject: SerializableGsonParamenter<OrderDetails> =
        SerializableGsonParamenter(
            OrderDetails::class.java,
            this::orderDetailsJson
        )

    // Typed view of orderDetailsJson: the getter and setter delegate to the helper's currentValue,
    // and the helper was given a reference to orderDetailsJson, which is the field that is
    // persisted and compared in equals. Because equality looks at the JSON string, two operations
    // are equal only if their JSON text matches, not merely their parsed details.
    var orderDetails: OrderDetails?
        get() = orderDetailsObject.currentValue
        set(value) {
            orderDetailsObject.currentValue = value
        }

    //endregion

    //region ReaderType
    val safeReaderType: ReaderType get() = readerType ?: ReaderType.NotSpecified

    //endregion

    val creatorName: String? get() = creator?.readableName

    // Returns sum when it is set, and otherwise the total of fullPrice over all order details; the
    // loop always runs, but its result is discarded whenever sum is non-null. Example: details
    // with fullPrice 100 and 50 give 150 if sum is null, and 120 if sum is 120. With no
    // orderDetails and no sum the result is zero.
    val fullPriceAmount: BigDecimal get() {
        var amount = BigDecimal.ZERO

        // A missing orderDetails or allDetails skips the loop and leaves zero.
        orderDetails?.allDetails?.forEach { detail ->
            amount += detail.fullPrice
        }

        // A non-null sum overrides the accumulated total, even when that sum is zero.
        sum?.let {
            amount = it
        }

        return amount
    }

    // Adds the customPaymentAmount of each detail paid as FULL_PAYMENT or ADVANCE, counting a null
    // amount as zero; other payment methods are ignored. Example: FULL_PAYMENT 200, ADVANCE 50 and
    // CREDIT 300 give 250.
    fun getPrepaidAndAdvanceAmount(): BigDecimal {
        var amount = BigDecimal.ZERO

        orderDetails?.allDetails?.forEach {
            if (it.paymentMethod ==
                PaymentMethod.FULL_PAYMENT ||
                it.paymentMethod == PaymentMethod.ADVANCE
            ) {
                amount += it.customPaymentAmount ?: BigDecimal.ZERO
            }
        }

        return amount
    }

    // Returns the unpaid remainder of PARTIAL_PAYMENT and CREDIT details. For each such detail
    // with a customPaymentAmount, salePrice times quantity is rounded to two decimals, then
    // customPaymentAmount and the discount value are subtracted. The result is floored at zero per
    // detail before it is added. Details without customPaymentAmount or without salePrice add
    // nothing.
    fun getCreditAmount(): BigDecimal {
        var amount = BigDecimal.ZERO

        orderDetails?.allDetails?.forEach {
            if (it.paymentMethod == PaymentMethod.PARTIAL_PAYMENT || it.paymentMethod ==
                PaymentMethod.CREDIT
            ) {
                // A detail with no recorded payment amount is skipped entirely rather than counted
                // as fully unpaid.
                if (it.customPaymentAmount != null) {
                    // A missing discount subtracts nothing.
                    val discountValue = it.discount?.discountValue ?: BigDecimal.ZERO

                    // Rounding happens before subtracting, so payment and discount are taken from
                    // the rounded line total. Example: salePrice 33.335 and quantity 3 give
                    // 100.005, rounded HALF_UP to 100.01; minus payment 40 and discount 10 leaves
                    // 50.01. A null salePrice makes the whole chain null, which the branch below
                    // turns into zero.
                    amount += (it.salePrice?.multiply(it.quantity)?.
                    setScale(2, RoundingMode.HALF_UP)?.subtract(it.customPaymentAmount)?.
                    subtract(discountValue)).let { amount ->
                        if (amount != null) {
                            // A negative remainder, such as payment 90 plus discount 20 against a
                            // line of 100, adds zero instead of reducing the credit owed on other
                            // details.
                            if (amount > BigDecimal.ZERO) amount else BigDecimal.ZERO
                        }
                        else {
                            BigDecimal.ZERO
                        }
                    }
                }
            }
        }

        return amount
    }

    // Prints super.toString() first, then most persisted fields. totalPriceWithChange is labelled
    // cash, and orderDetails is read through the parsed property rather than the JSON column.
    // originalDocumentNumber, cardSum, the transport fields, emailOrPhone, orderSign and
    // fiscalDocumentDateTime are not included, and order and creator are printed through their own
    // toString.
    override fun toString(): String {
        return "PaymentOperation(${super.toString()}, loyaltyCardNumber=$loyaltyCardNumber, " +
                "operationDate=$operationDate, isFiscalRecords=$isFiscalRecords, sum=$sum, " +
                "type=$type, deviceId=$deviceId, transactionMethod=$transactionMethod, " +
                "paymentScriptId=$paymentScriptId, currency=$currency, extId=$extId, " +
                "fiscalBalance=$fiscalBalance, order=$order, creator=$creator, " +
                "isCashRegisterRecords=$isCashRegisterRecords, loyaltyCardId=$loyaltyCardId, " +
                "clientId=$clientId, totalBalance=$totalBalance, orderDetails=$orderDetails, " +
                "createdDate=$createdDate, comment=$comment, bonusMinus=$bonusMinus, " +
                "originalOperationId=$originalOperationId, rrn=$rrn, cardMask=$cardMask, " +
                "paymentTransactionId=$paymentTransactionId, readerType=$readerType, " +
                "shiftId=$shiftId, egaisUrl=$egaisUrl, egaisSign=$egaisSign, " +
                "cash=$totalPriceWithChange, " +
                "fiscalDocumentSign=$fiscalDocumentSign, fiscalDocumentNumber=$fiscalDocumentNumber, " +
                "taxationType=$taxationType, customerNumber=$customerNumber, " +
                "tradingType=$tradingType)"
    }

    // Replaces the data-class equality with a field-by-field check over every constructor
    // property, including the non-persisted originalDocumentNumber and cardSum and the raw
    // orderDetailsJson. It does not call super.equals and does not compare orderId, so nothing
    // declared in CloudCacheServerDatabaseObject takes part in equality. A property added to the
    // constructor must be added here and in hashCode together.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOperation) return false

        if (loyaltyCardNumber != other.loyaltyCardNumber) return false
        if (operationDate != other.operationDate) return false
        if (isFiscalRecords != other.isFiscalRecords) return false
        // BigDecimal equals also compares scale, so a sum of 10.0 and a sum of 10.00 make two
        // operations unequal.
        if (sum != other.sum) return false
        if (type != other.type) return false
        if (deviceId != other.deviceId) return false
        if (transactionMethod != other.transactionMethod) return false
        if (paymentScriptId != other.paymentScriptId) return false
        if (currency != other.currency) return false
        if (extId != other.extId) return false
        if (fiscalBalance != other.fiscalBalance) return false
        // Compares the refreshed Order objects with their own equals, so a difference inside the
        // referenced order makes the operations unequal.
        if (order != other.order) return false
        if (creator != other.creator) return false
        if (isCashRegisterRecords != other.isCashRegisterRecords) return false
        if (loyaltyCardId != other.loyaltyCardId) return false
        if (clientId != other.clientId) return false
        if (totalBalance != other.totalBalance) return false
        if (orderDetailsJson != other.orderDetailsJson) return false
        if (createdDate != other.createdDate) return false
        if (comment != other.comment) return false
        if (bonusMinus != other.bonusMinus) return false
        if (originalOperationId != other.originalOperationId) return false
        if (originalDocumentNumber != other.originalDocumentNumber) return false
        if (rrn != other.rrn) return false
        if (cardMask != other.cardMask) return false
        if (paymentTransactionId != other.paymentTransactionId) return false
        if (readerType != other.readerType) return false
        if (shiftId != other.shiftId) return false
        if (egaisUrl != other.egaisUrl) return false
        if (egaisSign != other.egaisSign) return false
        if (totalPriceWithChange != other.totalPriceWithChange) return false
        if (cardSum != other.cardSum) return false
        if (fiscalDocumentSign != other.fiscalDocumentSign) return false
        if (fiscalDocumentNumber != other.fiscalDocumentNumber) return false
        if (taxationType != other.taxationType) return false
        if (customerNumber != other.customerNumber) return false
        if (tradingType != other.tradingType) return false
        if (transportTicketSerial != other.transportTicketSerial) return false
        if (transportTicketNumber != other.transportTicketNumber) return false
        if (transportRouteId != other.transportRouteId) return false
        if (transportNumber != other.transportNumber) return false
        if (transportSellPointName != other.transportSellPointName) return false
        if (transportType != other.transportType) return false
        if (emailOrPhone != other.emailOrPhone) return false
        if (orderSign != other.orderSign) return false
        if (fiscalDocumentDateTime != other.fiscalDocumentDateTime) return false

        return true
    }

    // Uses the same properties in the same order as equals, folded with the multiply-by-31 scheme,
    // so objects that compare equal also hash equally. A property present in one method but not
    // the other would break hash-based collections.
    override fun hashCode(): Int {
        // Kotlin's hashCode extension on a nullable receiver yields 0 for null, so this line needs
        // no elvis, unlike the others.
        var result = loyaltyCardNumber.hashCode()
        result = 31 * result + operationDate.hashCode()
        // Booleans contribute 1 or 0.
        result = 31 * result + (if (isFiscalRecords) 1 else 0)
        // BigDecimal.hashCode also depends on scale, which matches the equality check above.
        result = 31 * result + (sum?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (transactionMethod?.hashCode() ?: 0)
        result = 31 * result + (paymentScriptId?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + extId.hashCode()
        result = 31 * result + (fiscalBalance?.hashCode() ?: 0)
        // Hashes the whole refreshed Order, so the result depends on the order's own fields;
        // changing the order or any var here while the operation sits in a HashSet leaves it under
        // a stale hash.
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (creator?.hashCode() ?: 0)
        result = 31 * result + (if (isCashRegisterRecords) 1 else 0)
        result = 31 * result + (loyaltyCardId?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (totalBalance?.hashCode() ?: 0)
        result = 31 * result + (orderDetailsJson?.hashCode() ?: 0)
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (bonusMinus?.hashCode() ?: 0)
        result = 31 * result + (originalOperationId?.hashCode() ?: 0)
        result = 31 * result + (originalDocumentNumber?.hashCode() ?: 0)
        result = 31 * result + (rrn?.hashCode() ?: 0)
        result = 31 * result + (cardMask?.hashCode() ?: 0)
        result = 31 * result + (paymentTransactionId?.hashCode() ?: 0)
        result = 31 * result + (readerType?.hashCode() ?: 0)
        result = 31 * result + (shiftId?.hashCode() ?: 0)
        result = 31 * result + (egaisUrl?.hashCode() ?: 0)
        result = 31 * result + (egaisSign?.hashCode() ?: 0)
        result = 31 * result + (totalPriceWithChange?.hashCode() ?: 0)
        result = 31 * result + (cardSum?.hashCode() ?: 0)
        result = 31 * result + (fiscalDocumentSign?.hashCode() ?: 0)
        result = 31 * result + (fiscalDocumentNumber?.hashCode() ?: 0)
        result = 31 * result + (taxationType?.hashCode() ?: 0)
        result = 31 * result + (customerNumber?.hashCode() ?: 0)
        result = 31 * result + (tradingType?.hashCode() ?: 0)
        result = 31 * result + (transportTicketSerial?.hashCode() ?: 0)
        result = 31 * result + (transportTicketNumber?.hashCode() ?: 0)
        result = 31 * result + (transportRouteId?.hashCode() ?: 0)
        result = 31 * result + (transportNumber?.hashCode() ?: 0)
        result = 31 * result + (transportSellPointName?.hashCode() ?: 0)
        result = 31 * result + (transportType?.hashCode() ?: 0)
        result = 31 * result + (emailOrPhone?.hashCode() ?: 0)
        result = 31 * result + (orderSign?.hashCode() ?: 0)
        result = 31 * result + (fiscalDocumentDateTime?.hashCode() ?: 0)
        return result
    }
}
