/*
 * Holds one title and message pair that can be flattened into a Parcel and rebuilt from it, and is
 * the element type that OfferInfo packs as a typed list.
 */
package ru.obvonex.os.systemservice.offer

import android.os.Parcel
import android.os.Parcelable

data class OfferItem(
    val title: String,
    val msg: String
) : Parcelable {
    /**
     * Reads title and then msg, matching the write order; a null string in the parcel makes the
     * non-null assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferItem> {
        override fun createFromParcel(parcel: Parcel): OfferItem {
            return OfferItem(parcel)
        }

        override fun newArray(size: Int): Array<OfferItem?> {
            return arrayOfNulls(size)
        }
    }
}
