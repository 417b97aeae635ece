/*
 * Maps one row of the marking_data table through ORMLite and lets the same object travel between
 * Android components as a Parcelable. Each row holds a marking code in dataMatrix, which is unique
 * and indexed, along with sale state, product variation, quantities, expiry and an optional link
 * to a parent code. writeToParcel and CREATOR.createFromParcel must write and read fields in
 * exactly the same order. Nested children and parent records are written recursively by the same
 * method, each preceded by a 0/1 presence flag. children, realDataMatrix, packCountString and
 * orderItemId carry no DatabaseField annotation, so they go into parcels but have no column of
 * their own.
 */
package ru.altevel.mainmenu.data.db.model

import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.toReadableDateTime
import ru.altevel.mainmenu.data.db.dao.MarkingDataDao

/**
 * Информация по маркировке.
 *
 * [productTypeName] оставлено для совместимости.
 */
@DatabaseTable(tableName = MarkingData.TABLE_NAME, daoClass = MarkingDataDao::class)
@RealDelete
data class MarkingData(
    @DatabaseField(
        indexName = INDEX_DATA_MATRIX,
        unique = true,
        uniqueIndex = true,
        columnName = FIELD_DATA_MATRIX,
        canBeNull = false
    )
    @Mergeable
    var dataMatrix: String = "",

    @DatabaseField(
        columnName = FIELD_IS_SOLD,
        canBeNull = false,
        dataType = DataType.BOOLEAN_INTEGER
    )
    @Mergeable
    var isSold: Boolean = false,

    @DatabaseField(
        columnName = FIELD_PRODUCT_VARIATION_ID,
        canBeNull = false
    )
    @Mergeable
    var productVariationId: UUID = UuidUtil.NIL_UUID,

    @DatabaseField(
        columnName = FIELD_PRODUCT_TYPE,
        dataType = DataType.STRING,
        canBeNull = false
    )
    @Deprecated("не использовать поле, оставлено для совместимости")
    @Mergeable
    private val productTypeName: String = ProductType.TOBACCO.name,

    @DatabaseField(
        columnName = FIELD_PARENT_MATRIX,
        indexName = FIELD_PARENT_MATRIX_INDEX,
        canBeNull = true
    )
    @Mergeable
    var parentMatrix: String? = null,

    @Mergeable
    val children: List<MarkingData>? = null,

    @DatabaseField(
        columnName = FIELD_PARENT_ID,
        foreign = true,
        foreignAutoRefresh = false,
        canBeNull = true
    )
    @Mergeable
    var parent: MarkingData? = null,

    @Mergeable
    var realDataMatrix: String = "",

    var packCountString: String? = null,

    @DatabaseField(
        columnName = FILED_QUANTITY,
        dataType = DataType.BIG_DECIMAL
    )
    @Mergeable
    var quantity: BigDecimal? = null,

    @DatabaseField(
        columnName = FIELD_UNITS,
        dataType = DataType.STRING
    )
    @Mergeable
    var units: String? = null,

    var orderItemId: UUID? = null,

    @DatabaseField(columnName = FIELD_BEER_TAP, dataType = DataType.UUID)
    @Mergeable
    var tapId: UUID? = null,

    @DatabaseField(
        columnName = FIELD_VALID_UNTIL,
        dataType = DataType.DATE_LONG
    )
    @Mergeable
    var validUntil: Date? = null,

    @DatabaseField(
        columnName = FIELD_INITIAL_QUANTITY,
        dataType = DataType.BIG_DECIMAL
    )
    @Mergeable
    var initialQuantity: BigDecimal? = null,

    @DatabaseField(
        columnName = FIELD_BACK_FULL_DM,
        dataType = DataType.STRING
    )
    @Mergeable
    var backendFullDataMatrix: String? = null,

    @DatabaseField(
        columnName = FIELD_REMAINDER,
        dataType = DataType.BIG_DECIMAL
    )
    @Mergeable
    var remainder: BigDecimal? = null,
) : CloudCacheServerDatabaseObject(), Parcelable {

    // Sets the inherited updatedTimeStamp directly, which is the value toString renders through
    // toReadableDateTime.
    fun setUpdatedTimestamp(updatedAt: Long) {
        updatedTimeStamp = updatedAt
    }

    // Builds debug text that includes the deprecated productTypeName. parent and children are
    // printed through their own toString, so nested records appear in full.
    override fun toString(): String {
        return "MarkingData(" +
            "dataMatrix='$dataMatrix', " +
            "isSold=$isSold, " +
            "productVariationId=$productVariationId, " +
            "productType=$productTypeName, " +
            "parentMatrix=$parentMatrix, " +
            "children=$children, " +
            "parent=$parent, " +
            "realDataMatrix='$realDataMatrix', " +
            "packCountString=$packCountString, " +
            "quantity=$quantity, " +
            "units=$units, " +
            "orderItemId=$orderItemId" +
            "UPDATED_AT=" + updatedTimeStamp.toReadableDateTime() +
            "tapId=$tapId" +
            "validUntil=$validUntil" +
            "initialQuantity=$initialQuantity" +
            ")"
    }

    // Returns 0 because none of the written fields is a file descriptor.
    override fun describeContents() = 0

    // The order of these writes is the contract with createFromParcel. A new field must be added
    // at the same position in both, or every value read after it shifts.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dataMatrix)
        // Writes true as 1 and false as 0; the reader treats any non-zero value as true.
        dest.writeInt(if (isSold) 1 else 0)
        // Written through Java serialization; the reader casts it back to a non-null UUID.
        dest.writeSerializable(productVariationId)
        dest.writeString(productTypeName)
        dest.writeString(parentMatrix)
        // The flag keeps null apart from an empty list: null writes only 0, while an empty list
        // writes 1 followed by size 0.
        if (children == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader loops exactly that many times. For
            // example, two children produce 1, 2, then two complete nested records.
            dest.writeInt(children.size)
            // Each child is written by this same method, so its own children and parent nest
            // inside the stream.
            children.forEach { it.writeToParcel(dest, flags) }
        }
        if (parent == null) {
            dest.writeInt(0)
        } else {
            // Flag 1 tells the reader that a complete nested record follows.
            dest.writeInt(1)
            parent?.writeToParcel(dest, flags)
        }
        // realDataMatrix is non-null, which is why the reader applies !! to it.
        dest.writeString(realDataMatrix)
        dest.writeString(packCountString)
        // Nullable values are passed to writeSerializable as they are, and readSerializable
        // returns null for them.
        dest.writeSerializable(quantity)
        dest.writeString(units)
        dest.writeSerializable(orderItemId)
        dest.writeSerializable(tapId)
        // Serializing the Date keeps its millisecond value.
        dest.writeSerializable(validUntil)
        dest.writeSerializable(initialQuantity)
        dest.writeString(backendFullDataMatrix)
        // remainder is the last value in the stream and is also read last.
        dest.writeSerializable(remainder)
    }

    // These names are referenced by the annotations above. Changing a value changes the column or
    // index that ORMLite maps the field to.
    companion object {
        const val TABLE_NAME = "marking_data"
        const val INDEX_DATA_MATRIX = "i_data_matrix"
        const val FIELD_DATA_MATRIX = "data_matrix"
        const val FIELD_IS_SOLD = "is_sold"
        const val FIELD_PRODUCT_VARIATION_ID = "product_variation_id"
        const val FIELD_PRODUCT_TYPE = "product_type"
        const val FIELD_PARENT_MATRIX = "parent_matrix"
        const val FIELD_PARENT_MATRIX_INDEX = "parent_matrix_index"
        const val FIELD_PARENT_ID = "parent_id"
        const val FILED_QUANTITY = "quantity"
        const val FIELD_UNITS = "units"
        const val INDEX_UPDATE_TIME_SYNC_OBJECT = "marking_data_uts_index"
        const val INDEX_STATUS_SYNC_OBJECT = "marking_data_sync_status_index"
        const val FIELD_BEER_TAP = "beer_tap"
        const val FIELD_VALID_UNTIL = "valid_until"
        const val FIELD_INITIAL_QUANTITY = "initial_quantity"
        const val FIELD_BACK_FULL_DM = "backend_full_dm"
        const val FIELD_REMAINDER = "remainder"

        /**
         * JvmField exposes CREATOR as a static field, which is the name the Android Parcelable
         * mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarkingData> = object : Parcelable.Creator<MarkingData> {
            override fun createFromParcel(source: Parcel): MarkingData {
                // Non-null because it was written from a non-null String. A read that is out of
                // order with the writes would fail here.
                val dataMatrix = source.readString()!!
                val isSold = source.readInt() != 0
                val productVariationId = source.readSerializable() as UUID
                val productType = source.readString()!!
                val parentMatrix = source.readString()
                // Reads the presence flag written before the children; 0 restores a null list.
                val children = if (source.readInt() == 0) {
                    null
                } else {
                    val childrenSize = source.readInt()
                    ArrayList<MarkingData>(childrenSize).apply {
                        for (i in 0 until childrenSize) {
                            // Each recursive call consumes one full nested record, including its
                            // own children and parent, before the next child is read.
                            add(MarkingData.CREATOR.createFromParcel(source))
                        }
                    }
                }
                // The parent uses the same 0/1 flag scheme as the children.
                val parent = if (source.readInt() == 0) {
                    null
                } else {
                    // The parent is rebuilt as a new, separate object from its nested record.
                    MarkingData.CREATOR.createFromParcel(source)
                }
                val realDataMatrix = source.readString()!!
                val packCountString = source.readString()
                // The nullable cast accepts the null that was written for an absent quantity.
                val quantity = source.readSerializable() as BigDecimal?
                val units = source.readString()
                val orderItemId = source.readSerializable() as UUID?
                val beerTapId = source.readSerializable() as UUID?
                val validUntil = source.readSerializable() as Date?
                val initialQuantity = source.readSerializable() as BigDecimal?
                val backFullDm = source.readString()
                // These reads follow the tail of writeToParcel: orderItemId, tapId, validUntil,
                // initialQuantity, backendFullDataMatrix and then remainder.
                val remainder = source.readSerializable() as BigDecimal?
                return MarkingData(
                    dataMatrix = dataMatrix,
                    isSold = isSold,
                    productVariationId = productVariationId,
                    productTypeName = productType,
                    parentMatrix = parentMatrix,
                    children = children,
                    parent = parent,
                    realDataMatrix = realDataMatrix,
                    packCountString = packCountString,
                    quantity = quantity,
                    units = units,
                    orderItemId = orderItemId,
                    tapId = beerTapId,
                    validUntil = validUntil,
                    initialQuantity = initialQuantity,
                    backendFullDataMatrix = backFullDm,
                    remainder = remainder
                )
            }

            // Returns an array for parcel array reads; its elements stay null until they are
            // filled.
            override fun newArray(size: Int) = arrayOfNulls<MarkingData?>(size)
        }
    }
}
