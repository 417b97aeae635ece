/*
 * Decides whether a taxation type is supported by the taxation types stored in the printer
 * preferences, converting each stored value before comparing.
 */
package ru.altevel.order.domain.usecase

import javax.inject.Inject
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.mainmenu.data.db.model.TaxationType

class CheckSnoUseCase
@Inject
constructor(
    private val printerPreferencesHelper: PrinterPreferencesHelper
) {

    fun checkSnoIsAvailable(taxationType: TaxationType?): Boolean {
        // A null type, or no stored taxation types at all, counts as available.
        return if (taxationType != null && printerPreferencesHelper.taxation.isNotEmpty()) {
            printerPreferencesHelper.taxation
                .map { TaxationType.transformFromPrinterTaxationType(it) }
                .contains(taxationType)
        } else true
    }

}
