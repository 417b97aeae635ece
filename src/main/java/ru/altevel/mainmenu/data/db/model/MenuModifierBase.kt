/*
 * Defines the shared persisted columns of a menu modifier: name, price, sort order and a barcodes
 * JSON string. ORMLite maps these columns, and Jackson reads the class while ignoring unknown JSON
 * properties. Barcodes are reached through a helper bound to the JSON property. Equality, hashing
 * and text output combine the parent's values with these four columns.
 */
package ru.altevel.mainmenu.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import java.math.BigDecimal
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.SerializableGsonParamenter

@JsonIgnoreProperties(ignoreUnknown = true)
open class MenuModifierBase : CloudCacheServerDatabaseObject() {

    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    @Mergeable
    var name: String? = ""

    @DatabaseField(columnName = FIELD_PRICE, dataType = DataType.BIG_DECIMAL)
    @Mergeable
    open var price: BigDecimal? = BigDecimal.ZERO
        get() {
            // A stored null reads back as zero, so callers and equals never see a null price.
            return field ?: BigDecimal.ZERO
        }

    @DatabaseField(columnName = FIELD_SORT_ORDER)
    @Mergeable
    var sortOrder: BigDecimal? = null

    /**
     * JSON поле формата External barcode
     *
     */
    @DatabaseField(columnName = FIELD_BARCODES, dataType = DataType.STRING)
    @Mergeable
    internal var barcodesJson: String? = null

    /**
     * The helper is bound to barcodesJson by property reference, and both barcode accessors go
     * through its currentValue rather than the raw string.
     */
    private val barcodesObject: SerializableGsonParamenter<BarcodesStr> =
        SerializableGsonParamenter(BarcodesStr::class.java, this::barcodesJson)

    fun barcodes(): List<String>? = barcodesObject.currentValue?.let { it.barcodes }

    fun setBarcodes(barcodes: List<String>?) {
        // The list is copied into a new ArrayList, so later changes to the caller's list are not
        // kept, and passing null clears the value.
        barcodesObject.currentValue = barcodes?.let { BarcodesStr(ArrayList(it)) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MenuModifierBase

        if (name != other.name) return false
        // The comparison goes through the getter, so a null price equals a zero price; BigDecimal
        // equality also counts scale, so 1.0 and 1.00 differ.
        if (price != other.price) return false
        if (sortOrder != other.sortOrder) return false
        // Barcodes are compared as the raw JSON string, not as the parsed list.
        if (barcodesJson != other.barcodesJson) return false


        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + (barcodesJson?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MenuModifierBase(" +
                "${super.toString()}, " +
                "name='$name', price=$price, " +
                "sortOrder=$sortOrder, barcodes=$barcodesJson" +
                ")"
    }

    companion object {
        const val FIELD_NAME = "name"
        const val FIELD_PRICE = "price"
        const val FIELD_SORT_ORDER = "sortOrder"
        const val FIELD_BARCODES = "barcodes"
        private const val serialVersionUID: Long = 7807028249890297767
    }
}
