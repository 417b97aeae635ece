/*
 * Network form of a menu modifier: its id, deletion flag, product unit given both as an object and
 * as a bare id, remaining quantity, name, price, sort order and barcodes.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID
import ru.altevel.mainmenu.data.db.model.ProductUnit

/**
 * Jackson skips JSON properties not declared here, and an omitted price defaults to a new
 * PriceCCSDto.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MenuModifierCCSDto(

    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("productUnit")
    val productUnit: ProductUnit?,

    @SerializedName("productUnitId")
    val productUnitId: UUID?,

    @SerializedName("remainderQuantity")
    val remainderQuantity: BigDecimal?,

    @SerializedName("name")
    val name: String? = "",

    @SerializedName("price")
    val price: PriceCCSDto? = PriceCCSDto(),

    @SerializedName("sortOrder")
    val sortOrder: Long? = null,

    @SerializedName("barcodes")
    val barcodes: List<String> = emptyList()
)
