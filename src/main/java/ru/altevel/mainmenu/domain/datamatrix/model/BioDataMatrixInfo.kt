/*
 * Wraps the GTIN and serial of a bio-product DataMatrix code as IDataMatrixInfo with product type
 * BIO. Both fields may be null at construction, but serial and ean throw IllegalArgumentException
 * when they are read while null. The Parcelable code stores both strings by position.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

data class BioDataMatrixInfo(
    val gtin: String? = null,
    val serialCode: String? = null
) : IDataMatrixInfo, Parcelable {

    override val serial: String
        get() = serialCode ?: throw IllegalArgumentException("serial is not found")

    override val ean: String
        get() = gtin ?: throw IllegalArgumentException("ean is not found")

    override val productType: ProductType
        get() = ProductType.BIO

    override val isDataMatrix: Boolean get() {
        return true
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gtin)
        out.writeString(serialCode)
    }

    /**
     * Reads gtin first and serialCode second, mirroring writeToParcel; a null from readString
     * passes into the nullable constructor fields.
     */
    companion object CREATOR : Parcelable.Creator<BioDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): BioDataMatrixInfo {
            return BioDataMatrixInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BioDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }
}
