/*
 * Carries a list of OfferItem entries across process boundaries as a Parcelable, and the Parcel
 * constructor reads the list back in the same typed-list layout that writeToParcel writes.
 */
package ru.obvonex.os.systemservice.offer

import android.os.Parcel
import android.os.Parcelable

data class OfferInfo(
    val snapshots: List<OfferItem>
) : Parcelable {
    /**
     * Throws if the parcel holds a null list instead of a typed list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(OfferItem.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(snapshots)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferInfo> {
        override fun createFromParcel(parcel: Parcel): OfferInfo {
            return OfferInfo(parcel)
        }

        override fun newArray(size: Int): Array<OfferInfo?> {
            return arrayOfNulls(size)
        }
    }

}
