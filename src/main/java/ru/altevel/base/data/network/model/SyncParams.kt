/*
 * Holds the paging cursor for a sync request: the last timestamp and id seen, the batch size, and
 * whether more data remains. Jackson maps these to the JSON names latestTs, latestId, batchSize
 * and hasMore, and a hand-written Parcelable lets the object travel through a Parcel.
 */
package ru.altevel.base.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class SyncParams(
    @JsonProperty("latestTs") val lastTS: Long?,
    @JsonProperty("latestId") val lastId: UUID?,
    @JsonProperty("batchSize") val limit: Int,
    @JsonProperty("hasMore") val hasMore: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order, and createFromParcel must read them back in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Long has no direct Parcel form, so a flag comes first: lastTS = 500 writes 1
        // and then 500, while null writes only 0.
        lastTS?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeSerializable(lastId)
        parcel.writeInt(limit)
        // The Boolean is stored as an int, with 1 for true.
        parcel.writeInt(if (hasMore) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<SyncParams> {
        override fun createFromParcel(parcel: Parcel): SyncParams {
            return SyncParams(
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                parcel.readSerializable() as UUID?,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SyncParams?> {
            return arrayOfNulls(size)
        }
    }
}
