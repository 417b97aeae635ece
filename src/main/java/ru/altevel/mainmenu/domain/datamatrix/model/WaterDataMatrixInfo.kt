/*
 * Holds the GTIN and serial code of a water DataMatrix and ships them as a Parcelable between
 * Android components. Either part may be null in the instance, but reading serial or ean then
 * throws IllegalArgumentException, so callers need both set first.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

data class WaterDataMatrixInfo constructor(
    val gtin: String? = null,
    val serialCode: String? = null
) : IDataMatrixInfo, Parcelable {

    override val isDataMatrix: Boolean get() = true

    override val serial: String get() {
        return serialCode ?: throw IllegalArgumentException("serial is not found")
    }

    override val ean: String get() {
        return gtin ?: throw IllegalArgumentException("ean is not found")
    }

    override val productType: ProductType get() = ProductType.WATER

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(gtin)
        writeString(serialCode)
    }

    companion object CREATOR : Parcelable.Creator<WaterDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): WaterDataMatrixInfo {
            // Fields are read back in write order, gtin then serialCode; a null written for either
            // comes back as null.
            return WaterDataMatrixInfo(gtin = parcel.readString(), serialCode = parcel.readString())
        }

        override fun newArray(size: Int): Array<WaterDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }
}
