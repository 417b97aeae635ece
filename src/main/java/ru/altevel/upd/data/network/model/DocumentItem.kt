/*
 * Holds one document line item as Gson reads it from JSON, with each property bound to the key
 * named in its SerializedName annotation. Prices, quantities and their "Before" counterparts are
 * BigDecimal, so decimal amounts are kept exactly rather than rounded as binary floating point.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * Only itemPrice, overallPrice and title are declared non-nullable. The nested markingDocument
 * reuses the Document type.
 */
data class DocumentItem(
        @SerializedName("id") val id: UUID?,
        @SerializedName("codes")
        val codes: List<String>?,
        @SerializedName("excise")
        val excise: String?,
        @SerializedName("itemPrice")
        val itemPrice: BigDecimal,
        @SerializedName("itemType")
        val itemType: String?,
        @SerializedName("markingDocument")
        val markingDocument: Document?,
        @SerializedName("overallPrice")
        val overallPrice: BigDecimal,
        @SerializedName("position")
        val position: Int?,
        @SerializedName("quantity")
        val quantity: BigDecimal?,
        @SerializedName("title")
        val title: String,
        @SerializedName("vat")
        val vat: String?,
        @SerializedName("productUnitShortName")
        val productUnitShortName: String?,
        @SerializedName("quantityBefore")
        val quantityBefore: BigDecimal?,
        @SerializedName("itemPriceBefore")
        val itemPriceBefore: BigDecimal?,
        @SerializedName("overallPriceBefore")
        val overallPriceBefore: BigDecimal?
)
