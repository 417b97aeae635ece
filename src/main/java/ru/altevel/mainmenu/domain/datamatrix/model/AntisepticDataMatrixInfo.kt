/*
 * Holds the GTIN and serial of an antiseptic DataMatrix code behind IDataMatrixInfo, reporting
 * ProductType.ANTISEPTIC and carrying no price part. serial and ean throw IllegalArgumentException
 * when the matching field is null, so callers should read them only for complete codes. The object
 * is parcelled as two strings.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

data class AntisepticDataMatrixInfo(
    val gtin: String? = null,
    val serialCode: String? = null
) : IDataMatrixInfo, Parcelable {

    override val serial: String
        get() = serialCode ?: throw IllegalArgumentException("serial is not found")

    override val ean: String
        get() = gtin ?: throw IllegalArgumentException("ean is not found")

    override val productType: ProductType
        get() = ProductType.ANTISEPTIC

    override val isDataMatrix: Boolean get() {
        return true
    }

    override fun describeContents() = 0

    /**
     * Writes gtin and then serialCode, and createFromParcel reads them back by position in this
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gtin)
        out.writeString(serialCode)
    }

    companion object CREATOR : Parcelable.Creator<AntisepticDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): AntisepticDataMatrixInfo {
            return AntisepticDataMatrixInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AntisepticDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }
}
