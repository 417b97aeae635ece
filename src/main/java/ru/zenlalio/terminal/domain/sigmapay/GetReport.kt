/*
 * Wraps the SDK's short-report query in an RxJava Single. Subscribing stores the observer and
 * calls getShortReport with the ISO 8601 date range and two SDK callbacks. The receiver reads six
 * string values, parses them into a Report and emits success. The callback's onFail emits a
 * TerminalError, while its onSuccess only logs. Each subscription overwrites the shared observer
 * field.
 */
package ru.zenlalio.terminal.domain.sigmapay

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables
import java.math.BigDecimal
import java.util.Date
import ru.obvonex.paymentcore.IKeyValueReceiver
import ru.obvonex.paymentcore.IKeyValueStorage
import ru.obvonex.paymentcore.IStringValueCallback
import ru.zenlalio.terminal.domain.exception.TerminalError
import ru.zenlalio.terminal.domain.model.Report
import ru.altevel.base.utils.extensions.timber

@Suppress("PropertyName")
class GetReport(
    dateFrom: Date,
    dateTo: Date,
) : Single<Report>() {

    /**
     * Both callbacks read this field, so it is assigned in subscribeActual before the SDK call.
     */
    lateinit var observer: SingleObserver<in Report>
    private val callback = object : IStringValueCallback.Stub() {
        override fun onSuccess(str: String?) {
            timber().i("SIGMA5PAY onSuccess $str")
        }

        override fun onFail(code: Int, description: String?) {
            timber().i("SIGMA5PAY onFail $description code=$code")
            observer.onError(TerminalError(code, description))
        }

    }

    private val receiver = object : IKeyValueReceiver.Stub() {
        override fun onReceive(keyValueStorage: IKeyValueStorage?) {
            // A null storage emits nothing, so the Single stays pending.
            keyValueStorage?.let {
                val payAmount = keyValueStorage.get("pay_amount")
                val payCount = keyValueStorage.get("pay_count")
                val reversalAmount = keyValueStorage.get("reversal_amount")
                val reversalCount = keyValueStorage.get("reversal_count")
                val refundAmount = keyValueStorage.get("refund_amount")
                val refundCount = keyValueStorage.get("refund_count")

                timber().i("SIGMA5PAY onReceive payAmount=$payAmount payCount=$payCount reversalAmount=$reversalAmount reversalCount=$reversalCount refundAmount=$refundAmount refundCount=$refundCount")

                // A non-numeric value makes BigDecimal or toInt throw inside this callback instead
                // of reaching the observer.
                observer.onSuccess(
                    Report(
                        BigDecimal(payAmount),
                        payCount.toInt(),
                        BigDecimal(reversalAmount),
                        reversalCount.toInt(),
                        BigDecimal(refundAmount),
                        refundCount.toInt()
                    )
                )
            }
        }
    }

    /**
     * Conversion happens at construction, so the default time zone at that moment applies.
     */
    private val dateFrom = dateFrom.toIso8601()
    private val dateTo = dateTo.toIso8601()

    override fun subscribeActual(observer: SingleObserver<in Report>) {
        this.observer = observer
        // An empty disposable means disposing does not cancel the SDK request.
        observer.onSubscribe(Disposables.empty())

        timber().i("SIGMA5PAY dateFrom=[$dateFrom] dateTo=[$dateTo]")
        // Throws NullPointerException if iInputService is null; no waitConnection call precedes it
        // here.
        SdkEngine.iInputService!!.getShortReport(dateFrom, dateTo, callback, receiver)
    }
}
