/*
 * Holds the GTIN and serial code read from a soft-drink DataMatrix and carries them between
 * Android components as a Parcelable. The nullable constructor fields back the non-null interface
 * properties, whose getters throw IllegalArgumentException when a part is missing. Writing and
 * reading the parcel must use the same order, gtin before serialCode.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

data class SoftDrinksDataMatrixInfo constructor(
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

    override val productType: ProductType get() = ProductType.SOFT_DRINKS

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Null values are written too, so a missing part comes back as null after unparcelling,
        // and the getters still throw on it.
        writeString(gtin)
        writeString(serialCode)
    }

    companion object CREATOR : Parcelable.Creator<SoftDrinksDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): SoftDrinksDataMatrixInfo {
            return SoftDrinksDataMatrixInfo(gtin = parcel.readString(), serialCode = parcel.readString())
        }

        override fun newArray(size: Int): Array<SoftDrinksDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }
}
