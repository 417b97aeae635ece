/*
 * Presentation model for a beer document, built from a network DTO and passed between Android
 * components as a Parcelable. mapToUpdDocument copies the DTO fields and requires id, status and
 * createdDate to be non-null. The private Parcel constructor reads fields back in exactly the
 * order writeToParcel writes them, so the two must change together. Nullable Booleans and nested
 * parcelables are preceded by a presence int, 0 for null and 1 otherwise.
 */
package ru.altevel.upd.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

import ru.altevel.upd.data.network.model.BeerDocumentDto

data class BeerUpdDocument(

        override val id: UUID,

        override var status: UpdDocumentStatus,

        override val date: Date,

        val canEdit: Boolean?,

        val canDelete: Boolean?,

        val dataMatrix: String?,

        val errors: List<String>?,

        val expirationDate: Date?,

        val productVariation: BeerDocumentDto.ProductVariation?,

        val quantity: BigDecimal?,

        val setOnTapDate: Date?,

        val tap: BeerDocumentDto.Tap?

) : BaseUpdDocument(), Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; status is restored by enum name,
     * so a renamed constant makes valueOf throw.
     */
    private constructor(source: Parcel) : this(
            source.readSerializable() as UUID,
            UpdDocumentStatus.valueOf(source.readString()!!),
            source.readSerializable() as Date,
            source.run { if (readInt() == 0) null else readInt() != 0 },
            source.run { if (readInt() == 0) null else readInt() != 0 },
            source.readString(),
            source.createStringArrayList(),
            source.readSerializable() as Date?,
            source.run { if (readInt() == 0) null else BeerDocumentDto.ProductVariation.CREATOR.createFromParcel(source) },
            source.readSerializable() as BigDecimal?,
            source.readSerializable() as Date?,
            source.run { if (readInt() == 0) null else BeerDocumentDto.Tap.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(id)
        writeString(status.name)
        writeSerializable(date)
        // Writes 0 for null, or 1 followed by the value as 1 or 0, matching the two-int read in
        // the constructor.
        if (canEdit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (canEdit) 1 else 0)
        }
        if (canDelete == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (canDelete) 1 else 0)
        }
        writeString(dataMatrix)
        writeStringList(errors)
        writeSerializable(expirationDate)
        // The presence flag comes before the nested parcelable so the reader knows whether to call
        // its CREATOR.
        if (productVariation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            productVariation.writeToParcel(dest, flags)
        }
        writeSerializable(quantity)
        writeSerializable(setOnTapDate)
        if (tap == null) {
            writeInt(0)
        } else {
            writeInt(1)
            tap.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeerUpdDocument> = object : Parcelable.Creator<BeerUpdDocument> {
            override fun createFromParcel(source: Parcel): BeerUpdDocument = BeerUpdDocument(source)
            override fun newArray(size: Int): Array<BeerUpdDocument?> = arrayOfNulls(size)
        }

        /**
         * The non-null assertions throw NullPointerException when the DTO lacks id, status or
         * createdDate; the DTO's createdDate becomes date.
         */
        @JvmStatic
        fun mapToUpdDocument(document: BeerDocumentDto): BeerUpdDocument =
                BeerUpdDocument(
                        id = document.id!!,
                        status = document.status!!,
                        date = document.createdDate!!,
                        canEdit = document.canEdit,
                        canDelete = document.canDelete,
                        dataMatrix = document.dataMatrix,
                        errors = document.errors,
                        expirationDate = document.expirationDate,
                        productVariation = document.productVariation,
                        quantity = document.quantity,
                        setOnTapDate = document.setOnTapDate,
                        tap = document.tap)
    }

}
