/*
 * Parameters for starting validation of a marking code. Only imc, waitForResult and
 * itemEstimatedStatus have no default.
 */
package ru.zenlalio.print.lib.data.model

import java.math.BigDecimal

/**
 * itemEstimatedStatus has no default but comes after the defaulted imcType, so Kotlin callers must
 * pass it by name.
 */
data class BeginMarkingCodeParams(
    val imc: String,
    val waitForResult: Boolean,
    val imcType: String = "auto",
    val itemEstimatedStatus: Int,
    val imcModeProcessing: Int = 0,
    val itemFractionalAmount: String? = null,
    val itemQuantity: BigDecimal? = null,
    val itemUnits: Int? = null
)
