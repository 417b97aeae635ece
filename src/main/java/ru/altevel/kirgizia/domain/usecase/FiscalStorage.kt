/*
 * Turns lists of sales taxes and VAT rates into numbered tax slots and writes them to the receipt
 * printer from FiscalPrinterManager. Each method numbers slots by list position, rounds rates to
 * two decimals and sends the whole batch with the update time in one call. The methods share no
 * state, so they can be called in any order.
 */
package ru.altevel.kirgizia.domain.usecase

import java.math.RoundingMode
import javax.inject.Inject
import ru.altevel.fiscal.data.model.TaxSlot
import ru.altevel.fiscal.data.model.TaxType
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.kirgizia.data.model.db.KirgiziaSt
import ru.altevel.kirgizia.data.model.db.KirgiziaVat

class FiscalStorage @Inject constructor(
    private val fiscalPrinterManager: FiscalPrinterManager
) {

    fun writeSts(sts: List<KirgiziaSt>, updateTime: Long) {
        val printer = fiscalPrinterManager.receiptPrinter

        val taxes = arrayListOf<TaxSlot>()
        // Slot numbers start at zero and follow list order, so reordering the input moves taxes
        // between slots.
        sts.forEachIndexed { slot, st ->
            val code = st.code
            // Half-up rounding turns 12.345 into 12.35 and 12.344 into 12.34.
            val value = st.rate.setScale(2, RoundingMode.HALF_UP)
            taxes.add(TaxSlot(true, slot, code, value))
        }
        printer.writeTaxSlots(TaxType.sales, taxes, updateTime)
    }

    fun writeVats(vats: List<KirgiziaVat>, updateTime: Long) {
        val printer = fiscalPrinterManager.receiptPrinter

        val taxes = arrayListOf<TaxSlot>()
        vats.forEachIndexed { slot, vat ->
            val code = vat.code
            val value = vat.rate.setScale(2, RoundingMode.HALF_UP)
            taxes.add(TaxSlot(true, slot, code, value))
        }
        printer.writeTaxSlots(TaxType.vat, taxes, updateTime)
    }
}
