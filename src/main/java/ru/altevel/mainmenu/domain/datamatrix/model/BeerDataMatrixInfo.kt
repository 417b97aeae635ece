/*
 * Carries the GTIN and serial parsed from a beer DataMatrix code and exposes them as
 * IDataMatrixInfo with product type BEER. Reading serial or ean throws IllegalArgumentException if
 * the matching field was never set. Parcel support writes and reads both strings in one fixed
 * order.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

data class BeerDataMatrixInfo(
    val gtin: String? = null,
    val serialCode: String? = null
) : IDataMatrixInfo, Parcelable {

    override val serial: String
        get() = serialCode ?: throw IllegalArgumentException("serial is not found")

    override val ean: String
        get() = gtin ?: throw IllegalArgumentException("ean is not found")

    override val productType: ProductType
        get() = ProductType.BEER

    override val isDataMatrix: Boolean get() {
        return true
    }

    override fun describeContents() = 0

    /**
     * This field order is the contract for createFromParcel, and swapping it would swap gtin and
     * serialCode on restore.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gtin)
        out.writeString(serialCode)
    }

    companion object CREATOR : Parcelable.Creator<BeerDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): BeerDataMatrixInfo {
            return BeerDataMatrixInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BeerDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }

}
