/*
 * Describes a beer document as Jackson reads it from JSON, binding each field to a named key and
 * parsing dates from strings with milliseconds and a zone offset. The nested ProductVariation and
 * Tap types can also travel through an Android Parcel. Each writes its fields in a fixed order
 * that its parcel constructor reads back in the same order. The companion's mapToVM turns a
 * document into an UpdSetBeerTapVM, keeping only the fields that view model needs.
 */
package ru.altevel.upd.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import ru.altevel.upd.domain.model.UpdBeerTapVM
import ru.altevel.upd.domain.model.UpdSetBeerTapVM
import ru.altevel.upd.presentation.model.UpdDocumentStatus
import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Every property is nullable and customExpirationDate defaults to null. It is the only var, so it
 * can be reassigned after the object is built.
 */
data class BeerDocumentDto(
    @JsonProperty("canDelete")
    val canDelete: Boolean?,
    @JsonProperty("canEdit")
    val canEdit: Boolean?,
    @JsonProperty("createdDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    val createdDate: Date?,
    @JsonProperty("dataMatrix")
    val dataMatrix: String?,
    @JsonProperty("errors")
    val errors: List<String>?,
    @JsonProperty("expirationDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    val expirationDate: Date?,
    @JsonProperty("customExpirationDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    var customExpirationDate: Date? = null,
    @JsonProperty("id")
    val id: UUID?,
    @JsonProperty("productVariation")
    val productVariation: ProductVariation?,
    @JsonProperty("quantity")
    val quantity: BigDecimal?,
    @JsonProperty("setOnTapDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    val setOnTapDate: Date?,
    @JsonProperty("status")
    val status: UpdDocumentStatus?,
    @JsonProperty("tap")
    val tap: Tap?
) {
    companion object {
        /**
         * Declared as an extension inside the companion, so callers need BeerDocumentDto.Companion
         * in scope. canDelete, canEdit, createdDate and status are not carried over, and
         * setOnTapDate becomes connectDate.
         */
        fun BeerDocumentDto.mapToVM() = UpdSetBeerTapVM(
            documentId = id,
            tapVM = tap?.let {
                // A document without a tap yields a null tapVM, while a tap with a null name gets
                // an empty name.
                UpdBeerTapVM(
                    id = it.id,
                    name = it.name ?: ""
                )
            },
            productVariationId = productVariation?.id,
            productName = productVariation?.name,
            quantity = quantity,
            dataMatrix = dataMatrix,
            connectDate = setOnTapDate,
            customExpirationDate = customExpirationDate,
            expirationDate = expirationDate,
            errors = errors
        )
    }

    data class ProductVariation(
        @JsonProperty("deleted")
        val deleted: Boolean?,
        @JsonProperty("id")
        val id: UUID?,
        @JsonProperty("name")
        val name: String?
    ) : Parcelable {
        // A nullable Boolean is stored as a presence flag followed by its value
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readSerializable() as UUID?,
            parcel.readString()
        )

        /**
         * The layout must match the parcel constructor exactly: flag, optional value, id, name.
         * For example, deleted = false writes 1 then 0, while deleted = null writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(
                if (deleted == null) 0 else 1
            )
            // Leaving the value out when null keeps the constructor from reading a second int that
            // was never written.
            if (deleted != null) {
                parcel.writeInt(if (deleted) 1 else 0)
            }
            parcel.writeSerializable(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android rebuilds Parcelable objects through a static CREATOR field, which the named
         * companion provides.
         */
        companion object CREATOR : Parcelable.Creator<ProductVariation> {
            override fun createFromParcel(parcel: Parcel): ProductVariation {
                return ProductVariation(parcel)
            }

            override fun newArray(size: Int): Array<ProductVariation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * id is the only property typed non-null, and the parcel constructor casts the deserialized
     * value straight to UUID.
     */
    data class Tap(
        @JsonProperty("canDelete")
        val canDelete: Boolean?,
        @JsonProperty("canReassign")
        val canReassign: Boolean?,
        @JsonProperty("deleted")
        val deleted: Boolean?,
        @JsonProperty("id")
        val id: UUID,
        @JsonProperty("lineCode")
        val lineCode: String?,
        @JsonProperty("name")
        val name: String?
    ) : Parcelable {
        // Each nullable Boolean is stored as a presence flag followed by its value
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readSerializable() as UUID,
            parcel.readString(),
            parcel.readString()
        )

        /**
         * All three Booleans use the same flag-then-value layout in the order canDelete,
         * canReassign, deleted, the order the constructor reads them. Reordering either side would
         * shift every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (canDelete == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (canDelete == true) 1 else 0)
            }
            if (canReassign == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (canReassign == true) 1 else 0)
            }
            if (deleted == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (deleted == true) 1 else 0)
            }
            // These last three writes mirror the last three constructor reads: id as a
            // Serializable, then lineCode and name as strings.
            parcel.writeSerializable(id)
            parcel.writeString(lineCode)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Tap> {
            override fun createFromParcel(parcel: Parcel): Tap {
                return Tap(parcel)
            }

            override fun newArray(size: Int): Array<Tap?> {
                return arrayOfNulls(size)
            }
        }
    }
}
