/*
 * Gson-mapped price entry for a module, holding a BigDecimal value and discount that may each be
 * null.
 */
package ru.altevel.account.domain.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AvailableModuleInfo(
    @SerializedName("value")
    val value: BigDecimal?,

    @SerializedName("discount")
    val discount: BigDecimal?
)
