/*
 * Returns the ShiftState held by a ShiftStatus, unchanged, as a single-argument function.
 */
package ru.zenlalio.shift.domain.usecase

import ru.zenlalio.print.lib.data.model.ShiftState
import ru.zenlalio.print.lib.data.model.ShiftStatus

internal object ShiftStatusToState : (ShiftStatus) -> ShiftState {
    override fun invoke(shiftStatus: ShiftStatus): ShiftState {
        return shiftStatus.state
    }
}
