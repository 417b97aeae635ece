/*
 * An order line for one product, saved with ORMLite, that links the menu product, its category and
 * variation and adds quantity, tax and marking details. Alcohol stamps, marking codes, marking
 * statuses and modifiers are kept as JSON string columns. Each of these columns is bound by
 * property reference to a SerializableGsonParamenter, and the typed properties read and assign
 * that wrapper's currentValue. Helpers that change a list build a new list and assign it back.
 * updateQuantity trims marking codes to the new quantity, copy() duplicates the stored columns,
 * and the companion builds advance-payment items.
 */
package ru.altevel.order.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.data.annotations.OnlyBackDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.SerializableGsonParamenter
import ru.altevel.base.utils.ColorUtil
import ru.altevel.egais.domain.model.AlcoholItem
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroups
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.order.data.db.dao.OrderItemDao

/**
 * AlcoholItem and IMarkedOrderItem both supply defaults, so priceValue and isValidForLoyalty below
 * name IMarkedOrderItem explicitly.
 */
@DatabaseTable(daoClass = OrderItemDao::class, tableName = OrderItem.TABLE_NAME)
@OnlyBackDelete
class OrderItem : BaseOrderItem(), AlcoholItem, IMarkedOrderItem {

    /**
     * With foreignAutoRefresh, ORMLite loads the referenced MenuProduct when the item is read, not
     * just its id.
     */
    @DatabaseField(columnName = FIELD_MENU_PRODUCT, foreign = true, foreignAutoRefresh = true)
    @Mergeable
    var menuProduct: MenuProduct? = null

    @DatabaseField(columnName = FIELD_MENU_CATEGORY, foreign = true, foreignAutoRefresh = true)
    @Mergeable
    var parentCategory: ru.altevel.mainmenu.data.db.model.MenuCategory? = null

    @DatabaseField(columnName = FIELD_MENU_PRODUCT_VARIATION, foreign = true, foreignAutoRefresh = true)
    @Mergeable
    var productVariation: ProductVariation? = null

    /**
     * The column defaults to "0" in the database, but the Kotlin property stays null until it is
     * set or the row is loaded.
     */
    @DatabaseField(columnName = FIELD_PRINTED_QUANTITY, dataType = DataType.BIG_DECIMAL, defaultValue = "0")
    var printedQuantity: BigDecimal? = null

    @DatabaseField(columnName = FIELD_REMAINDER_LEFT, dataType = DataType.BOOLEAN)
    var noRemainderLeft: Boolean = false

    /**
     * Used by taxValueSection only when the product variation has no tax value.
     */
    @DatabaseField(columnName = FIELD_FREE_PRICE_TAX_SECTION, dataType = DataType.INTEGER)
    @Mergeable
    override var freePriceTaxSection: Int = 0

    @DatabaseField(columnName = FIELD_FREE_PRICE_UNITS, dataType = DataType.UUID)
    var freePriceProductUnitId: UUID? = null

    @DatabaseField(columnName = FIELD_PACK_COUNT, dataType = DataType.BIG_DECIMAL)
    var packCount: BigDecimal? = null

    /**
     * Items that set no type keep OTHER.
     */
    @DatabaseField(columnName = FIELD_FREE_PRICE_PRODUCT_TYPE, dataType = DataType.ENUM_STRING)
    var freePriceProductType: ProductType = ProductType.OTHER

    /**
     * New items default to COMMODITY.
     */
    @DatabaseField(columnName = FIELD_PAYMENT_OBJECT_TYPE, dataType = DataType.ENUM_STRING)
    override var paymentObjectType: PaymentObjectType? = PaymentObjectType.COMMODITY

    @DatabaseField(columnName = FIELD_IS_MARKED, dataType = DataType.BOOLEAN)
    @Mergeable
    var isMarked: Boolean = false

    @DatabaseField(columnName = FIELD_IS_EXCISE, dataType = DataType.BOOLEAN)
    @Mergeable
    var isExcise: Boolean = false

    /**
     * Джсон со JSON-массивом кодов марки.
     */
    @DatabaseField(columnName = FIELD_ALCO_STAMPS, dataType = DataType.STRING)
    @Mergeable
    var alcoholStampsJson: String? = null

    /**
     * The wrapper is bound to alcoholStampsJson by reference, so the typed stamps and the stored
     * JSON stay in step.
     */
    private val alcoholStampsObject = SerializableGsonParamenter(
        AlcoholStamps::class.java, ::alcoholStampsJson
    )
    /**
     * The getter returns null when no stamps are stored, and assigning null clears them.
     */
    override var alcoholStamps: ArrayList<String>?
        get() = alcoholStampsObject.currentValue?.items
        set(value) {
            alcoholStampsObject.currentValue = value?.let { AlcoholStamps(value) }
        }

