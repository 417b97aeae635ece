/*
 * Opens a shift for the given user inside a deferred Completable. On subscription it stamps the
 * cashier's id, name and creation time onto the shift. It then writes the shift and its non-fiscal
 * counters within one session.
 */
package ru.zenlalio.shift.domain.usecase

import io.reactivex.Completable
import io.reactivex.CompletableSource
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.data.db.model.ShiftCounter
import ru.altevel.account.data.db.model.User

internal class OpenShiftAction(
    private val shift: Shift,
    private val shiftUseCase: ShiftUseCase
) : (User) -> CompletableSource {
    override fun invoke(user: User): CompletableSource {
        return Completable.fromCallable {
            shift.cashierId = user.id
            shift.cashierName = user.fullReadableName
            shift.createdTimeStamp = System.currentTimeMillis()

            shiftUseCase.sessionFactory.create().use { session ->
                session.createEntity(shift)
                // Counters not yet in the database get a new ShiftCounter built from shift.id,
                // which is read after the shift is created. Counters that already exist are
                // modified instead.
                if (!shift.nonFiscalCounters.existsInDatabase) {
                    shift.nonFiscalCounters = ShiftCounter(shift.id)
                    session.createEntity(shift.nonFiscalCounters)
                } else {
                    session.modifyEntity(shift.nonFiscalCounters)
                }
            }
            Unit
        }
    }
}
