/*
 * Holds one scale reading plus the factors that convert it to grams and to kilograms.
 */
package ru.altevel.scales.domain.model

import java.math.BigDecimal

data class CommonWeightModel(
    var originalScalesWeight: BigDecimal? = null,
    var multiplierWeightToGrams: BigDecimal? = null,
    var multiplierWeightToKilo: BigDecimal? = null
) {
    /**
     * True if any of the three values is missing.
     */
    fun isNull() =
            originalScalesWeight == null ||
                multiplierWeightToGrams == null ||
                multiplierWeightToKilo == null
}
