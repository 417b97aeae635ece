/*
 * Holds the GTIN and serial code of a tire DataMatrix and passes them between Android components
 * as a Parcelable. serial and ean return the stored values, or throw IllegalArgumentException when
 * the constructor was given null for them.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

data class TiresDataMatrixInfo constructor(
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

    override val productType: ProductType get() = ProductType.TIRES

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(gtin)
        writeString(serialCode)
    }

    companion object CREATOR : Parcelable.Creator<TiresDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): TiresDataMatrixInfo {
            // Reads the two strings in the order writeToParcel wrote them; swapping the order
            // would put the serial into gtin.
            return TiresDataMatrixInfo(gtin = parcel.readString(), serialCode = parcel.readString())
        }

        override fun newArray(size: Int): Array<TiresDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }
}
