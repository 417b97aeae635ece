/*
 * Holds the gtin, serial code and crypto pack of an NCP DataMatrix code, and maps gtin to ean and
 * serialCode to serial for IDataMatrixInfo, with product type NCP. Both mapped getters throw
 * IllegalArgumentException when their source is null. All three strings, nulls included,
 * round-trip through a Parcel in constructor order.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

data class NcpDataMatrixInfo(
    val gtin: String? = null,
    val serialCode: String? = null,
    val cryptoPack: String? = null
) : IDataMatrixInfo, Parcelable {

    override val productType: ProductType
        get() = ProductType.NCP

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
        // cryptoPack has no interface override, so the parcel and the data class property are its
        // only ways out of this object.
        out.writeString(cryptoPack)
    }

    class Creator : Parcelable.Creator<NcpDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): NcpDataMatrixInfo {
            return NcpDataMatrixInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NcpDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NcpDataMatrixInfo> = Creator()
    }
}
