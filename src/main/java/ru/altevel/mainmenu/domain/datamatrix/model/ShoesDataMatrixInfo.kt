/*
 * Models a shoes DataMatrix code as a gtin plus a serial code, presented through IDataMatrixInfo
 * with product type SHOES and gtin as ean. Either field may be null in the object, but reading
 * serial or ean then throws IllegalArgumentException. Parcelable support copies both strings in a
 * fixed order shared by writeToParcel and createFromParcel.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

data class ShoesDataMatrixInfo(
    val gtin: String? = null,
    val serialCode: String? = null
) : IDataMatrixInfo, Parcelable {

    override val productType: ProductType
        get() = ProductType.SHOES

    override val isDataMatrix: Boolean
        get() = true

    override val serial: String
        get() = serialCode ?: throw IllegalArgumentException("serial is not found")

    override val ean: String
        get() = gtin ?: throw IllegalArgumentException("ean is not found")

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gtin)
        out.writeString(serialCode)
    }

    class Creator : Parcelable.Creator<ShoesDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): ShoesDataMatrixInfo {
            return ShoesDataMatrixInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShoesDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoesDataMatrixInfo> = Creator()
    }
}
