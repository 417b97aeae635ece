/*
 * Publishes printer outcomes as PrinterResponse events: handleSuccess and handleError push to one
 * subject, and printerResponse exposes that subject read-only. The subject sits in the companion
 * object, so all instances of every subclass share one stream and its observers see results from
 * all of them.
 */
package ru.altevel.fiscal.domain.usecase

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.base.domain.model.PrinterResponse
import ru.altevel.base.utils.extensions.timber

abstract class BasePrinterManager {

    /**
     * As a PublishSubject it replays nothing, so observers must subscribe before an operation
     * starts to see its result.
     */
    val printerResponse: Observable<PrinterResponse>
        get() = printerResponseSubject.hide()

    fun handleSuccess() {
        timber().i("handleSuccess")
        printerResponseSubject.onNext(PrinterResponse.success())
    }

    /**
     * A PrintException keeps its code, message and the caller's flags, while any other throwable
     * becomes code -1 and is never repeatable. This only emits an event and does not rethrow.
     */
    fun handleError(throwable: Throwable, isRepeatable: Boolean = false, isCancellable: Boolean = false) {
        timber().e("%s, processNoPaperError = %s", throwable.message, isRepeatable)
        if (throwable is PrintException) {
            printerResponseSubject.onNext(PrinterResponse.error(
                errorCode = throwable.code,
                errorMessage = throwable.message.orEmpty(),
                isRepeatable = isRepeatable,
                isCancellable = isCancellable))
        } else {
            printerResponseSubject.onNext(PrinterResponse.error(
                errorCode = -1,
                errorMessage = "Внутренняя ошибка:" + throwable.message,
                isRepeatable = false))
        }
    }

    companion object {
        // Shared by all printer managers
        private val printerResponseSubject = PublishSubject.create<PrinterResponse>()
    }
}
