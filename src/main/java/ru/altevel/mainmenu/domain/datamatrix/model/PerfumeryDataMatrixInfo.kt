/*
 * Represents a perfumery DataMatrix code as a gtin and a serial code, exposed through
 * IDataMatrixInfo as product type PERFUMERY, with gtin serving as ean. Null fields are accepted at
 * construction and only fail, with IllegalArgumentException, when serial or ean is read.
 * writeToParcel and Creator.createFromParcel move the two strings in the same fixed order.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

data class PerfumeryDataMatrixInfo(
    val gtin: String? = null,
    val serialCode: String? = null
) : IDataMatrixInfo, Parcelable {

    override val productType: ProductType
        get() = ProductType.PERFUMERY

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

    class Creator : Parcelable.Creator<PerfumeryDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): PerfumeryDataMatrixInfo {
            return PerfumeryDataMatrixInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PerfumeryDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerfumeryDataMatrixInfo> = Creator()
    }
}
