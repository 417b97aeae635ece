/*
 * Extracts the VAT share from an amount that already includes VAT, with the rate given in percent.
 * A zero rate yields zero; other rates go through one of two formulas chosen in calculateNdsTax.
 */
package ru.zenlalio.operations.presentation.model

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import ru.altevel.base.di.PerApp

private val MAX_PERCENT = 100L.toBigDecimal()

@PerApp
class NdsTaxCalculator @Inject constructor() {

    fun calculateNdsTax(amountWithNds: BigDecimal, tax: BigDecimal): BigDecimal {
        if (isZeroTaxNds(tax)) {
            return BigDecimal.ZERO
        }

        // Rates above 100 use amount times (rate - 100) divided by rate, at five decimals: 110 at
        // rate 110 gives 110*10/110 = 10.00000.
        return if (tax > MAX_PERCENT) {
            amountWithNds.multiply(tax - MAX_PERCENT)
                    .divide(tax, 5, RoundingMode.HALF_UP)
        } else {
            // Other rates take two rounded steps: 120 at rate 20 gives 120/120*100 = 100.00000
            // net, then 100*20/100 = 20.00, with scale 2 unlike the five-decimal branch.
            calculateCostGoodWithNds(
                    calculateCostGoodWithoutNds(amountWithNds, tax), tax
            )
        }
    }

    private fun calculateCostGoodWithoutNds(
            amountWithNds: BigDecimal,
            tax: BigDecimal
    ): BigDecimal {
        val taxProcent = MAX_PERCENT + tax

        return amountWithNds
                .divide(taxProcent, 5, RoundingMode.HALF_UP)
                .multiply(MAX_PERCENT)
    }

    private fun calculateCostGoodWithNds(
            costWithoutNds: BigDecimal, tax: BigDecimal
    ): BigDecimal {
        return costWithoutNds
                .multiply(tax)
                .divide(MAX_PERCENT, 2, RoundingMode.HALF_UP)
    }

    private fun isZeroTaxNds(tax: BigDecimal) = tax.compareTo(BigDecimal.ZERO) == 0
}
