/*
 * Carries the EAN, serial and optional weight of a milk DataMatrix code, presented through
 * IDataMatrixInfo as product type MILK. A missing ean or serial only fails when its getter is
 * read, with IllegalArgumentException. Parcelable support copies all three fields in one order,
 * shared by writeToParcel and Creator.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.altevel.mainmenu.data.db.model.ProductType

data class MilkDataMatrixInfo(
    val _ean: String? = null,
    val _serial: String? = null,
    val _weight: BigDecimal? = null
) : IDataMatrixInfo, Parcelable {

    override val productType: ProductType
        get() = ProductType.MILK

    override val isDataMatrix: Boolean
        get() = true

    /**
     * Weight stays nullable and is returned as is, unlike ean and serial.
     */
    override val weight: BigDecimal?
        get() = _weight

    override val serial: String
        get() = _serial ?: throw IllegalArgumentException("serial is not found")

    override val ean: String
        get() = _ean ?: throw IllegalArgumentException("ean is not found")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_ean)
        out.writeString(_serial)
        // Weight goes through Java serialization, so a null weight is written and read back as
        // null.
        out.writeSerializable(_weight)
    }

    class Creator : Parcelable.Creator<MilkDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): MilkDataMatrixInfo {
            return MilkDataMatrixInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<MilkDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MilkDataMatrixInfo> = Creator()
    }
}
