/*
 * Describes one marking record as exchanged over the network, with JSON key names fixed by each
 * @SerializedName; only id has to be passed to the constructor, and every other property has a
 * default.
 */
package ru.altevel.mainmenu.data.network.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * As a data class, equals and hashCode cover all fifteen properties, including the mutable isSold,
 * productVariationId and parentMatrix, so changing those alters the hash of an instance already
 * kept in a hash-based set or map.
 */
data class MarkingDataCCSDto(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("dataMatrix")
    val dataMatrix: String = "",
    @SerializedName("isSold")
    var isSold: Boolean = false,
    @SerializedName("productVariationId")
    var productVariationId: UUID? = null,
    @SerializedName("parentMatrix")
    var parentMatrix: String? = null,
    @SerializedName("syncType")
    val syncType: String = "CREATED",
    @SerializedName("quantity")
    val quantity: BigDecimal? = null,
    @SerializedName("units")
    val units: String? = null,
    @SerializedName("modifiedAt")
    val modifiedAt: Long? = null,
    @SerializedName("tapId")
    val tapId: UUID? = null,
    @SerializedName("validUntil")
    val validUntil: Long? = null,
    @SerializedName("initialQuantity")
    val initialQuantity: BigDecimal? = null,
    @SerializedName("remainder")
    val remainder: BigDecimal? = null,
    @SerializedName("fullDataMatrix")
    val fullDataMatrix: String? = null,
)
