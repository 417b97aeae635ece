/*
 * Holds one tax rate as received over the network, with flags marking it as the default for
 * products or for services.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.UUID

/**
 * tax is the only mutable field and is nullable even though it defaults to zero, so readers must
 * handle null. The plain class compares by identity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ProductVariationTaxValueCCSDto(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("isDeleted")
    val isDeleted: Boolean,

    @SerializedName("tax")
    var tax: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("name")
    val name: String? = "",

    @SerializedName("defaultForProducts")
    val defaultForProducts: Boolean = false,

    @SerializedName("defaultForServices")
    val defaultForServices: Boolean = false
)
