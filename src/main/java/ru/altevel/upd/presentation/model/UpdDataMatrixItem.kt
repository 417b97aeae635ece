/*
 * Presentation model of a data matrix code with a display form and a mutable check status,
 * parcelled as three strings in a fixed order.
 */
package ru.altevel.upd.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class UpdDataMatrixItem(

        val code: String,

        val codeToDisplay: String,

        var status: UpdDataMatrixStatus = UpdDataMatrixStatus.DEFAULT

) : Parcelable {

    /**
     * Both strings must be non-null and the status name must match an enum constant, otherwise
     * reading throws; the order mirrors writeToParcel.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            UpdDataMatrixStatus.valueOf(source.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(codeToDisplay)
        writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdDataMatrixItem> = object : Parcelable.Creator<UpdDataMatrixItem> {
            override fun createFromParcel(source: Parcel): UpdDataMatrixItem = UpdDataMatrixItem(source)
            override fun newArray(size: Int): Array<UpdDataMatrixItem?> = arrayOfNulls(size)
        }
    }
}
