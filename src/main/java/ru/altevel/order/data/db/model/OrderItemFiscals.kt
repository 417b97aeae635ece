/*
 * Represents one fiscal order-item row, persisted through ORMLite, with its unit, VAT, payment
 * object, unit price, agent sign and serialized agent, supplier and marking data. Agent data,
 * supplier data, marking data and marking statuses are each stored as a JSON string column. Each
 * JSON column is paired with a SerializableGsonParamenter bound to it, and the typed properties
 * read and write that wrapper's currentValue. The menu product, variation, service, category and
 * supplier ids are fixed at null, and modifiers are always empty. The product type comes from the
 * first marking code, and copy, equals and hashCode work over the stored columns.
 */
package ru.altevel.order.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.SerializableGsonParamenter
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.mainmenu.data.db.model.AgentData
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser
import ru.altevel.order.data.db.dao.OrderItemFiscalsDao

@DatabaseTable(
        tableName = OrderItemFiscals.TABLE_NAME,
        daoClass = OrderItemFiscalsDao::class
)
class OrderItemFiscals : BaseOrderItem(), IMarkedOrderItem {

    companion object {

        const val TABLE_NAME = "t_order_item_fiscals"

        const val FIELD_MEASUREMENT_UNIT = "measurement_unit"
        const val FIELD_VAT = "vat"
        const val FIELD_AGENT_SIGN = "agent_sign"
        const val FIELD_AGENT_DATA = "agent_data"
        const val FIELD_SUPPLIER_DATA = "supplier_data"
        const val FIELD_MARKING_DATA = "marking_data"
        const val FIELD_MARKING_DATA_STATUSES = "marking_data_statuses"
        const val FIELD_PAYMENT_OBJECT = "payment_object"
        const val FIELD_UNIT_PRICE = "unit_price"
    }

    @DatabaseField(columnName = FIELD_MEASUREMENT_UNIT, dataType = DataType.STRING)
    @Mergeable
    var measurementUnit: String? = null
    /**
     * These overrides are fixed at null, so the item links to no menu product, variation or
     * service, although equals and hashCode still include them.
     */
    override val menuProductId: UUID? = null
    override val productVariationId: UUID? = null
    override val serviceId: UUID? = null

    /**
     * The getter builds a new empty list on every read and the setter ignores its argument, so
     * modifiers added to the returned list are lost.
     */
    override var menuModifiers: ArrayList<MenuModifierAndGroup>
        get() = arrayListOf()
        set(_) {}

