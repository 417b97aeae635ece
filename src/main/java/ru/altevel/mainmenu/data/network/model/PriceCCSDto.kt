/*
 * Carries a price amount together with the kind of price it is.
 */
package ru.altevel.mainmenu.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * With no input, value starts at zero and type at Rb. Only value can be reassigned later.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PriceCCSDto(

    @SerializedName("value")
    var value: BigDecimal = BigDecimal.ZERO,

    @SerializedName("type")
    val type: PriceType? = PriceType.Rb
)
