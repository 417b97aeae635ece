/*
 * Extends a stored pair of shift status and cash drawer status with shift totals, and returns a
 * Triple in that order. The pair is fixed at construction, while the totals arrive with each call.
 */
package ru.zenlalio.shift.domain.usecase

import kotlin.Pair
import kotlin.Triple
import ru.zenlalio.print.lib.data.model.CashDrawerStatus
import ru.zenlalio.print.lib.data.model.ShiftStatus
import ru.altevel.fiscal.domain.model.ShiftTotals

internal class ShiftTotalsToTriple(
    private val pair: Pair<ShiftStatus, CashDrawerStatus>
) : (ShiftTotals) -> Triple<ShiftStatus, CashDrawerStatus, ShiftTotals> {
    override fun invoke(shiftTotals: ShiftTotals): Triple<ShiftStatus, CashDrawerStatus, ShiftTotals> {
        return Triple(pair.first, pair.second, shiftTotals)
    }
}
