/*
 * Reconciles the local shift record with the printer's shift state at app launch; the class is
 * used as a function from an optional shift to a Completable. The printer's status and open time
 * win: the local shift is closed, opened, or given the printer's open time. All of this runs
 * blocking inside one fromAction on the subscribing thread.
 */
package ru.zenlalio.shift.domain.usecase

import io.reactivex.Completable
import io.reactivex.CompletableSource
import ru.zenlalio.print.lib.data.model.CashDrawerStatus
import ru.zenlalio.print.lib.data.model.ShiftStatus
import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.getItem

/**
 * синхронизация локальной смены с состоянием смены на принтере при запуске приложения
 */
internal class SyncShiftStateWhenLaunch constructor(
    private val shiftStatus: ShiftStatus,
    private val shiftUseCase: ShiftUseCase,
    private val cashDrawerStatus: CashDrawerStatus
) : (Optional<Shift>) -> CompletableSource {

    override fun invoke(optional: Optional<Shift>): CompletableSource {
        return Completable.fromAction {
            val optionalShift = optional.getItem()
            val openTime = shiftStatus.openTime
            val serialNumber = shiftUseCase.printerPreferencesHelper.serialNumber

            if (optionalShift != null) {
                // Local shift open but printer closed: the printer's open time is copied before
                // the close is written.
                if (optionalShift.isOpen() && !shiftStatus.isOpened) {
                    optionalShift.openTime = openTime
                    shiftUseCase.closeShiftRequest(optionalShift).blockingAwait()
                } else if (!optionalShift.isOpen() && shiftStatus.isOpened) {
                    shiftUseCase.openShift(
                        cashDrawerStatus.cashSum,
                        shiftUseCase.getShiftNumber(shiftStatus.number),
                        serialNumber,
                        true,
                        openTime
                    ).blockingAwait()
                } else if (optionalShift.isOpen() && shiftStatus.isOpened && optionalShift.openTime != openTime) {
                    // Both are open but the times differ, so the printer's time is adopted and the
                    // deadline is set directly, because scheduleShiftTimeIsUp keeps a nonzero
                    // stored deadline; an open time of 1,000 gives 86,391,000.
                    optionalShift.openTime = openTime
                    shiftUseCase.updateShift(optionalShift)
                    // 24 часа без 10 секунд
                    shiftUseCase.preferencesManager.shiftTimeIsUp = optionalShift.openTime + 86390000L
                    shiftUseCase.scheduleShiftTimeIsUp(optionalShift)
                }
            } else if (shiftStatus.isOpened) {
                shiftUseCase.openShift(
                    cashDrawerStatus.cashSum,
                    shiftUseCase.getShiftNumber(shiftStatus.number),
                    serialNumber,
                    true,
                    openTime
                ).blockingAwait()
            }
        }
    }

}
