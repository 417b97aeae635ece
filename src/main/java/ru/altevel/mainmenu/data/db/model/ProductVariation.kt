/*
 * Maps one product variation row of t_product_variation for ORMLite and turns it into the domain
 * VariationModel. Every constructor parameter is a persisted column marked Mergeable, while the
 * body adds unpersisted state (markingData, mrc) and derived views: productType parsed from the
 * stored name, alcohol details kept as a JSON string, and parentId taken from the owning menu
 * product. toVariationModel joins these with members not declared here (id, name, price,
 * barcodes()) into one read model, filling defaults wherever a value is missing.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID
import ru.zenlalio.print.lib.data.model.AgentType
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.data.annotations.HasPostAction
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.SerializableGsonParamenter
import ru.altevel.base.utils.StringUtil
import ru.altevel.base.utils.UuidUtil
import ru.altevel.mainmenu.data.db.dao.ProductVariationDao
import ru.altevel.mainmenu.data.utils.ProductVariationPostAction
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.domain.model.VariationModelType

/**
 * Because this is a data class, equals, hashCode and copy cover only the constructor columns, so
 * two variations that differ only in markingData or mrc compare equal.
 */
@HasPostAction(actionExecutorClass = ProductVariationPostAction::class)
@DatabaseTable(tableName = ProductVariation.TABLE_NAME, daoClass = ProductVariationDao::class)
@RealDelete
data class ProductVariation(

        @DatabaseField(columnName = FIELD_MENU_PRODUCT, foreign = true, index = true, foreignAutoRefresh = true,
                maxForeignAutoRefreshLevel = 1)
        @Mergeable
        var menuProduct: MenuProduct? = null,

        @DatabaseField(columnName = FIELD_REMAINDER_QUANTITY, dataType = DataType.BIG_DECIMAL)
        @Mergeable
        var remainderQuantity: BigDecimal? = BigDecimal.ZERO,

        @DatabaseField(columnName = FIELD_PRODUCT_UNIT, foreign = true, foreignAutoRefresh = true)
        @Mergeable
        var productUnit: ProductUnit? = null,

        @DatabaseField(columnName = FIELD_PRODUCT_UNIT_ID, dataType = DataType.UUID)
        @Mergeable
        var productUnitId: UUID? = null,

        @DatabaseField(columnName = FIELD_TAX_VALUE, foreign = true, foreignAutoRefresh = true)
        @Mergeable
        var productVariationTaxValue: ProductVariationTaxValue? = null,

        @DatabaseField(columnName = FIELD_ALCO_DETAILS, dataType = DataType.STRING)
        @Mergeable
        private var alcoholDetailsJson: String? = null,

        @DatabaseField(columnName = FIELD_VENDOR_CODE, dataType = DataType.STRING)
        @Mergeable
        var vendorCode: String? = null,

        @DatabaseField(columnName = FIELD_PRODUCT_TYPE, dataType = DataType.STRING)
        @Mergeable
        var productTypeName: String? = ProductType.OTHER.name,

        @DatabaseField(columnName = FIELD_IS_MARKING, dataType = DataType.BOOLEAN_INTEGER)
        @Mergeable
        var isMarked: Boolean = false,

        @DatabaseField(columnName = FIELD_SNO, dataType = DataType.ENUM_STRING)
        @Mergeable
        var taxationType: TaxationType? = null,

        @DatabaseField(columnName = FIELD_SUPPLIER_ID, dataType = DataType.UUID)
        @Mergeable
        val supplierId: UUID? = null,
        @DatabaseField(columnName = FIELD_AGENT_TYPE, dataType = DataType.ENUM_STRING)
        @Mergeable
        val agentType: AgentType? = null,
        @DatabaseField(columnName = FIELD_SUPPLIER_INN, dataType = DataType.STRING)
        @Mergeable
        val supplierInn: String? = null,
        @DatabaseField(columnName = FIELD_SUPPLINER_PHONE, dataType = DataType.STRING)
        @Mergeable
        val supplierPhoneNumber: String? = null,
        @DatabaseField(columnName = FIELD_SUPPLIER_NAME, dataType = DataType.STRING)
        @Mergeable
        val supplierName: String? = null,
        @DatabaseField(columnName = FIELD_SHOW_ON_DEVICE, dataType = DataType.BOOLEAN_INTEGER, defaultValue = "1")
        @Mergeable
        val showOnDevice: Boolean = true,

        @DatabaseField(columnName = FIELD_KG_CASH_SALES_TAX, dataType = DataType.STRING)
        @Mergeable
        val cashSalesTax: String? = null,
        @DatabaseField(columnName = FIELD_KG_CASHLESS_SALES_TAX, dataType = DataType.STRING)
        @Mergeable
        val cashlessSalesTax: String? = null,
        @DatabaseField(columnName = FIELD_KG_TAXATION_CATEGORY, dataType = DataType.STRING)
        @Mergeable
        val taxationCategoryIndex: String? = null,

       @DatabaseField(columnName = FIELD_IS_EXCISE, dataType = DataType.BOOLEAN)
       @Mergeable
       var isExcise: Boolean = false,

       @DatabaseField(columnName = FIELD_EXT_PRODUCT_ID, dataType = DataType.STRING)
        @Mergeable
        var extProductId: String? = null,

) : MenuModifierBase() {
    companion object {
        private const val serialVersionUID = 9089360819591883686L

        const val TABLE_NAME = "t_product_variation"
        /**
         * Resolves to "t_product_variation_sync_status_index".
         */
        const val INDEX_STATUS_SYNC_OBJECT = TABLE_NAME + "_sync_status_index"

        const val FIELD_MENU_PRODUCT = "menuProduct"
        const val FIELD_REMAINDER_QUANTITY = "remainderQuantity"
        /**
         * Two separate columns: "productUnit_id" holds the foreign key that ORMLite writes for the
         * productUnit reference, while "productUnitId" is a plain UUID column set independently
         * through productUnitId.
         */
        const val FIELD_PRODUCT_UNIT = "productUnit_id"
        const val FIELD_PRODUCT_UNIT_ID = "productUnitId"
        const val FIELD_TAX_VALUE = "productVariationTaxValue_id"
        const val FIELD_ALCO_DETAILS = "alcoholDetails"
        const val FIELD_VENDOR_CODE = "vendorCode"
        /**
         * Stores the ProductType name as text, not an enum column, which is why productTypeName
         * defaults to ProductType.OTHER.name.
         */
        const val FIELD_PRODUCT_TYPE = "product_type"
        const val FIELD_IS_MARKING = "is_marked"
        const val FIELD_SNO = "sno"
        const val FIELD_SUPPLIER_ID = "supplierId"
        const val FIELD_SUPPLINER_PHONE = "supplierPhone"
        const val FIELD_SUPPLIER_NAME = "supplierName"
        const val FIELD_SUPPLIER_INN = "supplierInn"
        const val FIELD_AGENT_TYPE = "agentType"
        const val FIELD_SHOW_ON_DEVICE = "showOnDevice"
        const val FIELD_KG_CASH_SALES_TAX = "cashSalesTax"
        const val FIELD_KG_CASHLESS_SALES_TAX = "cashlessSalesTax"
        const val FIELD_KG_TAXATION_CATEGORY = "taxationCategoryIndex"
        const val FIELD_IS_EXCISE = "isExcise"
        const val FIELD_EXT_PRODUCT_ID = "extProductId"
    }

    // Has no DatabaseField annotation, so ORMLite never stores it; it starts empty on every
    // instance and is passed as-is into VariationModel.
    var markingData: List<MarkingData> = ArrayList()

    // Reading parses productTypeName through ProductType.getByName; writing null clears the stored
    // name, and toVariationModel then reports ProductType.OTHER.
    var productType: ProductType?
        get() = ProductType.getByName(productTypeName)
        set(productType) {
            this.productTypeName = productType?.name
        }

    // Alcohol details are stored as JSON in alcoholDetailsJson
    private var alcoholDetailsObject = SerializableGsonParamenter(AlcoholDetails::class.java, ::alcoholDetailsJson)

    // Reads go through the wrapper created above, which is bound to the alcoholDetailsJson
    // property, so the value comes from the persisted JSON column.
    fun alcoholDetails(): AlcoholDetails? {
        return alcoholDetailsObject.currentValue
    }

    // Writes go through the same wrapper, which is handed the property reference so that it can
    // update alcoholDetailsJson.
    fun setAlcoholDetails(items: AlcoholDetails?) {
        alcoholDetailsObject.currentValue = items
    }

    // Not a database field, so it is not loaded with the row and reads as zero until assigned.
    var mrc: BigDecimal? = BigDecimal.ZERO

    // Gives an empty string when barcodes() is null or has no elements, so callers always get a
    // non-null value.
    fun getFirstBarcode(): String = barcodes()?.firstOrNull() ?: ""

    // Falls back to UuidUtil.NIL_UUID when no menu product is attached, so VariationModel always
    // receives a non-null parentId.
    val parentId: UUID get() {
        return menuProduct?.id ?: UuidUtil.NIL_UUID
    }

    val fullName: String? get() {
        return menuProduct?.name
    }

    // Fills defaults where data is missing. A name of null or "" becomes the menu product's name,
    // so "" under a product named "Latte" yields "Latte". A null price gives priceValue zero, and
    // the display string is formatted with 2 fraction digits. paymentObjectType is looked up by
    // the taxationCategoryIndex text and becomes COMMODITY when that lookup gives null.
    fun toVariationModel(): VariationModel {
        return VariationModel(
                id = id,
                parentId = parentId,
                name = name?.takeIf(String::isNotEmpty) ?: fullName,
                priceValue = price ?: BigDecimal.ZERO,
                alcoholDetails = alcoholDetails(),
                price = StringUtil.getCurrencyString(price, 2),
                productUnitType = productUnit?.type,
                productType = productType ?: ProductType.OTHER,
                productUnitShortName = productUnit?.shortName,
                variationModelType = VariationModelType.PRODUCT,
                remainderQuantity = remainderQuantity,
                isMarked = isMarked,
                vendorCode = vendorCode,
                barcode = getFirstBarcode(),
                mrc = mrc,
                markingData = markingData,
                taxValue = productVariationTaxValue,
                cashSalesTax = cashSalesTax,
                cashlessSalesTax = cashlessSalesTax,
                taxationCategoryIndex = taxationCategoryIndex,
                paymentObjectType = PaymentObjectType.getByName(taxationCategoryIndex) ?: PaymentObjectType.COMMODITY,
                supplierId = supplierId
        )
    }

    // All three checks must hold. A BEER variation whose unit short name is "л" but with isMarked
    // false returns false, as does a marked BEER variation sold in any other unit.
    fun isBeerInLitresItem(): Boolean = productType == ProductType.BEER && productUnit?.shortName == "л" && isMarked
}
