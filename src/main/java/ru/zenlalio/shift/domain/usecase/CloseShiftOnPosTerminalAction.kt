/*
 * Handles progress items from a POS terminal's close-shift transaction. On SUCCESS or FAIL it
 * disposes both the transaction subscription, held through a mutable reference, and the interval
 * subscription, then reports to the shift use case. All other progress types are ignored. On FAIL
 * it publishes a ShiftError and logs the failure to monitoring.
 */
package ru.zenlalio.shift.domain.usecase

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.domain.model.ShiftError
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.TerminalTransactionProgressType
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.monitoring.SigmaMonitoring

internal class CloseShiftOnPosTerminalAction(
    private val transactionDisposable: Ref.ObjectRef<Disposable>,
    private val intervalDisposable: Disposable,
    private val shiftUseCase: ShiftUseCase,
    private val currentShift: Shift
) : (TerminalTransactionProgressItem) -> Unit {
    override fun invoke(item: TerminalTransactionProgressItem) {
        when (item.type) {
            TerminalTransactionProgressType.SUCCESS -> {
                // The reference is read at call time, so its element must already hold the
                // transaction's Disposable when a SUCCESS or FAIL item arrives.
                transactionDisposable.element.dispose()
                intervalDisposable.dispose()
                shiftUseCase.onPosTerminalClosingShiftFinished(currentShift, item.response)
            }
            TerminalTransactionProgressType.FAIL -> {
                transactionDisposable.element.dispose()
                intervalDisposable.dispose()
                shiftUseCase.timber().d("Close shift failed")
                val error = item.error
                val errorMessage =
                    error?.message ?: "Не удалось закрыть смену на pos-терминале"
                val shiftError =
                    if (shiftUseCase.buildInfoProvider.isSigma5 && error?.isInternetConnectionError() == true) {
                        ShiftError.NoInternetConnectionError(errorMessage)
                    } else {
                        ShiftError.TerminalShiftError(errorMessage)
                    }
                shiftUseCase.errorSubject.onNext(shiftError)
                SigmaMonitoring.logTerminalCloseShiftError(Exception(errorMessage))
                // For a no-internet error, onPosTerminalClosingShiftFinished is not called.
                if (shiftError !is ShiftError.NoInternetConnectionError) {
                    shiftUseCase.onPosTerminalClosingShiftFinished(currentShift)
                }
            }
            else -> {
            }
        }
    }
}
