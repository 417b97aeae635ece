/*
 * Stores one tax rate as an ORMLite table row that can also be read from JSON, with a display name
 * and flags marking it as the default rate for products or for services. The companion object
 * holds the table and column names and maps a rate to the byte of its fiscal tax section.
 */
package ru.altevel.mainmenu.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import kotlin.jvm.JvmStatic
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.fiscal.domain.model.TaxSection
import ru.altevel.mainmenu.data.db.dao.ProductVariationTaxValueDao

/**
 * Unknown JSON properties are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = ProductVariationTaxValue.TABLE_NAME, daoClass = ProductVariationTaxValueDao::class)
@RealDelete
data class ProductVariationTaxValue(@DatabaseField(columnName = FIELD_TAX, dataType = DataType.BIG_DECIMAL)
                                    @Mergeable
                                    var tax: BigDecimal? = BigDecimal.ZERO,

                                    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
                                    @Mergeable
                                    var name: String? = "",

                                    @DatabaseField(columnName = FIELD_DEFAULT_PRODUCT_TAX, dataType = DataType.BOOLEAN)
                                    @Mergeable
                                    var isDefaultProductTax: Boolean = false,

                                    @DatabaseField(columnName = FIELD_DEFAULT_SERVICE_TAX, dataType = DataType.BOOLEAN)
                                    @Mergeable
                                    var isDefaultServiceTax: Boolean = false) : BaseDbo() {

    /**
     * Prints the base object's string, then tax, name and the product-default flag.
     */
    override fun toString(): String {
        return "ProductVariationTaxValue(${super.toString()}, tax=$tax, name=$name, isDefaultProductTax=$isDefaultProductTax)"
    }

    companion object {
        const val TABLE_NAME = "t_product_variation_tax_value"
        const val FIELD_TAX = "tax"
        const val FIELD_NAME = "name"
        /**
         * The column is named "defaultTax" but stores isDefaultProductTax.
         */
        const val FIELD_DEFAULT_PRODUCT_TAX = "defaultTax"
        const val FIELD_DEFAULT_SERVICE_TAX = "defaultServiceTax"
        private const val serialVersionUID = -7368502286028460284L


        @JvmStatic
        fun getTaxSectionForValue(tax: BigDecimal?): Byte {
            if (tax != null) {
                // toInt drops any fraction, so 18.9 becomes 18 and maps to TAX_18.
                val taxValue = tax.toInt()
                // Any rate not listed, such as 9.99 (truncated to 9), falls to TAX_0.
                val taxSection = when (taxValue) {
                    -1 -> TaxSection.TAX_NONE
                    0 -> TaxSection.TAX_0
                    10 -> TaxSection.TAX_10
                    18 -> TaxSection.TAX_18
                    20 -> TaxSection.TAX_20
                    110 -> TaxSection.TAX_110
                    120 -> TaxSection.TAX_120
                    else -> TaxSection.TAX_0
                }
                // The section is narrowed to a Byte for the caller.
                return taxSection.section.toByte()
            } else {
                // A null rate is rejected instead of being given a default section.
                throw IllegalArgumentException("Null tax value!")
            }
        }
    }
}