    @DatabaseField(columnName = FIELD_MARKING_DATA, dataType = DataType.STRING)
    @Mergeable
    var markingDataJson: String? = null

    /**
     * Holds the marking codes that updateQuantity trims and that setMarkingData and addMarkingData
     * write.
     */
    private val markingDataObject = SerializableGsonParamenter(
        MarkingDatas::class.java,
        ::markingDataJson
    )

    @DatabaseField(columnName = MARKING_STATUSES_COLUMN_NAME, dataType = DataType.STRING)
    var markingDataStatusesJson: String? = null

    /**
     * Backs markingDataStatuses, which hasMarkingError scans.
     */
    private val markingDataStatusesObject =
        SerializableGsonParamenter<DataMatrixStatuses>(
            DataMatrixStatuses::class.java,
            ::markingDataStatusesJson
        )

    /**
     * This is not a database column and copy() leaves it out, so a loaded or copied item has null
     * here until it is set again.
     */
    override var currentModifiersPriceForOneItem: BigDecimal? = null

    /**
     * JSON-сериализованный MenuModifierAndGroups
     */
    @DatabaseField(columnName = FIELD_MODIFIERS, dataType = DataType.STRING)
    @Mergeable
    var menuModifiersJson: String? = null

    private val menuModifiersObject = SerializableGsonParamenter(
        MenuModifierAndGroups::class.java,
        ::menuModifiersJson
    )

    /**
     * Gives an empty list rather than null when no codes are stored.
     */
    val markingDatas: List<MarkingData>
        get() = markingDataObject.currentValue?.items ?: emptyList()

    /**
     * Sets orderItemId to this item's id on each code, which changes the caller's objects. Passing
     * null clears the stored codes.
     */
    fun setMarkingData(items: ArrayList<MarkingData>?) {
        markingDataObject.currentValue = items
            ?.onEach { it.orderItemId = id }
            ?.let { MarkingDatas(it) }
    }

    /**
     * When nothing is stored the getter returns a new empty list, so adding to it saves nothing;
     * assign the list back to store it. The setter always stores a wrapper, even for an empty
     * list.
     */
    override var menuModifiers: ArrayList<MenuModifierAndGroup>
        get() {
            return menuModifiersObject.currentValue?.items ?: ArrayList()
        }
        set(ids) {
            menuModifiersObject.currentValue = MenuModifierAndGroups(ids)
        }

    /**
     * The setter copies the list into an ArrayList and goes through setMarkingData, so orderItemId
     * is set on every code.
     */
    override var markingData: List<MarkingData>
        get() = markingDatas
        set(value) {
            setMarkingData(items = ArrayList(value))
        }

    override val productType: ProductType?
        get() = menuProduct?.productType

    override var markingDataStatuses: List<DataMatrixStatus>
        get() {
            return markingDataStatusesObject.currentValue?.statuses.orEmpty()
        }
        set(value) {
            markingDataStatusesObject.currentValue = DataMatrixStatuses(value)
        }

    override val supplierId: UUID?
        get() = productVariation?.supplierId

    /**
     * Appends the stamp and assigns the list back so the JSON is rewritten. Duplicate stamps are
     * not filtered out.
     */
    fun addAlcoStamp(data: String) {
        alcoholStamps = (alcoholStamps.orEmpty() + data)
            .let(::ArrayList)
    }

    /**
     * Appends the new codes after the stored ones and sets orderItemId again on every code, old
     * and new.
     */
    fun addMarkingData(data: List<MarkingData>) {
        markingDataObject.currentValue = MarkingDatas(
            (markingDatas + data)
                .onEach { it.orderItemId = id }
        )
    }

    /**
     * Copies, appends and reassigns, because changing the returned list alone would not update the
     * JSON.
     */
    override fun addMarkingDataStatus(status: DataMatrixStatus) {
        val currentStatuses: MutableList<DataMatrixStatus> =
            markingDataStatuses.toMutableList()
        currentStatuses.add(status)
        markingDataStatuses = currentStatuses
    }

    val productImageUrl: String
        get() = menuProduct?.imageUrl ?: ""

    /**
     * With no category, and when the category's color is passed to ColorUtil.parseColor, the same
     * default constant is used.
     */
    val parentCategoryColor: Int
        get() = if (parentCategory == null) {
            // цвет категории по умолчанию
            -14665889
        } else {
            ColorUtil.parseColor(parentCategory!!.color, -14665889)
        }

