/*
 * Maps tax-rate labels to constants; createTaxName returns the constant whose tax text matches
 * exactly, otherwise TAX_NONE.
 */
package ru.zenlalio.print.lib.domain.model

enum class TaxName(val tax: String) {
    TAX_0("0%"),
    TAX_10("10%"),
    TAX_18("18%"),
    TAX_20("20%"),
    TAX_110("10/110"),
    TAX_120("20/120"),
    TAX_NONE("Без НДС");

    companion object {
        fun createTaxName(taxName: String): TaxName {
            return TaxName.values().associateBy(TaxName::tax).getOrDefault(taxName, TAX_NONE)
        }
    }
}
