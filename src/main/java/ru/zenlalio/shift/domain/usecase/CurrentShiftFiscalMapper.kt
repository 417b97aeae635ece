/*
 * Reports whether the current shift is fiscal, and treats an empty Optional as non-fiscal (false).
 */
package ru.zenlalio.shift.domain.usecase

import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.getItem

internal object CurrentShiftFiscalMapper : (Optional<Shift>) -> Boolean {
    override fun invoke(currentShift: Optional<Shift>): Boolean {
        return currentShift.getItem()?.isFiscal ?: false
    }
}
