/*
 * Completes when the device's day info shows the shift is not opened. Otherwise it fails with the
 * error given at construction.
 */
package ru.zenlalio.shift.domain.usecase

import io.reactivex.Completable
import io.reactivex.CompletableSource
import ru.altevel.fiscal.domain.model.DayInfo

internal class DayInfoToZReportCompletable(
    private val error: Throwable
) : (DayInfo) -> CompletableSource {
    override fun invoke(info: DayInfo): CompletableSource {
        return if (!info.shiftStatus.isOpened) {
            Completable.complete()
        } else {
            Completable.error(error)
        }
    }
}