    @DatabaseField(columnName = FIELD_VAT, dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var vat: BigDecimal? = null
    /**
     * Only the first marking entry is checked: it gives FUR when its data matrix matches the fur
     * parser, and null otherwise, including when there is no marking data.
     */
    override val productType: ProductType?
        get() {
            val dataMatrix = markingData.firstOrNull()
            return if (dataMatrix != null && furDataMatrixParser.matches(dataMatrix.dataMatrix)) {
                ProductType.FUR
            } else null
        }
    /**
     * VAT is mapped to a tax section by getTaxSectionForValue, and a null VAT gives section 0.
     */
    override val taxValueSection: Byte
        get() = vat?.let { ProductVariationTaxValue.getTaxSectionForValue(it) } ?: 0

    @DatabaseField(columnName = FIELD_PAYMENT_OBJECT, dataType = DataType.STRING)
    @Mergeable
    var paymentObject: String? = null

    override var paymentObjectType: PaymentObjectType? = PaymentObjectType.COMMODITY

    @DatabaseField(columnName = FIELD_UNIT_PRICE, dataType = DataType.BIG_DECIMAL)
    @Mergeable
    var unitPrice: BigDecimal? = BigDecimal.ZERO

    /**
     * The parser is created lazily on the first productType read and reused after that.
     */
    private val furDataMatrixParser by lazy { FurDataMatrixParser() }

    override var freePriceTaxSection: Int = 0

    /**
     * Сумма надбавки на модификатор
     */
    override var currentModifiersPriceForOneItem: BigDecimal? = null

    /**
     * Returning false keeps this item out of the loyalty discount division.
     */
    override fun canTakePartInLoyaltyDiscountDivideProcess() = false

    /**
     * Assigns the quantity directly, with no validation and no recalculation of any price.
     */
    override fun updateQuantity(newQuantity: BigDecimal) {
        quantity = newQuantity
    }

    @DatabaseField(columnName = FIELD_AGENT_SIGN, dataType = DataType.STRING)
    @Mergeable
    var agentSign: String? = null

    /**
     * Bound to agentDataJson by property reference, so the typed agentData below goes through this
     * wrapper rather than parsing the column itself.
     */
    private var agentDataObject = SerializableGsonParamenter(
            AgentData::class.java,
            this::agentDataJson
    )

    @DatabaseField(columnName = FIELD_AGENT_DATA, dataType = DataType.STRING)
    @Mergeable
    private var agentDataJson: String? = null

    /**
     * A typed view of the agent data column: reads and writes go through the wrapper's
     * currentValue.
     */
    var agentData: AgentData?
        get() = agentDataObject.currentValue
        set(value) {
            agentDataObject.currentValue = value
        }

    private var supplierDataObject = SerializableGsonParamenter(
            SupplierData::class.java,
            this::supplierDataJson
    )

    @DatabaseField(columnName = FIELD_SUPPLIER_DATA, dataType = DataType.STRING)
    @Mergeable
    private var supplierDataJson: String? = null

    var supplierData: SupplierData?
        get() = supplierDataObject.currentValue
        set(value) {
            supplierDataObject.currentValue = value
        }

    /**
     * Marking data is held as a MarkingDatas container in markingDataJson, and the markingData
     * list is unwrapped from its items.
     */
    private var markingDataObject = SerializableGsonParamenter(
            MarkingDatas::class.java,
            this::markingDataJson
    )

    @DatabaseField(columnName = FIELD_MARKING_DATA, dataType = DataType.STRING)
    @Mergeable
    private var markingDataJson: String? = null

    private var markingDataStatusesObject = SerializableGsonParamenter(
            DataMatrixStatuses::class.java,
            this::markingDataStatusesJson
    )

    @DatabaseField(columnName = FIELD_MARKING_DATA_STATUSES, dataType = DataType.STRING)
    @Mergeable
    private var markingDataStatusesJson: String? = null

    /**
     * Builds a mutable copy of the current statuses with the new status appended and stores it as
     * a new DataMatrixStatuses, so the stored list itself is not modified. For example, [A]
     * becomes [A, B], and with nothing stored the result is [B].
     */
    override fun addMarkingDataStatus(status: DataMatrixStatus) {
        markingDataStatusesObject.currentValue = DataMatrixStatuses(
                markingDataStatusesObject.currentValue?.statuses?.toMutableList()?.apply { add(status) } ?: mutableListOf(status))
    }

    /**
     * Reads give an empty list when nothing is stored, and writes wrap the given list as it is.
     */
    override var markingDataStatuses: List<DataMatrixStatus>
        get() {
            return markingDataStatusesObject.currentValue?.statuses ?: emptyList()
        }
        set(value) {
            markingDataStatusesObject.currentValue = DataMatrixStatuses(value)
        }

    /**
     * Unlike the markingData setter, this sets each entry's orderItemId to this item's current id
     * before storing, which changes the caller's objects. The id should therefore be assigned
     * before this call, and passing null clears the stored marking data.
     */
    fun setMarkingDatas(value: List<MarkingData>?) {
        markingDataObject.currentValue = if (value == null) null else {
            value.forEach { it.orderItemId = id }
            MarkingDatas(value)
        }
    }

    /**
     * The setter never stores null and does not touch orderItemId, so entries keep whatever ids
     * they already carry.
     */
    override var markingData: List<MarkingData>
        get() {
            return markingDataObject.currentValue?.items ?: emptyList()
        }
        set(value) {
            markingDataObject.currentValue = MarkingDatas(value)
        }

    /**
     * Every instance of this class reports the PVZ loyalty item type.
     */
    override val orderItemType: ILoyaltyOrderItem.Type
        get() = ILoyaltyOrderItem.Type.PVZ

    override val categoryId: UUID?
        get() = null

    override val supplierId: UUID?
        get() = null

    /**
     * Copies the raw JSON strings rather than the typed values, so the copy's wrappers start from
     * the same serialized content. Fields not assigned here, such as id and quantity, keep the
     * defaults of a new instance.
     */
    override fun copy(): IOrderItem {
        val copy = OrderItemFiscals()
        copy.measurementUnit = this.measurementUnit
        copy.vat = this.vat
        copy.paymentMethod = this.paymentMethod
        copy.paymentObject = this.paymentObject
        copy.unitPrice = this.unitPrice
        copy.agentSign = this.agentSign
        copy.agentDataJson = this.agentDataJson
        copy.supplierDataJson = this.supplierDataJson
        copy.markingDataJson = this.markingDataJson
        copy.markingDataStatusesJson = this.markingDataStatusesJson
        copy.paymentObjectType = this.paymentObjectType
        copy.freePriceTaxSection = this.freePriceTaxSection
        copy.currentModifiersPriceForOneItem = this.currentModifiersPriceForOneItem
        return copy
    }

    /**
     * Equality first requires the same runtime class and base-class equality. It then compares the
     * columns, derived values such as taxValueSection, and the wrapper objects themselves, so the
     * result also depends on how SerializableGsonParamenter implements equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as OrderItemFiscals

        if (measurementUnit != other.measurementUnit) return false
        if (vat != other.vat) return false
        if (paymentMethod != other.paymentMethod) return false
        if (paymentObject != other.paymentObject) return false
        if (agentSign != other.agentSign) return false
        if (agentDataJson != other.agentDataJson) return false
        if (supplierDataJson != other.supplierDataJson) return false
        if (markingDataJson != other.markingDataJson) return false
        if (markingDataStatusesJson != other.markingDataStatusesJson) return false
        if (menuProductId != other.menuProductId) return false
        if (productVariationId != other.productVariationId) return false
        if (serviceId != other.serviceId) return false
        // taxValueSection is derived from vat, so this check adds nothing beyond the vat
        // comparison above it.
        if (taxValueSection != other.taxValueSection) return false
        if (paymentObjectType != other.paymentObjectType) return false
        if (freePriceTaxSection != other.freePriceTaxSection) return false
        if (currentModifiersPriceForOneItem != other.currentModifiersPriceForOneItem) return false
        if (agentDataObject != other.agentDataObject) return false
        if (supplierDataObject != other.supplierDataObject) return false
        if (markingDataObject != other.markingDataObject) return false
        if (markingDataStatusesObject != other.markingDataStatusesObject) return false

        return true
    }

    /**
     * The hash folds in, with the 31 multiplier, the same fields that equals compares, and the two
     * methods must be changed together to keep equal objects hashing alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (measurementUnit?.hashCode() ?: 0)
        result = 31 * result + (vat?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (paymentObject?.hashCode() ?: 0)
        result = 31 * result + (agentSign?.hashCode() ?: 0)
        result = 31 * result + (agentDataJson?.hashCode() ?: 0)
        result = 31 * result + (supplierDataJson?.hashCode() ?: 0)
        result = 31 * result + (markingDataJson?.hashCode() ?: 0)
        result = 31 * result + (markingDataStatusesJson?.hashCode() ?: 0)
        result = 31 * result + (menuProductId?.hashCode() ?: 0)
        result = 31 * result + (productVariationId?.hashCode() ?: 0)
        result = 31 * result + (serviceId?.hashCode() ?: 0)
        // The Byte section is widened to Int and added directly, without a null check, because it
        // is never null.
        result = 31 * result + taxValueSection
        result = 31 * result + (paymentObjectType?.hashCode() ?: 0)
        result = 31 * result + freePriceTaxSection
        result = 31 * result + (currentModifiersPriceForOneItem?.hashCode() ?: 0)
        result = 31 * result + agentDataObject.hashCode()
        result = 31 * result + supplierDataObject.hashCode()
        result = 31 * result + markingDataObject.hashCode()
        result = 31 * result + markingDataStatusesObject.hashCode()
        return result
    }
}
