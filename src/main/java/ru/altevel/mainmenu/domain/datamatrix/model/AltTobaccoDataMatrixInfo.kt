/*
 * Holds the parts of an alternative-tobacco DataMatrix code and exposes them through
 * IDataMatrixInfo with a fixed product type. The constructor fields stay nullable, but serial and
 * ean throw IllegalArgumentException when their field is absent. writeToParcel and CREATOR move
 * the three strings through a Parcel in one shared order.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

/**
 * The take call returns a shorter crypto pack whole, so "ab1" gives "ab1", and a null pack gives a
 * null price.
 */
private const val ENCRYPTED_PRICE_LENGTH = 4

data class AltTobaccoDataMatrixInfo(
    val gtin: String? = null,
    val serialCode: String? = null,
    val cryptoPack: String? = null
) : IDataMatrixInfo, Parcelable {

    override val serial: String
        get() = serialCode ?: throw IllegalArgumentException("serial is not found")

    override val ean: String
        get() = gtin ?: throw IllegalArgumentException("ean is not found")

    // The encrypted price is the leading part of the crypto pack
    override val rawMpr: String?
        get() = cryptoPack?.take(ENCRYPTED_PRICE_LENGTH)

    override val productType: ProductType
        get() = ProductType.ALTERNATIVE_TOBACCO

    override val isDataMatrix: Boolean get() {
        return true
    }

    override fun describeContents() = 0

    /**
     * This order must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gtin)
        out.writeString(serialCode)
        out.writeString(cryptoPack)
    }

    companion object CREATOR : Parcelable.Creator<AltTobaccoDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): AltTobaccoDataMatrixInfo {
            return AltTobaccoDataMatrixInfo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AltTobaccoDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }

}
