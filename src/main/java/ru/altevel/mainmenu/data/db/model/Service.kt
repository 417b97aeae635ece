/*
 * Maps one service row of table t_service to a Kotlin object through ORMLite annotations, with
 * every column name taken from the companion constants. Each column-backed property is marked
 * @Mergeable. menuId has no @DatabaseField, so ORMLite neither stores nor loads it. Expertise and
 * tax are foreign fields: the column holds the referenced row's id, and foreignAutoRefresh loads
 * the whole object when a Service is read. The class also serves as a loyalty campaign item, with
 * its expertise standing in as the category.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.model.AgentType
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.mainmenu.data.db.dao.ServiceDao

/**
 * Being a data class, equals and hashCode cover every constructor property, including menuId and
 * the mutable vars. Changing a field of a Service kept in a HashSet or used as a map key changes
 * its hash.
 */
@DatabaseTable(tableName = Service.TABLE_NAME, daoClass = ServiceDao::class)
@RealDelete
data class Service(

        @DatabaseField(
                columnName = FIELD_NAME,
                dataType = DataType.STRING
        )
        @Mergeable
        var name: String? = null,

        @DatabaseField(
                columnName = FIELD_CODE,
                dataType = DataType.STRING
        )
        @Mergeable
        var code: String? = null,

        @DatabaseField(
                columnName = FIELD_DURATION,
                dataType = DataType.INTEGER
        )
        @Mergeable
        var duration: Int = 0,

        @DatabaseField(
                columnName = FIELD_EXPERTISE_ID,
                foreign = true,
                foreignAutoRefresh = true
        )
        @Mergeable
        var expertise: Expertise? = null,

        @DatabaseField(
                columnName = FIELD_TAX_ID,
                foreign = true,
                foreignAutoRefresh = true
        )
        @Mergeable
        var tax: ProductVariationTaxValue? = null,

        @DatabaseField(columnName = FIELD_PRICE_VALUE, dataType = DataType.BIG_DECIMAL)
        @Mergeable
        var price: BigDecimal? = null,

        @DatabaseField(columnName = FIELD_IMAGE, dataType = DataType.STRING)
        @Mergeable
        var image: String? = null,

        @DatabaseField(columnName = FIELD_SNO, dataType = DataType.ENUM_STRING)
        @Mergeable
        var taxationType: TaxationType? = null,

        @DatabaseField(columnName = FIELD_SUPPLIER_ID, dataType = DataType.UUID)
        @Mergeable
        var supplierId: UUID? = null,

        @DatabaseField(columnName = FIELD_AGENT_TYPE, dataType = DataType.ENUM_STRING)
        @Mergeable
        var agentType: AgentType? = null,

        @DatabaseField(columnName = FIELD_SUPPLIER_INN, dataType = DataType.STRING)
        @Mergeable
        var supplierInn: String? = null,

        @DatabaseField(columnName = FIELD_SUPPLINER_PHONE, dataType = DataType.STRING)
        @Mergeable
        var supplierPhoneNumber: String? = null,

        @DatabaseField(columnName = FIELD_SUPPLIER_NAME, dataType = DataType.STRING)
        @Mergeable
        var supplierName: String? = null,

        @DatabaseField(columnName = FIELD_PRODUCT_UNIT_ID, dataType = DataType.UUID)
        @Mergeable
        var productUnitId: UUID? = null,

        @DatabaseField(columnName = FIELD_KG_CASH_SALES_TAX, dataType = DataType.STRING)
        @Mergeable
        var cashSalesTax: String? = null,

        @DatabaseField(columnName = FIELD_KG_CASHLESS_SALES_TAX, dataType = DataType.STRING)
        @Mergeable
        var cashlessSalesTax: String? = null,

        @DatabaseField(columnName = FIELD_EXT_PRODUCT_ID, dataType = DataType.STRING)
        @Mergeable
        val extProductId: String? = null,

        var menuId: UUID? = null

) : CloudCacheServerDatabaseObject(), ILoyaltyCampaignItem {

    // Replaces the generated toString. It prints id and isDeleted from the base class, then only
    // the fields up to image. Supplier, tax-system, unit, sales-tax and menu fields are left out,
    // and expertise and tax print through their own toString.
    override fun toString(): String {
        return "Service(id=$id, isDeleted=$isDeleted, name=$name, code=$code, duration=$duration, expertise=$expertise, tax=$tax, price=$price, image=$image)"
    }

    // Uses the linked expertise's id as the loyalty category. It returns null when expertise is
    // unset, so the service then belongs to no category.
    override fun getCategoryIdForLoyaltyCampaign(): UUID? {
        return expertise?.id
    }

    companion object {
        /**
         * Keep this value fixed so that Java serialization can still read Service objects written
         * earlier.
         */
        private const val serialVersionUID = -4216141573203640616L

        const val TABLE_NAME = "t_service"
        /**
         * Resolves to "t_service_sync_status_index".
         */
        const val INDEX_STATUS_SYNC_OBJECT = "${TABLE_NAME}_sync_status_index"

        // услуга
        const val FIELD_NAME = "name"

        // код
        const val FIELD_CODE = "code"

        // продолжительность
        const val FIELD_DURATION = "duration"

        // специальность
        const val FIELD_EXPERTISE_ID = "expertise"

        // налог
        const val FIELD_TAX_ID = "tax_id"

        // цена
        const val FIELD_PRICE_VALUE = "priceValue"

        // цена старая
        const val FIELD_OLD_PRICE = "price"

        // изображение
        const val FIELD_IMAGE = "image"

        // Система налогообложения СНО
        const val FIELD_SNO = "sno"

        const val FIELD_SUPPLIER_ID = "supplierId"
        /**
         * Columns declared with ENUM_STRING store the enum constant's name. Renaming a constant of
         * AgentType or TaxationType leaves existing rows holding a name that no longer matches any
         * constant.
         */
        const val FIELD_AGENT_TYPE = "agentType"
        const val FIELD_SUPPLIER_INN = "supplierInn"
        /**
         * The column is "supplierPhone" while the property is supplierPhoneNumber. Changing this
         * string renames the column that ORMLite reads and writes.
         */
        const val FIELD_SUPPLINER_PHONE = "supplierPhone"
        const val FIELD_SUPPLIER_NAME = "supplierName"

        /**
         * productUnitId is stored as a bare UUID column, not as a foreign field, so no unit object
         * is loaded with the service.
         */
        const val FIELD_PRODUCT_UNIT_ID = "productUnitId"
        const val FIELD_KG_CASH_SALES_TAX = "cashSalesTax"
        const val FIELD_KG_CASHLESS_SALES_TAX = "cashlessSalesTax"
        /**
         * extProductId is a val, so Kotlin code can set it only through the constructor or copy().
         */
        const val FIELD_EXT_PRODUCT_ID = "extProductId"
    }

}
