/*
 * Wraps the gtin and serial code of a photo-equipment DataMatrix code for IDataMatrixInfo,
 * reporting product type PHOTO_EQUIPMENT and gtin as the ean. Missing values are tolerated until
 * serial or ean is read, and then IllegalArgumentException is thrown. Parcel transfer writes gtin
 * and then serialCode, and the nested Creator rebuilds the object by reading them back in that
 * order.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

data class PhotoEquipmentDataMatrixInfo(
    val gtin: String? = null,
    val serialCode: String? = null
) : IDataMatrixInfo, Parcelable {

    override val productType: ProductType
        get() = ProductType.PHOTO_EQUIPMENT

    override val isDataMatrix: Boolean
        get() = true

    override val serial: String
        get() = serialCode ?: throw IllegalArgumentException("serial is not found")

    override val ean: String
        get() = gtin ?: throw IllegalArgumentException("ean is not found")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gtin)
        out.writeString(serialCode)
    }

    class Creator : Parcelable.Creator<PhotoEquipmentDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): PhotoEquipmentDataMatrixInfo {
            return PhotoEquipmentDataMatrixInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * array unmarshalling.
         */
        override fun newArray(size: Int): Array<PhotoEquipmentDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoEquipmentDataMatrixInfo> = Creator()
    }
}
