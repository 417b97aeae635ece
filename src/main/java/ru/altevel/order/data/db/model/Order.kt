/*
 * Order maps one row of the t_order table through ORMLite and carries an order's loyalty,
 * discount, pricing, status, payment and customer data. Most stored properties are marked
 * @Mergeable. The discount and the selected campaigns are each kept as a JSON string column, and
 * the interface properties read and write them through SerializableGsonParamenter views. equals
 * and hashCode compare every constructor property, including those raw JSON strings. They leave
 * out the two flags declared in the class body and inherited members such as id and isDeleted.
 */
package ru.altevel.order.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.UUID
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.DeviceIdContainer
import ru.altevel.base.data.db.model.SerializableGsonParamenter
import ru.altevel.base.utils.extensions.percents
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.data.db.model.ILoyaltyOrder
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.maindata.order.TradingType
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.data.db.dao.OrderDao

@DatabaseTable(tableName = Order.TABLE_NAME, daoClass = OrderDao::class)
data class Order(
        @DatabaseField(columnName = FIELD_CARD_NUMBER, dataType = DataType.STRING) @Mergeable
        override var loyaltyCardNumber: String? = "",

        @DatabaseField(columnName = FIELD_LOYALTY_CARD_ID, dataType = DataType.UUID) @Mergeable
        override var loyaltyCardId: UUID? = null,

        @DatabaseField(columnName = FIELD_CLIENT_ID, dataType = DataType.UUID) @Mergeable
        override var clientId: UUID? = null,

        @DatabaseField(columnName = FIELD_DISCOUNT, dataType = DataType.STRING) @Mergeable
        private var discountJson: String? = null,

        @DatabaseField(columnName = Order.FIELD_ORDER_TYPE, foreign = true, foreignAutoRefresh = true) @Mergeable
        var type: OrderType? = null,

        @DatabaseField(columnName = FIELD_ROOM_ID, dataType = DataType.UUID) @Mergeable
        var roomId: UUID? = null,

        @DatabaseField(columnName = FIELD_CREATED_BY, dataType = DataType.UUID) @Mergeable
        var createdBy: UUID? = null,

        @DatabaseField(columnName = WITH_DRAW_REASON_COLUMN_NAME, dataType = DataType.UUID) @Mergeable
        var withDrawReason: UUID? = null,

        @DatabaseField(columnName = CANCEL_REASON_COLUMN_NAME, dataType = DataType.UUID) @Mergeable
        var cancelReason: UUID? = null,

        @DatabaseField(columnName = FIELD_APPLIED_BONUS_BALLS_QUANTITY, dataType = DataType.LONG) @Mergeable
        override var appliedBonusBallsQuantity: Long = 0,

        @DatabaseField(columnName = FIELD_TIME, dataType = DataType.LONG) @Mergeable
        var time: Long = 0,

        @DatabaseField(columnName = FIELD_STATUS, dataType = DataType.ENUM_STRING) @Mergeable
        var status: OrderStatus? = null,

        @DatabaseField(columnName = FIELD_ORDER_PAYMENT_TYPE, dataType = DataType.ENUM_STRING)
        var tradingType: TradingType? = null,

        @DatabaseField(columnName = FIELD_BOARD_ID, dataType = DataType.UUID, index = true) @Mergeable
        var boardId: UUID? = null,

        @DatabaseField(columnName = FIELD_PRICE, dataType = DataType.BIG_DECIMAL) @Mergeable
        override var price: BigDecimal = BigDecimal.ZERO,

        @DatabaseField(columnName = FIELD_COMMENT, dataType = DataType.STRING) @Mergeable
        var comment: String? = null,

        @DatabaseField(columnName = FIELD_SELECTED_CAMPAIGNS, dataType = DataType.STRING) @Mergeable
        private var selectedCampaignsJson: String? = null,

        @DatabaseField(columnName = FIELD_CREATED_DATE) @Mergeable
        var createdDate: Long? = null,

        @DatabaseField(canBeNull = true, columnName = FIELD_ORDER_NUMBER, dataType = DataType.INTEGER_OBJ)
        var orderNumber: Int? = null,

        @DatabaseField(columnName = FIELD_SHIFT_ID, dataType = DataType.UUID)
        var shiftId: UUID? = null,

        @DatabaseField(columnName = MANUAL_DISCOUNT, dataType = DataType.BOOLEAN) @Mergeable
        var manualDiscount: Boolean = false,

        @DatabaseField(columnName = FIELD_PRICE_WITHOUT_DISCOUNT, dataType = DataType.BIG_DECIMAL) @Mergeable
        override var priceWithoutDiscount: BigDecimal = BigDecimal.ZERO,

        override var deviceId: UUID? = null,

        @DatabaseField(columnName = FIELD_SELL_POINT_ID, dataType = DataType.UUID) @Mergeable
        var sellPointId: UUID? = null,

        @DatabaseField(columnName = FIELD_QR_CODE_LINK, dataType = DataType.STRING)
        var qrCodeLink: String? = null,

        @DatabaseField(columnName = FIELD_QR_CODE_TRANS_ID, dataType = DataType.STRING)
        var qrCodeTransactionId: String? = null,

        @DatabaseField(columnName = FIELD_QR_CODE_PAYMENT_SUM, dataType = DataType.BIG_DECIMAL)
        var qrCodePaymentSum: BigDecimal? = null,

        @DatabaseField(columnName = FIELD_NUMBER_PVZ, dataType = DataType.STRING)
        var numberPvz: String? = null,

        @DatabaseField(columnName = FIELD_TAXATION_SYSTEM, dataType = DataType.ENUM_STRING)
        var taxationSystem: TaxationType? = null,

        @DatabaseField(columnName = FIELD_CUSTOMER_INN, dataType = DataType.STRING)
        @Mergeable
        var customerInn: String? = null,

        @DatabaseField(columnName = FIELD_CUSTOMER_NAME, dataType = DataType.STRING)
        @Mergeable
        var customerName: String? = null

) : CloudCacheServerDatabaseObject(), IDiscount, ILoyaltyOrder, DeviceIdContainer {

    // This flag and currentOrderDone are declared in the body, not the constructor. copy()
    // therefore resets them to false, and neither equals nor hashCode looks at them.
    @Mergeable
    var currentOrderCanceled: Boolean = false

    @Mergeable
    var currentOrderDone: Boolean = false

    // Reads and writes go through selectedCampaignsObject, so the list lives only in
    // selectedCampaignsJson. Assigning null stores no campaigns object at all rather than an empty
    // list.
    override var selectedCampaigns: ArrayList<UUID>?
        get() {
            return selectedCampaignsObject.currentValue?.items
        }
        set(value) {
            selectedCampaignsObject.currentValue = value?.let { OrderSelectedCampaigns(it) }
        }

    // With no stored discount this falls back to zero, and discountType below falls back to
    // Relative.
    override val discountValue: BigDecimal
        get() = discountObject.currentValue?.value ?: BigDecimal.ZERO

    override val discountType: LoyaltyDiscountType
        get() = discountObject.currentValue?.type ?: LoyaltyDiscountType.Relative

    override val isManualDiscount: Boolean
        get() {
            return manualDiscount
        }

    override val loyaltyDiscount: IDiscount?
        get() {
            return discountObject.currentValue
        }

    // A null value clears the stored discount whatever type is passed. A non-null value is stored
    // with the given type, which may itself be null.
    override fun setLoyaltyDiscount(value: BigDecimal?, type: LoyaltyDiscountType?) {
        discountObject.currentValue = value?.let { Discount(it, type) }
    }

    // Object views backed by the JSON string columns
    private val selectedCampaignsObject: SerializableGsonParamenter<OrderSelectedCampaigns> = SerializableGsonParamenter(OrderSelectedCampaigns::class.java, this::selectedCampaignsJson)
    // Each view receives a bound reference to this instance's private JSON property. Two orders
    // with the same decoded discount but different JSON text therefore count as unequal.
    private val discountObject: SerializableGsonParamenter<Discount> = SerializableGsonParamenter(Discount::class.java, this::discountJson)

    // Only status changes here; currentOrderDone is left as it was.
    override fun setStatusDone() {
        this.status = OrderStatus.Done
    }

    // True when the inherited deleted flag is set or the status is one of the three final states
    // Done, Cancel or Withdraw. A null status gives false unless isDeleted is set. Using === is
    // sound because enum constants are singletons.
    fun canBeDeleted(): Boolean {
        return isDeleted || this.status === OrderStatus.Done || this.status === OrderStatus.Cancel ||
                this.status === OrderStatus.Withdraw
    }

    // For the Relative type the stored value is treated as a percentage of priceWithoutDiscount,
    // not of price. For any other type the stored value is the amount itself, so a stored 50
    // yields 50 for every price.
    val discountAmount: BigDecimal
        get() {
            return if (discountType == LoyaltyDiscountType.Relative) priceWithoutDiscount.percents(discountValue) else discountValue
        }

    // String.format uses the default locale, and each BigDecimal is printed with its own toString
    // through %s.
    val description: String
        get() {
            return String.format("Order id: %s client id: %s status: %s board id: %s price: %s price without discount: %s",
                    id, clientId, status, boardId, price, priceWithoutDiscount)
        }

    // Loyalty code sees the discounted price column as the total, not priceWithoutDiscount.
    override val orderTotalPrice: BigDecimal
        get() = price

    // This output decodes data on each call: discountAmount is computed from the discount view and
    // selectedCampaigns is read from its JSON. deviceId, shiftId, sellPointId, the QR fields,
    // numberPvz and taxationSystem are left out.
    override fun toString(): String =
            "Order{" +
                    "id='" + id + '\'' +
                    ", isDeleted='" + isDeleted + '\'' +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", loyaltyCardNumber='" + loyaltyCardNumber + '\'' +
                    ", loyaltyCardId=" + loyaltyCardId +
                    ", clientId=" + clientId +
                    ", discount=" + discountAmount +
                    ", type=" + type +
                    ", createdBy=" + createdBy +
                    ", withDrawReason=" + withDrawReason +
                    ", cancelReason=" + cancelReason +
                    ", appliedBonusBallsQuantity=" + appliedBonusBallsQuantity +
                    ", time=" + time +
                    ", status=" + status +
                    ", roomId=" + roomId +
                    ", boardId=" + boardId +
                    ", price=" + price +
                    ", comment='" + comment + '\'' +
                    ", selectedCampaigns=" + selectedCampaigns +
                    ", createdDate=" + createdDate +
                    ", manualDiscount=" + manualDiscount +
                    ", priceWithoutDiscount=" + priceWithoutDiscount +
                    ", tradingType=" + tradingType +
                    ", currentOrderDone=" + currentOrderDone +
                    ", currentOrderCanceled=" + currentOrderCanceled +
                    ", customerInn=" + customerInn +
                    ", customerName=" + customerName +
                    '}'

    // The order of checks does not affect the result; any mismatch returns false. The fields
    // checked must stay the same as those hashed in hashCode. Add any new constructor property to
    // both places, or equal orders may hash differently.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Order) return false

        if (loyaltyCardNumber != o.loyaltyCardNumber) return false
        if (loyaltyCardId != o.loyaltyCardId) return false
        if (clientId != o.clientId) return false
        if (discountJson != o.discountJson) return false
        // OrderType is compared with its own equals. This is the object ORMLite loads through
        // foreignAutoRefresh, not a plain id.
        if (type != o.type) return false
        if (roomId != o.roomId) return false
        if (createdBy != o.createdBy) return false
        if (withDrawReason != o.withDrawReason) return false
        if (cancelReason != o.cancelReason) return false
        if (appliedBonusBallsQuantity != o.appliedBonusBallsQuantity) return false
        if (time != o.time) return false
        if (status != o.status) return false
        if (tradingType != o.tradingType) return false
        if (boardId != o.boardId) return false
        // BigDecimal equality depends on scale. A price of 1.0 does not equal 1.00, so values that
        // round-trip at a different scale make orders unequal. The same holds for
        // priceWithoutDiscount and qrCodePaymentSum.
        if (price != o.price) return false
        if (comment != o.comment) return false
        if (selectedCampaignsJson != o.selectedCampaignsJson) return false
        if (createdDate != o.createdDate) return false
        if (orderNumber != o.orderNumber) return false
        if (shiftId != o.shiftId) return false
        if (manualDiscount != o.manualDiscount) return false
        if (priceWithoutDiscount != o.priceWithoutDiscount) return false
        if (deviceId != o.deviceId) return false
        if (sellPointId != o.sellPointId) return false
        if (qrCodeLink != o.qrCodeLink) return false
        if (qrCodeTransactionId != o.qrCodeTransactionId) return false
        if (qrCodePaymentSum != o.qrCodePaymentSum) return false
        if (numberPvz != o.numberPvz) return false
        if (taxationSystem != o.taxationSystem) return false
        if (customerInn != o.customerInn) return false
        if (customerName != o.customerName) return false

        return true
    }

    // Every order reports exactly one customer; no field is read.
    fun getCustomersCount(): Int = 1

    // The fields are folded in the same order as equals checks them, as result = 31 * result +
    // fieldHash. A null counts as 0 and manualDiscount counts as 1 or 0. BigDecimal.hashCode also
    // depends on scale, which keeps it consistent with equals.
    override fun hashCode(): Int {
        var result = loyaltyCardNumber?.hashCode() ?: 0
        result = 31 * result + (loyaltyCardId?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (discountJson?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (withDrawReason?.hashCode() ?: 0)
        result = 31 * result + (cancelReason?.hashCode() ?: 0)
        // The Long properties are non-null, so their hashCode is taken directly without a null
        // fallback.
        result = 31 * result + appliedBonusBallsQuantity.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tradingType?.hashCode() ?: 0)
        result = 31 * result + (boardId?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (selectedCampaignsJson?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        result = 31 * result + (shiftId?.hashCode() ?: 0)
        result = 31 * result + (if (manualDiscount) 1 else 0)
        result = 31 * result + priceWithoutDiscount.hashCode()
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (sellPointId?.hashCode() ?: 0)
        result = 31 * result + (qrCodeLink?.hashCode() ?: 0)
        result = 31 * result + (qrCodeTransactionId?.hashCode() ?: 0)
        result = 31 * result + (qrCodePaymentSum?.hashCode() ?: 0)
        result = 31 * result + (numberPvz?.hashCode() ?: 0)
        result = 31 * result + (taxationSystem?.hashCode() ?: 0)
        result = 31 * result + (customerInn?.hashCode() ?: 0)
        result = 31 * result + (customerName?.hashCode() ?: 0)
        return result
    }

    // These constants are the SQL column and table names used in the annotations above and by
    // queries elsewhere. Renaming a value changes the schema name, not just a Kotlin identifier.
    companion object {
        const val TABLE_NAME = "t_order"
        const val FIELD_TIME = "time"
        const val FIELD_CLIENT_ID = "clientId"
        const val FIELD_ORDER_TYPE = "type"
        const val FIELD_CARD_NUMBER = "loyaltyCardNumber"
        const val FIELD_LOYALTY_CARD_ID = "loyaltyCardId"
        const val FIELD_DISCOUNT = "discount"
        const val FIELD_STATUS = "status"
        const val FIELD_ROOM_ID = "roomId"
        const val FIELD_SELL_POINT_ID = "sellPointId"
        const val FIELD_SELECTED_CAMPAIGNS = "selectedCampaigns"
        const val FIELD_BOARD_ID = "boardId"
        const val FIELD_APPLIED_BONUS_BALLS_QUANTITY = "appliedBonusBallsQuantity"
        const val FIELD_ORDER_WITHDRAW_REASON = "withDrawReason"
        const val FIELD_ORDER_CANCEL_REASON = "cancelReason"
        const val FIELD_CREATED_BY = "createdBy"
        const val FIELD_PRICE_WITHOUT_DISCOUNT = "priceWithoutDiscount"
        const val FIELD_PRICE = "price"
        const val FIELD_ORDER_PAYMENT_TYPE = "tradingType"
        const val FIELD_COMMENT = "comment"
        const val FIELD_CREATED_DATE = "createdDate"
        /**
         * The customer and QR columns use snake_case names, while older columns use camelCase.
         * Queries must use these exact strings.
         */
        const val FIELD_CUSTOMER_INN = "customer_inn"
        const val FIELD_CUSTOMER_NAME = "customer_name"
        const val FIELD_ORDER_NUMBER = "orderNumber"
        const val FIELD_SHIFT_ID = "shiftId"
        const val MANUAL_DISCOUNT = "manualDiscount"
        const val FIELD_DEVICE_ID = "deviceId"
        /**
         * The cancelReason and withDrawReason properties are stored under these _id column names,
         * not under the FIELD_ORDER_ constants with the bare property names.
         */
        const val CANCEL_REASON_COLUMN_NAME = "cancelReason_id"
        const val WITH_DRAW_REASON_COLUMN_NAME = "withDrawReason_id"
        /**
         * Changing this value alters serialized form compatibility for Order instances written
         * with Java serialization.
         */
        const val INDEX_STATUS_SYNC_OBJECT = "t_order_sync_status_index"
        const val serialVersionUID = -2986097792019055629L
        const val FIELD_QR_CODE_LINK = "qr_code_link"
        const val FIELD_QR_CODE_TRANS_ID = "qr_code_trans_id"
        const val FIELD_QR_CODE_PAYMENT_SUM = "qr_code_payment_sum"
        const val FIELD_NUMBER_PVZ = "number_pvz"
        const val FIELD_TAXATION_SYSTEM = "taxation_system"
    }
}
