/*
 * Stands for a scanned code that is not a DataMatrix: it carries no data, reports
 * ProductType.OTHER and returns empty strings instead of throwing like the typed variants.
 */
package ru.altevel.mainmenu.domain.datamatrix.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.mainmenu.data.db.model.ProductType

class UnknownDataMatrixInfo : IDataMatrixInfo, Parcelable {

    override val serial: String get() = ""
    override val ean: String get() = ""

    override val productType: ProductType get() = ProductType.OTHER

    override val isDataMatrix: Boolean get() = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A single placeholder int is written and createFromParcel reads it back, so both sides
        // must stay in step.
        writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<UnknownDataMatrixInfo> {
        override fun createFromParcel(parcel: Parcel): UnknownDataMatrixInfo {
            parcel.readInt()
            return UnknownDataMatrixInfo()
        }

        override fun newArray(size: Int): Array<UnknownDataMatrixInfo?> {
            return arrayOfNulls(size)
        }
    }
}