    /**
     * Example: itemName "Latte" with variation "Large" gives "Latte Large". Without a menu product
     * only the item name is used, and a null name starts from "".
     */
    val fullName: String
        get() {
        val sb = StringBuilder(itemName ?: "")
        if (menuProduct != null && productVariation?.name.isNullOrEmpty().not()) {
            sb.append(" ").append(productVariation?.name)
        }
        return sb.toString()
    }

    /**
     * A variation tax value is mapped through getTaxSectionForValue; otherwise freePriceTaxSection
     * is cut down to a Byte.
     */
    override val taxValueSection: Byte
        get() {
        return productVariation?.productVariationTaxValue?.let {
            ProductVariationTaxValue.getTaxSectionForValue(it.tax)
        } ?: freePriceTaxSection.toByte()
    }

    override val menuProductId: UUID?
        get() = menuProduct?.id

    override val productVariationId: UUID?
        get() = productVariation?.id

    override val priceValue: BigDecimal
        get() = super<IMarkedOrderItem>.priceValue

    /**
     * Quantities with no fractional part lose their scale, so 2.000 becomes 2 and 1E+1 becomes 10,
     * while 1.50 is kept as is.
     */
    override fun updateQuantity(newQuantity: BigDecimal) {
        quantity = if (newQuantity.stripTrailingZeros().scale() <= 0) {
            newQuantity.setScale(0)
        } else {
            newQuantity
        }
        fun MutableList<MarkingData>.removeUnnecessaryCodes() {
            if (isNotEmpty()) {
                // Example: with 5 codes and a new quantity of 3, the last 2 codes are dropped.
                // With 3 codes and 2.5, the difference 0.5 truncates to 0 and nothing is dropped.
                if (BigDecimal(this.size).compareTo(newQuantity) > 0) {
                    with(BigDecimal(this.size).subtract(newQuantity)) {
                        val updatedList = this@removeUnnecessaryCodes.dropLast(toInt())
                        this@removeUnnecessaryCodes.clear()
                        this@removeUnnecessaryCodes.addAll(updatedList)
                    }
                }
            }
        }
        // An item with no stored codes stays null. Otherwise the trimmed list is wrapped again and
        // assigned so the JSON is rewritten.
        markingDataObject.currentValue = markingDataObject.currentValue?.items
            ?.toMutableList()
            ?.apply {
                removeUnnecessaryCodes()
            }
            ?.let { MarkingDatas(it) }
    }

    /**
     * True if any stored status has a non-null errorType; false when there are no statuses.
     */
    fun hasMarkingError(): Boolean {
        return markingDataStatuses.any { status ->
            status.errorType != null
        }
    }

    /**
     * A catalog item has catalogData and no product variation.
     */
    val isCatalogItem: Boolean
        get() {
        return !catalogData.isNullOrEmpty() &&
                productVariation == null
    }

    /**
     * A product line has no service, so this is always null.
     */
    override val serviceId: UUID?
        get() {
        return null
    }

    override val categoryId: UUID?
        get() = parentCategory?.id

    override val orderItemType: ILoyaltyOrderItem.Type
        get() = ILoyaltyOrderItem.Type.PRODUCT

    /**
     * Only the variation's product type is checked, so an item without a variation returns true.
     */
    override fun canTakePartInLoyaltyDiscountDivideProcess(): Boolean {
        return productVariation?.productType != ProductType.TOBACCO
    }

    /**
     * The item must pass the IMarkedOrderItem check and must not be tobacco.
     */
    override val isValidForLoyalty: Boolean
        get() {
        return super<IMarkedOrderItem>.isValidForLoyalty &&
                canTakePartInLoyaltyDiscountDivideProcess()
    }

    @DatabaseField(columnName = CATALOG_DATA, dataType = DataType.STRING)
    var catalogData: String? = null

    /**
     * Foreign objects such as menuProduct and order are shared by reference, not duplicated.
     * JSON-backed values are copied as their strings, so the new item's wrappers read the same
     * data.
     */
    override fun copy(): IOrderItem {
        return with(OrderItem()) {
            id = this@OrderItem.id
            isDeleted = this@OrderItem.isDeleted
            order = this@OrderItem.order
            quantity = this@OrderItem.quantity
            itemName = this@OrderItem.itemName
            price = this@OrderItem.price
            isBonus = this@OrderItem.isBonus
            paymentMethod = this@OrderItem.paymentMethod
            customPaymentAmount = this@OrderItem.customPaymentAmount
            deviceId = this@OrderItem.deviceId
            sellPointId = this@OrderItem.sellPointId
            appliedLoyaltyCampaignIdsJson = this@OrderItem.appliedLoyaltyCampaignIdsJson
            discountJson = this@OrderItem.discountJson
            manualDiscountJson = this@OrderItem.manualDiscountJson
            menuProduct = this@OrderItem.menuProduct
            parentCategory = this@OrderItem.parentCategory
            productVariation = this@OrderItem.productVariation
            printedQuantity = this@OrderItem.printedQuantity
            noRemainderLeft = this@OrderItem.noRemainderLeft
            freePriceTaxSection = this@OrderItem.freePriceTaxSection
            freePriceProductUnitId = this@OrderItem.freePriceProductUnitId
            packCount = this@OrderItem.packCount
            freePriceProductType = this@OrderItem.freePriceProductType
            isMarked = this@OrderItem.isMarked
            isExcise = this@OrderItem.isExcise
            paymentObjectType = this@OrderItem.paymentObjectType
            catalogData = this@OrderItem.catalogData
            alcoholStampsJson = this@OrderItem.alcoholStampsJson
            markingDataJson = this@OrderItem.markingDataJson
            menuModifiersJson = this@OrderItem.menuModifiersJson
            markingDataStatusesJson = this@OrderItem.markingDataStatusesJson
            this
        }
    }

