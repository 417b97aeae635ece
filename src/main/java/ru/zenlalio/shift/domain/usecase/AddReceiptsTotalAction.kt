/*
 * Adds a fixed amount to the shift's receipts total inside a deferred Completable, so the sum and
 * the database update run only on subscription. After completion, the changed shift is pushed to
 * the use case's update subject.
 */
package ru.zenlalio.shift.domain.usecase

import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.math.BigDecimal
import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.getItem

internal class AddReceiptsTotalAction(
    private val value: BigDecimal,
    private val shiftUseCase: ShiftUseCase
) : (Optional<Shift>) -> CompletableSource {
    override fun invoke(currentShift: Optional<Shift>): CompletableSource {
        // An empty Optional makes the !! throw here, before any Completable is built.
        val shift = currentShift.getItem()!!

        return Completable.fromAction {
            shift.receiptsTotal = shift.receiptsTotal.add(value)
            shiftUseCase.updateShift(shift)
        }.doOnComplete { shiftUseCase.updateShiftSubject.onNext(shift) }
    }
}
