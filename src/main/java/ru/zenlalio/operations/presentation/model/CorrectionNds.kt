/*
 * Holds the state of a VAT correction: the available tax names, the tax item being edited and
 * whether VAT is added or removed, ADD by default. The companion's create converts a TaxItem into
 * a Tax for the print library.
 */
package ru.zenlalio.operations.presentation.model

import ru.zenlalio.print.lib.data.model.Tax
import ru.zenlalio.print.lib.data.model.Vat
import ru.zenlalio.print.lib.domain.model.TaxName

/**
 * Модель для корректировки НДС
 *
 */
data class CorrectionNds(
        internal var allTaxes: List<String> = emptyList(),
        internal var currentTaxItem: TaxItem = TaxItem(),
        internal val ndsViewType: CorrectionNds.NdsViewType = NdsViewType.ADD
) {

    enum class NdsViewType {
        ADD, REMOVE
    }

    companion object {
        @JvmStatic
        fun create(taxItem: TaxItem): Tax {
            // With no else branch this when must cover every TaxName value, so a new one needs its
            // own Vat mapping here; the amount passes through unchanged as taxAmount.value.
            return when (TaxName.createTaxName(taxItem.taxName)) {
                TaxName.TAX_NONE -> Tax(Vat.NONE.type, taxItem.taxAmount.value)
                TaxName.TAX_0 -> Tax(Vat.VAT_0.type, taxItem.taxAmount.value)
                TaxName.TAX_10 -> Tax(Vat.VAT_10.type, taxItem.taxAmount.value)
                TaxName.TAX_18 -> Tax(Vat.VAT_18.type, taxItem.taxAmount.value)
                TaxName.TAX_20 -> Tax(Vat.VAT_20.type, taxItem.taxAmount.value)
                TaxName.TAX_110 -> Tax(Vat.VAT_110.type, taxItem.taxAmount.value)
                TaxName.TAX_120 -> Tax(Vat.VAT_120.type, taxItem.taxAmount.value)
            }
        }
    }
}
