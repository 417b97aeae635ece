/*
 * Gson-mapped limit on how many entities of one type a tariff allows.
 */
package ru.altevel.account.domain.model

import com.google.gson.annotations.SerializedName

data class AvailableTariffLimitsInfo(
    @SerializedName("entityType")
    val entityType: String,

    @SerializedName("limit")
    val limit: Int
)
