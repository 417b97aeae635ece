/*
 * Gson-mapped module entry whose price list may contain null elements.
 */
package ru.altevel.account.domain.model

import com.google.gson.annotations.SerializedName

data class AllowedModuleInfo(
    @SerializedName("moduleId")
    val moduleId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: List<AvailableTariffPriceInfo?>
)
