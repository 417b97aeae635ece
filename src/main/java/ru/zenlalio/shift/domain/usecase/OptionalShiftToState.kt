/*
 * Maps the current shift to OPENED only when a shift is present and isOpen() returns true. An
 * empty Optional yields CLOSED.
 */
package ru.zenlalio.shift.domain.usecase

import ru.zenlalio.print.lib.data.model.ShiftState
import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.getItem

internal object OptionalShiftToState : (Optional<Shift>) -> ShiftState {
    override fun invoke(currentShift: Optional<Shift>): ShiftState {
        return if (currentShift.getItem()?.isOpen() == true) ShiftState.OPENED else ShiftState.CLOSED
    }
}
