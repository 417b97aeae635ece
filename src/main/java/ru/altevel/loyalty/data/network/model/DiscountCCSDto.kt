/*
 * Holds a discount amount and its type as they are read from or written to JSON.
 */
package ru.altevel.loyalty.data.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. With Gson, a missing
 * key keeps zero and Absolute, while an explicit JSON null gives null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DiscountCCSDto(
    @SerializedName("value")
    var value: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("type")
    var type: LoyaltyDiscountType? = LoyaltyDiscountType.Absolute,
)
