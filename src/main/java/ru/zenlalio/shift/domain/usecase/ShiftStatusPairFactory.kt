/*
 * Combines a shift status and a cash drawer status into one Pair, with the shift status first and
 * the cash drawer status second. Neither value is checked or changed.
 */
package ru.zenlalio.shift.domain.usecase

import kotlin.Pair
import ru.zenlalio.print.lib.data.model.CashDrawerStatus
import ru.zenlalio.print.lib.data.model.ShiftStatus

internal object ShiftStatusPairFactory :
    (ShiftStatus, CashDrawerStatus) -> Pair<ShiftStatus, CashDrawerStatus> {
    override fun invoke(
        shiftStatus: ShiftStatus,
        cashDrawerStatus: CashDrawerStatus
    ): Pair<ShiftStatus, CashDrawerStatus> {
        return shiftStatus to cashDrawerStatus
    }
}
