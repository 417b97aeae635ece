/*
 * Carries a rate item's title and alcohol flag, exposes non-null views of the nullable JSON
 * values, and passes them between Android components through Parcel.
 */
package ru.altevel.mainmenu.data.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RateGoodProduct(
    @SerializedName("title")
    private val titleValue: String?,

    @SerializedName("alcohol")
    private val alcoholValue: Boolean?,
) : Parcelable {

    /**
     * A missing title reads as an empty string.
     */
    val title: String
        get() = titleValue ?: ""

    /**
     * A missing flag reads as false, so callers cannot tell it apart from an explicit false.
     */
    val alcoholAttribute: Boolean
        get() = alcoholValue ?: false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RateGoodProduct> = object : Parcelable.Creator<RateGoodProduct> {
            override fun createFromParcel(source: Parcel): RateGoodProduct {
                return RateGoodProduct(source)
            }

            override fun newArray(size: Int): Array<RateGoodProduct?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A leading 0 marks a missing alcohol flag; otherwise the flag follows as a second int.
    protected constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun describeContents(): Int = 0

    /**
     * The title is written first and the alcohol flag after it, and the reading constructor must
     * use the same order. For example, false is written as 1 then 0 and read back as false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleValue)
        if (alcoholValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (alcoholValue) 1 else 0)
        }
    }

    /**
     * The raw nullable values are printed, so a missing title shows as null rather than empty.
     */
    override fun toString(): String {
        return "RateGoodProduct(title=$titleValue, alcohol=$alcoholValue)"
    }
}
