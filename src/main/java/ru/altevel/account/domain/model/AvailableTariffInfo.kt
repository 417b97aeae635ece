/*
 * Gson-mapped tariff that links its id and name to three lists: its entity limits, its prices and
 * the modules it allows, each held in its own model type.
 */
package ru.altevel.account.domain.model

import com.google.gson.annotations.SerializedName

data class AvailableTariffInfo(
    @SerializedName("tariffId")
    val tariffId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("limits")
    val limits: List<AvailableTariffLimitsInfo>,

    @SerializedName("price")
    val price: List<AvailableTariffPriceInfo>,

    @SerializedName("modulesAllowed")
    val modulesAllowed: List<AllowedModuleInfo>
)
