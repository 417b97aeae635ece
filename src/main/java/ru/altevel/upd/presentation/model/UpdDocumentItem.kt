/*
 * Represents one line of a UPD document: its amounts, a document status copied from the parent,
 * and an optional list of data-matrix codes. The item status and the scanned count are computed
 * from the codes on each read, not stored. Parcel code mirrors UpdDocument and marks whether codes
 * is null.
 */
package ru.altevel.upd.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class UpdDocumentItem(
    val name: String,
    val sum: BigDecimal,
    val priceOneItem: BigDecimal,
    val quantity: BigDecimal,
    var documentStatus: UpdDocumentStatus,
    val codes: List<UpdDataMatrixItem>?,
    var collapsed: Boolean = false
) : Parcelable {

    /**
     * Any code still DEFAULT keeps the item DEFAULT. Otherwise, any ERROR gives ERROR and none
     * gives SUCCESS. For example, [SUCCESS, ERROR] gives ERROR and [SUCCESS, DEFAULT, ERROR] gives
     * DEFAULT.
     */
    val status: UpdDocumentItemStatus get() = when {
        codes.isNullOrEmpty() -> UpdDocumentItemStatus.DEFAULT
        codes.any { it.status == UpdDataMatrixStatus.DEFAULT }.not() && codes.any { it.status == UpdDataMatrixStatus.ERROR }.not() -> UpdDocumentItemStatus.SUCCESS
        codes.any { it.status == UpdDataMatrixStatus.DEFAULT }.not() && codes.any { it.status == UpdDataMatrixStatus.ERROR } -> UpdDocumentItemStatus.ERROR
        else -> UpdDocumentItemStatus.DEFAULT
    }

    /**
     * True only for NEW and ACCEPTANCE_PENDING, taken from the status that
     * UpdDocument.updateStatus pushes down.
     */
    val isReadyForAcceptance: Boolean get() {
        return documentStatus == UpdDocumentStatus.NEW || documentStatus == UpdDocumentStatus.ACCEPTANCE_PENDING
    }

    /**
     * Only SUCCESS codes count, and null codes give 0. For example, [SUCCESS, ERROR, SUCCESS]
     * gives 2.
     */
    val scannedCodesCount: Int get() =
        codes?.count { it.status == UpdDataMatrixStatus.SUCCESS } ?: 0

    // Ручная сериализация для Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeSerializable(sum)
        parcel.writeSerializable(priceOneItem)
        parcel.writeSerializable(quantity)
        parcel.writeString(documentStatus.name)
        // The 0/1 flag keeps null apart from an empty list: null writes 0, while an empty list
        // writes 1 and then a size of 0.
        if (codes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            with(codes) {
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // collapsed is stored as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (collapsed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdDocumentItem> {
            override fun createFromParcel(parcel: Parcel) = UpdDocumentItem(
                name = parcel.readString(),
                sum = parcel.readSerializable() as BigDecimal,
                priceOneItem = parcel.readSerializable() as BigDecimal,
                quantity = parcel.readSerializable() as BigDecimal,
                documentStatus = UpdDocumentStatus.valueOf(parcel.readString()),
                codes = kotlin.run {
                    // Reads the flag written before the list, then the size, then that many codes.
                    val isNull = parcel.readInt() == 0
                    if (isNull) {
                        return@run null
                    } else {
                        val size = parcel.readInt()
                        val listCodes = ArrayList<UpdDataMatrixItem>(size)
                        for (i in 0 until size) {
                            listCodes.add(UpdDataMatrixItem.CREATOR.createFromParcel(parcel))
                        }
                        return@run listCodes
                    }
                },
                collapsed = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<UpdDocumentItem?> =
                arrayOfNulls(size)
        }
    }
}
