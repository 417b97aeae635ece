/*
 * Id and name that travel between Android components as a Parcelable. writeToParcel writes the
 * UUID as a Serializable and then the name. The Parcel constructor reads them back in the same
 * order, so both sides must change together. CREATOR lets the framework rebuild instances and
 * arrays.
 */
package ru.altevel.order.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.UUID

data class ReasonVM(
    val id: UUID,
    val name: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as UUID,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonVM> {
        override fun createFromParcel(parcel: Parcel): ReasonVM {
            return ReasonVM(parcel)
        }

        override fun newArray(size: Int): Array<ReasonVM?> {
            return arrayOfNulls(size)
        }
    }
}
