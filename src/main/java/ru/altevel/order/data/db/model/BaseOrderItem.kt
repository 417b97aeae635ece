/*
 * Defines the persisted part shared by order lines. ORMLite maps each annotated property to a
 * column of the concrete subclass's table, and the owning order is kept as a foreign key.
 * Discounts and applied loyalty campaigns are stored as JSON string columns. Typed properties
 * expose them, and every read or write of a typed property passes through a wrapper object bound
 * to that string property. The class also chooses which of the item's ids is matched against a
 * loyalty campaign, according to the menu item type.
 */
package ru.altevel.order.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DataType.BIG_DECIMAL
import com.j256.ormlite.field.DataType.ENUM_STRING
import com.j256.ormlite.field.DataType.STRING
import com.j256.ormlite.field.DatabaseField
import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.DeviceIdContainer
import ru.altevel.base.data.db.model.SerializableGsonParamenter
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.MenuItemType

abstract class BaseOrderItem : CloudCacheServerDatabaseObject(), DeviceIdContainer, IOrderItem {

    companion object {
        const val FIELD_ORDER = "orderId"
        const val FIELD_SELL_POINT_ID = "sellPointId"
        const val FIELD_NAME = "name"
        const val FIELD_DISCOUNT = "discount"
        const val FIELD_MANUAL_DISCOUNT = "manualDiscount"
        const val FIELD_IS_BONUS = "isBonus"
        const val FIELD_APPLIED_LOYALTY_CAMPAIGNS = "appliedLoyaltyCampaignIds"
        const val FIELD_QUANTITY = "quantity"
        const val FIELD_PRICE = "price"
        const val FIELD_PAYMENT_METHOD = "paymentMethod"
        const val CUSTOM_PAYMENT_AMOUNT_COLUMN_NAME = "customPaymentAmount"
    }

    override var deviceId: UUID? = null

    @Mergeable
    @DatabaseField(columnName = FIELD_ORDER, index = true, foreign = true)
    override var order: Order? = null

    /**
     * With foreign = true the column holds only the order's id, so this takes the id from the
     * order reference and yields null when no order is attached.
     */
    override val orderId: UUID?
        get() = if (order == null) null else order!!.id

    @Mergeable
    @DatabaseField(columnName = FIELD_NAME, dataType = STRING)
    override var itemName: String? = null

    // Item name trimmed to at most 128 characters
    override val name: String
        get() = itemName?.let {
            // A null itemName gives an empty string, and the stored itemName itself is never
            // shortened.
            if (it.length > MAX_ITEM_LENGHT) it.substring(0, MAX_ITEM_LENGHT) else it
        } ?: ""

    @Mergeable
    @DatabaseField(columnName = FIELD_SELL_POINT_ID, dataType = DataType.UUID)
    var sellPointId: UUID? = null

    /**
     * Returns the id that a loyalty campaign should be matched on: PRODUCT gives menuProductId,
     * VARIATION gives productVariationId, SERVICE gives serviceId, and any other type gives null.
     */
    override fun getNeededForLoyaltyCampaignMatchingId(type: MenuItemType): UUID? {
        var id: UUID? = null
        when (type) {
            MenuItemType.PRODUCT -> id = this.menuProductId
            MenuItemType.VARIATION -> id = this.productVariationId
            MenuItemType.SERVICE -> id = this.serviceId
            else -> id = null
        }

        return id
    }

    @Mergeable
    @DatabaseField(columnName = FIELD_DISCOUNT, dataType = STRING)
    internal var discountJson: String? = null
    /**
     * Reads and writes go through discountObject, which is bound to discountJson, so the JSON
     * column is what gets persisted rather than this property.
     */
    override var discount: Discount?
        get() = discountObject.currentValue
        set(value) {
            discountObject.currentValue = value
        }

    private val discountObject = SerializableGsonParamenter(
            Discount::class.java,
            ::discountJson
    )

    @Mergeable
    @DatabaseField(columnName = FIELD_MANUAL_DISCOUNT, dataType = STRING)
    internal var manualDiscountJson: String? = null
    override var manualDiscount: Discount?
        get() = manualDiscountObject.currentValue
        set(value) {
            manualDiscountObject.currentValue = value
        }

    private val manualDiscountObject = SerializableGsonParamenter(
            Discount::class.java,
            ::manualDiscountJson
    )

    @Mergeable
    @DatabaseField(columnName = FIELD_IS_BONUS, dataType = DataType.BOOLEAN)
    override var isBonus: Boolean = false

    @Mergeable
    @DatabaseField(columnName = FIELD_APPLIED_LOYALTY_CAMPAIGNS, dataType = STRING)
    internal var appliedLoyaltyCampaignIdsJson: String? = null
    /**
     * The list is wrapped in AppliedLoyaltyCampaignInfos because a class token for ArrayList
     * cannot carry its element type. Setting null stores null rather than an empty wrapper.
     */
    override var appliedLoyaltyCampaignIds: ArrayList<AppliedLoyaltyCampaignInfo>?
        get() = appliedLoyaltyCampaignIdsObject.currentValue?.items
        set(value) {
            appliedLoyaltyCampaignIdsObject.currentValue = value?.let {
                ru.altevel.order.data.db.model.AppliedLoyaltyCampaignInfos(it)
            }
        }
    private val appliedLoyaltyCampaignIdsObject = SerializableGsonParamenter(
            ru.altevel.order.data.db.model.AppliedLoyaltyCampaignInfos::class.java,
            ::appliedLoyaltyCampaignIdsJson
    )

    @Mergeable
    @DatabaseField(columnName = FIELD_QUANTITY, dataType = BIG_DECIMAL)
    override var quantity: BigDecimal = BigDecimal.ZERO

    @Mergeable
    @DatabaseField(columnName = FIELD_PRICE, dataType = BIG_DECIMAL)
    override var price: BigDecimal? = BigDecimal.ZERO

    /**
     * ENUM_STRING stores the constant's name, so rows saved before a PaymentMethod constant is
     * renamed no longer match it.
     */
    @Mergeable
    @DatabaseField(columnName = FIELD_PAYMENT_METHOD, dataType = ENUM_STRING)
    override var paymentMethod: PaymentMethod? = PaymentMethod.FULL_PAYMENT

    /**
     * defaultValue sets the column default to 0 when ORMLite creates the table, which matches the
     * property's initial ZERO.
     */
    @Mergeable
    @DatabaseField(
            columnName = CUSTOM_PAYMENT_AMOUNT_COLUMN_NAME,
            dataType = BIG_DECIMAL,
            defaultValue = "0"
    )
    override var customPaymentAmount: BigDecimal? = BigDecimal.ZERO
}
