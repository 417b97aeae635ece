/*
 * Prints a short or long report for a date range as an RxJava Completable. Subscribing stores the
 * observer, and isShort selects printShortReport or printLongReport. The listener completes on
 * success, errors on failure, and ignores onStart.
 */
package ru.zenlalio.terminal.domain.sigmapay

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposables
import java.util.Date
import ru.obvonex.paymentcore.IPrintEventListener

class PrintReport(
    private val isShort: Boolean,
    dateFrom: Date,
    dateTo: Date
) : Completable(
) {

    lateinit var observer: CompletableObserver

    private val callback: IPrintEventListener = object : IPrintEventListener.Stub() {
        override fun onStart() {
        }

        override fun onSuccess() {
            observer.onComplete()
        }

        override fun onFail(code: Int, description: String?) {
            // Only the description is kept; the failure code is dropped, unlike the TerminalError
            // used by the other operations.
            observer.onError(Exception(description))
        }
    }

    /**
     * Dates are converted to ISO 8601 at construction, using the default time zone.
     */
    private val dateFrom = dateFrom.toIso8601()
    private val dateTo = dateTo.toIso8601()

    override fun subscribeActual(observer: CompletableObserver) {
        this.observer = observer
        observer.onSubscribe(Disposables.empty())

        if (isShort) {
            SdkEngine.iInputService!!.printShortReport(dateFrom, dateTo, callback)
        } else {
            SdkEngine.iInputService!!.printLongReport(dateFrom, dateTo, callback)
        }
    }
}
