/*
 * Parcelable screen model of a payment script, built from the interactor model and written to and
 * read from a Parcel field by field. writeToParcel and CREATOR must keep the same field order,
 * since a parcel carries no field names.
 */
package ru.altevel.payment.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.domain.model.PaymentScriptInteractorModel
import ru.altevel.payment.domain.model.Status

data class PaymentScriptPresentationModel(
    val id: UUID,
    val name: String,
    val isFiscal: Boolean = false,
    val paymentType: TransactionMethod? = null,
    val validatorStatus: Status = Status.SUCCESS,
    val balance: BigDecimal? = null,
    var hasError: Boolean = false,
    val isEnable: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // UUID and BigDecimal go through Java serialization; a null balance is written and read
        // back as null.
        parcel.writeSerializable(id)
        parcel.writeString(name)
        parcel.writeInt(if (isFiscal) 1 else 0)
        // The nullable enum is written as a presence flag, 1 followed by its name or just 0, so
        // the reader knows whether a string follows.
        paymentType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(validatorStatus.name)
        parcel.writeSerializable(balance)
        parcel.writeInt(if (hasError) 1 else 0)
        parcel.writeInt(if (isEnable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentScriptPresentationModel> {
            override fun createFromParcel(parcel: Parcel): PaymentScriptPresentationModel {
                return PaymentScriptPresentationModel(
                    parcel.readSerializable() as UUID,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    paymentType = parcel.readInt().takeIf { it != 0 }?.let {
                        // valueOf throws if the name matches no constant.
                        TransactionMethod.valueOf(parcel.readString()!!)
                    },
                    Status.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PaymentScriptPresentationModel?> {
                return arrayOfNulls(size)
            }
        }

        fun fromPaymentScriptInteractorModel(from: PaymentScriptInteractorModel): PaymentScriptPresentationModel {
            // Throws if the interactor model has no id; a missing isFiscal becomes true, not the
            // constructor default false, and balance is not copied, so it stays null.
            return PaymentScriptPresentationModel(
                from.id!!,
                from.name ?: "",
                from.isFiscal ?: true,
                from.paymentType,
                from.validatorStatus,
                hasError = from.hasError,
                isEnable = from.isEnable
            )
        }
    }
}
