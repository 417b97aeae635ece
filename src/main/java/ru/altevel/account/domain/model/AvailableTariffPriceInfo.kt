/*
 * Gson-mapped tariff price: a required BigDecimal sum with an optional price type label.
 */
package ru.altevel.account.domain.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AvailableTariffPriceInfo(
    @SerializedName("sum")
    val sum: BigDecimal,

    @SerializedName("priceType")
    val priceType: String?
)
