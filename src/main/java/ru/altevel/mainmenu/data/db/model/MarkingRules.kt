/*
 * Stores the marking rules for one product type as an ORMLite row and passes the same object
 * between Android components as a Parcelable. The three columns are also the constructor
 * parameters, so their defaults apply both to new rows and to the objects that Creator rebuilds.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order: the
 * type name as a string, sellWithoutDocs as an int, then a presence int followed by
 * sellByMaxFixedPrice only when it is present.
 */
package ru.altevel.mainmenu.data.db.model

import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.mainmenu.data.db.dao.MarkingRulesDao

@DatabaseTable(daoClass = MarkingRulesDao::class, tableName = MarkingRules.TABLE_NAME)
data class MarkingRules(

    @DatabaseField(
        columnName = FIELD_PRODUCT_TYPE,
        dataType = DataType.STRING,
        unique = false,
        canBeNull = false,
    )
    @Mergeable
    val productTypeName: String = ProductType.OTHER.name,

    @DatabaseField(
        columnName = FIELD_SELL_WITHOUT_DOCS,
        dataType = DataType.BOOLEAN_INTEGER,
        canBeNull = false,
    )
    @Mergeable
    val sellWithoutDocs: Boolean = true,

    @DatabaseField(
        columnName = FIELD_SELL_BY_MAX_FIXED_PRICE,
        dataType = DataType.BOOLEAN_INTEGER,
        canBeNull = true,
    )
    @Mergeable
    val sellByMaxFixedPrice: Boolean? = false,

) : BaseDbo(), Parcelable {

    /**
     * Resolves the stored name again on every read instead of caching it, and the result is
     * nullable, so callers must handle null.
     */
    val productType: ProductType?
        get() = ProductType.getByName(productTypeName)

    override fun toString() = "MarkingRules(${super.toString()}, productType=$productTypeName, sellWithoutDocs=$sellWithoutDocs, sellByMaxFixedPrice=$sellByMaxFixedPrice)"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productTypeName)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader decodes them with !=
        // 0.
        parcel.writeInt(if (sellWithoutDocs) 1 else 0)
        // Nullable flag: a presence marker, followed by the value only when present
        val sellByMaxFixedPrice = sellByMaxFixedPrice
        // Example: null writes [0], false writes [1, 0] and true writes [1, 1]; the reader reads
        // the marker first and reads a second int only when the marker is non-zero.
        if (sellByMaxFixedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sellByMaxFixedPrice) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<MarkingRules> {

        /**
         * productTypeName is a non-null constructor parameter, so readString()!! throws if the
         * parcel holds null at that position; writeToParcel writes the non-null property there.
         */
        override fun createFromParcel(parcel: Parcel) = MarkingRules(
            productTypeName = parcel.readString()!!,
            sellWithoutDocs = parcel.readInt() != 0,
            sellByMaxFixedPrice = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<MarkingRules>(size)
    }

    companion object {
        const val TABLE_NAME = "marking_rules"
        const val FIELD_PRODUCT_TYPE = "product_type"
        const val FIELD_SELL_WITHOUT_DOCS = "sell_without_docs"
        const val FIELD_SELL_BY_MAX_FIXED_PRICE = "sell_by_max_fixed_price"

        @JvmField
        val CREATOR: Parcelable.Creator<MarkingRules> = Creator()
    }
}
