/*
 * Holds a UPD document for display: mapToUpdDocument builds it from a network Document, and
 * writeToParcel and CREATOR write it to and restore it from a Parcel. The parcel format is
 * positional, so both sides must handle the same fields in the same order. Content items are
 * nested by calling UpdDocumentItem's own parcel code. updateStatus keeps the document status and
 * every item's status in step.
 */
package ru.altevel.upd.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.upd.data.network.model.Document
import ru.altevel.upd.data.network.model.EcomDocumentType
import java.math.BigDecimal
import java.util.Date
import java.util.UUID

data class UpdDocument(
    override val id: UUID,
    val number: String,
    override var status: UpdDocumentStatus,
    val sum: BigDecimal,
    val company: String,
    override val date: Date,
    var contentItems: List<UpdDocumentItem>,
    val fileName: String?,
    val body: String?,
    val documentType: EcomDocumentType,
) : BaseUpdDocument(), Parcelable {

    val formattedSum: String get() = Money.create(sum).format(withRubble = false, showCents = true)

    /**
     * Parses the raw status string and copies the result into each current content item, so the
     * items' isReadyForAcceptance follows the document. Items assigned afterwards keep their own
     * status until the next call.
     */
    fun updateStatus(status: String) {
        this.status = UpdDocumentStatus.createFromStatus(status)
        contentItems.forEach { it.documentStatus = this.status }
    }

    /**
     * True for any non-null, non-empty fileName; an empty string counts as no file.
     */
    val isFile: Boolean get() = fileName.isNullOrEmpty().not()
    val isDop: Boolean get() = documentType == EcomDocumentType.UPD_DOP

    // Ручная сериализация для Parcelable
    override fun describeContents(): Int = 0

    /**
     * This sequence is the wire format that CREATOR reads back field by field, so a field added or
     * moved here must change there too. Enums are written by name and restored with valueOf, which
     * throws on an unknown name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        parcel.writeString(number)
        parcel.writeString(status.name)
        parcel.writeSerializable(sum)
        parcel.writeString(company)
        parcel.writeSerializable(date)
        // The count goes first so the reader knows how many items follow; an empty list writes
        // just 0.
        with(contentItems) {
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // fileName and body may be null; writeString and readString carry null through unchanged.
        parcel.writeString(fileName)
        parcel.writeString(body)
        parcel.writeString(documentType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdDocument> {
            // Non-null fields are unwrapped with !!, so a parcel missing one of them throws here
            // instead of building a partial document.
            override fun createFromParcel(parcel: Parcel): UpdDocument = UpdDocument(
                id = parcel.readSerializable() as UUID,
                number = parcel.readString()!!,
                status = UpdDocumentStatus.valueOf(parcel.readString()!!),
                sum = parcel.readSerializable() as BigDecimal,
                company = parcel.readString()!!,
                date = parcel.readSerializable() as Date,
                contentItems = kotlin.run {
                    val size = parcel.readInt()
                    val contentItems = ArrayList<UpdDocumentItem>(size)
                    for (i in 0 until size) {
                        contentItems.add(UpdDocumentItem.CREATOR.createFromParcel(parcel))
                    }
                    return@run contentItems
                },
                fileName = parcel.readString(),
                body = parcel.readString(),
                documentType = EcomDocumentType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<UpdDocument?> = arrayOfNulls(size)
        }

        /**
         * A missing amount becomes zero and a missing documentType becomes UPD_SCHFDOP. The
         * document starts with no content items and a null body.
         */
        @JvmStatic
        fun mapToUpdDocument(document: Document): UpdDocument = UpdDocument(
            id = document.id,
            number = document.utdId,
            status = UpdDocumentStatus.createFromStatus(document.status),
            sum = document.amount ?: BigDecimal.ZERO,
            company = document.seller.name,
            date = document.date,
            contentItems = listOf(),
            fileName = document.fileName,
            body = null,
            documentType = document.documentType ?: EcomDocumentType.UPD_SCHFDOP
        )
    }
}