    /**
     * JSON-backed fields are printed as their raw strings.
     */
    override fun toString(): String =
        "OrderItem(${super.toString()}, " +
                "discount=$discount, " +
                "order=$order, " +
                "menuProduct=$menuProduct, " +
                "parentCategory=$parentCategory, " +
                "quantity=$quantity, " +
                "orderItemName=$itemName, " +
                "price=$price, " +
                "appliedLoyaltyCampaignIds=$appliedLoyaltyCampaignIdsJson, " +
                "productVariation=$productVariation, " +
                "isBonus=$isBonus, " +
                "printedQuantity=$printedQuantity, " +
                "noRemainderLeft=$noRemainderLeft, " +
                "freePriceTaxSection=$freePriceTaxSection, " +
                "alcoholStamps=$alcoholStampsJson, \n " +
                "markingData=$markingDataJson, \n " +
                "markingDataStatuses=$markingDataStatusesJson, \n " +
                "paymentMethod=$paymentMethod, " +
                "customPaymentAmount=$customPaymentAmount, " +
                "catalogData=$catalogData)"

    companion object {

        /**
         * Fixes the Java serialization id of the class.
         */
        private const val serialVersionUID = -6512475207126793301L

        /**
         * Item name given to advance-payment lines built by createAdvance.
         */
        private const val ADVANCE_ORDER_ITEM_NAME = "Авансовый платеж"

        const val TABLE_NAME = "t_order_item"

        /**
         * The index name is built from the table name.
         */
        const val INDEX_STATUS_SYNC_OBJECT = "${TABLE_NAME}_sync_status_index"

        const val FIELD_MENU_PRODUCT = "menuProduct"
        const val FIELD_MENU_CATEGORY = "parentCategory"
        const val FIELD_MENU_PRODUCT_VARIATION = "productVariation"
        const val FIELD_PRINTED_QUANTITY = "printedQuantity"
        const val FIELD_REMAINDER_LEFT = "noRemainderLeft"
        const val FIELD_MODIFIERS = "menuModifiers"
        const val FIELD_FREE_PRICE_UNITS = "freePriceUnits"
        const val FIELD_PACK_COUNT = "packCount"

        const val FIELD_FREE_PRICE_TAX_SECTION = "freePriceTaxSection"

        const val FIELD_FREE_PRICE_PRODUCT_TYPE = "freePriceProductType"
        const val FIELD_IS_EXCISE = "isExcise"
        const val FIELD_IS_MARKED = "isMarked"
        const val FIELD_ALCO_STAMPS = "alcoholStamps"
        const val FIELD_MARKING_DATA = "markingData"
        const val MARKING_STATUSES_COLUMN_NAME = "markingDataStatusesJson"
        const val FIELD_PAYMENT_OBJECT_TYPE = "paymentObjectType"
        const val CATALOG_DATA = "catalogData"

        /**
         * Builds one unit priced at amount, paid by ADVANCE, with the given tax section. It has no
         * variation, so taxValueSection uses taxSection.
         */
        @JvmStatic
        fun createAdvance(amount: BigDecimal, taxSection: Int) = OrderItem().apply {
            this.itemName = ADVANCE_ORDER_ITEM_NAME
            this.price = amount
            this.quantity = BigDecimal.ONE
            this.paymentMethod = PaymentMethod.ADVANCE
            this.freePriceTaxSection = taxSection
        }

        /**
         * Only customPaymentAmount and the ADVANCE method are set; name, price and quantity keep
         * their defaults.
         */
        @JvmStatic
        fun createOffsetAdvance(amount: BigDecimal) = OrderItem().apply {
            this.customPaymentAmount = amount
            this.paymentMethod = PaymentMethod.ADVANCE
        }
    }
}
