/*
 * Carries a discount value and its type between Android components as a Parcelable, and converts
 * to and from the database Discount model. The constructor taking a Parcel must read fields in the
 * same order that writeToParcel writes them: first the value as a serialized BigDecimal, then the
 * type by its enum name.
 */
package ru.altevel.loyalty.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType

data class DiscountPresentationModel(
        val value: BigDecimal,
        val type: LoyaltyDiscountType
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as BigDecimal,
            LoyaltyDiscountType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountPresentationModel> {
            override fun createFromParcel(parcel: Parcel): DiscountPresentationModel {
                return DiscountPresentationModel(parcel)
            }

            override fun newArray(size: Int): Array<DiscountPresentationModel?> {
                return arrayOfNulls(size)
            }
        }

        fun mapFromDiscount(discount: Discount): DiscountPresentationModel = DiscountPresentationModel(
                discount.discountValue,
                discount.discountType
        )

        /**
         * A null model still yields a Discount, with a null value and the type falling back to
         * Absolute.
         */
        fun mapToDiscount(discount: DiscountPresentationModel?): Discount = Discount(
                discount?.value,
                discount?.type ?: LoyaltyDiscountType.Absolute
        )
    }

}
