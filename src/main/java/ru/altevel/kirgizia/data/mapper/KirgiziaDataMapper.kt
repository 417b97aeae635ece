/*
 * Converts stored Kirgizia sales-tax and VAT rows into network SalesTax and ValueAddedTax objects
 * for one company, passing each rate both as given and formatted through Money.formatKgTax.
 */
package ru.altevel.kirgizia.data.mapper

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.di.PerApp
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.kirgizia.data.model.db.KirgiziaSt
import ru.altevel.kirgizia.data.model.db.KirgiziaVat
import ru.altevel.kirgizia.data.model.network.SalesTax
import ru.altevel.kirgizia.data.model.network.ValueAddedTax

@PerApp
class KirgiziaDataMapper @Inject constructor() {

    private fun toNetwork(model: KirgiziaSt, cashless: Boolean, companyId: UUID) = SalesTax(
            companyId,
            model.code,
            Money.formatKgTax(model.rate),
            model.rate,
            cashless
    )

    private fun toNetwork(model: KirgiziaVat, companyId: UUID) = ValueAddedTax(
            companyId,
            model.code,
            Money.formatKgTax(model.rate),
            model.rate
    )

    /**
     * Emits two SalesTax per row: first cashless=true for every row, then cashless=false. For
     * example, codes 1 and 2 give (1,true), (2,true), (1,false), (2,false) before toSet collapses
     * any equal entries.
     */
    fun toNetworkKirgiziaSt(dbModels: List<KirgiziaSt>, companyId: UUID): Set<SalesTax> =
            dbModels.map { toNetwork(it, true, companyId) }
                    .toMutableList()
                    .apply { addAll(dbModels.map { toNetwork(it, false, companyId) }) }
                    .toSet()

    fun toNetworkKirgiziaVat(dbModels: List<KirgiziaVat>, companyId: UUID) =
            dbModels.map { toNetwork(it, companyId) }.toSet()

}
