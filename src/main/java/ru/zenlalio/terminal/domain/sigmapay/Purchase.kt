/*
 * Runs one card purchase as an RxJava Observable. Subscribing waits for the SDK connection, then
 * starts the purchase through SdkEngine's input service with two listeners that turn payment-core
 * callbacks into TerminalAction events. Both listeners write to the single observer field stored
 * in subscribeActual, so that field must be set before any callback fires. Interactive steps
 * (signature, application choice, paper cutting, printer errors) are emitted with lambdas that
 * pass the user's answer back to the core's callback. The rrn captured from received attributes is
 * reported on success, after which the stream completes; a failure ends it with TerminalError.
 */
package ru.zenlalio.terminal.domain.sigmapay

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import java.math.BigDecimal
import ru.obvonex.paymentcore.IKeyValueStorage
import ru.obvonex.paymentcore.IOkCancelCallback
import ru.obvonex.paymentcore.IPinPadListener
import ru.obvonex.paymentcore.IPurchaseEventListener
import ru.obvonex.paymentcore.ISelectIntValueListener
import ru.obvonex.paymentcore.ISignatureListener
import ru.zenlalio.terminal.domain.exception.TerminalError
import ru.zenlalio.terminal.domain.model.TerminalAction
import ru.zenlalio.terminal.domain.model.TerminalActionCutPaper
import ru.zenlalio.terminal.domain.model.TerminalActionInputPin
import ru.zenlalio.terminal.domain.model.TerminalActionPrintError
import ru.zenlalio.terminal.domain.model.TerminalActionPrinting
import ru.zenlalio.terminal.domain.model.TerminalActionProgress
import ru.zenlalio.terminal.domain.model.TerminalActionSelectApplication
import ru.zenlalio.terminal.domain.model.TerminalActionSignature
import ru.zenlalio.terminal.domain.model.TerminalActionStart
import ru.zenlalio.terminal.domain.model.TerminalActionSuccess
import ru.altevel.base.utils.extensions.timber

class Purchase(val amount: BigDecimal) : Observable<TerminalAction>() {

    /**
     * Set only in subscribeActual, so a callback arriving before subscription would throw
     * UninitializedPropertyAccessException. A new subscription overwrites it, and only the latest
     * subscriber then receives events.
     */
    lateinit var observer: Observer<in TerminalAction>

    /**
     * Filled from the "id" attribute in onAttributesReceived; it stays null in
     * TerminalActionSuccess if no attributes arrive before success.
     */
    private var rrn: String? = null

    private val pinPadListener = object : IPinPadListener.Stub() {
        override fun onUpdate(length: Int) {
            timber().i("onUpdate $length")
            // Builds a mask with one asterisk per entered digit, so length 4 gives "****"; length
            // 0 leaves it empty because 1..0 is an empty range.
            var pinView = ""
            for (it in 1..length) {
                pinView = "${pinView}*"
            }
            observer.onNext(TerminalActionInputPin(pinView))
        }

        // Pin pad success, cancel and failure are only logged; the purchase outcome arrives
        // through coreListener instead.
        override fun onSuccess() {
            timber().i("onSuccess")
        }

        override fun onCancel() {
            timber().i("onCancel")
        }

        override fun onFail(code: Int, message: String?) {
            timber().i("onFail $code $message")
        }

    }

    private val coreListener = object : IPurchaseEventListener.Stub() {
        override fun onStart() {
            timber().i("onStart")
            observer.onNext(TerminalActionStart)
        }

        override fun onSuccess() {
            timber().i("onSuccess $rrn")
            observer.onNext(TerminalActionSuccess(rrn))
            observer.onComplete()
        }

        override fun onFail(code: Int, message: String?) {
            timber().i("onFail $code $message")
            observer.onError(TerminalError(code, message))
        }

        override fun onInputPin() {
            timber().i("onInputPin")
            // An empty mask marks the start of PIN entry, before any digit is typed.
            observer.onNext(TerminalActionInputPin(""))
        }

        override fun onProcess(message: String?) {
            timber().i("onProcess $message")
            observer.onNext(TerminalActionProgress(message))
        }

        override fun onSignature(signatureListener: ISignatureListener?) {
            timber().i("onSignature")
            // The value passed to ok is sent back to the core as a hex string.
            observer.onNext(TerminalActionSignature(ok = {
                signatureListener?.onSuccess(it.toHexString())
            }, cancel = {
                signatureListener?.onCancel()
            }))
        }

        override fun onSelectApplication(values: MutableList<String>, valueListener: ISelectIntValueListener?) {
            observer.onNext(TerminalActionSelectApplication(list = values, ok = {
                valueListener?.onSelect(it)
            }, cancel = {
                valueListener?.onCancel()
            }))
        }

        // cancelAllow is not used; only the ok path reaches the callback.
        override fun onCutPaper(callback: IOkCancelCallback, cancelAllow: Boolean) {
            timber().i("onCutPaper")
            observer.onNext(TerminalActionCutPaper {
                callback.onOk()
            })
        }

        override fun onPrinterError(callback: IOkCancelCallback) {
            timber().i("onPrinterError")

            observer.onNext(TerminalActionPrintError(retry = {
                callback.onOk()
            }, cancel = {
                callback.onCancel()
            }))
        }

        override fun onPrint() {
            timber().i("onPrint")
            observer.onNext(TerminalActionPrinting)
        }

        override fun onAttributesReceived(data: IKeyValueStorage?) {
            if (data != null) {
                // Null data leaves any earlier rrn in place.
                rrn = data.get("id")
            }
            timber().i("onAttributesReceived $data $rrn")
        }

    }

    override fun subscribeActual(observer: Observer<in TerminalAction>) {
        this.observer = observer
        // The subscriber gets a no-op Disposable, so disposing it has no effect on the running
        // purchase.
        observer.onSubscribe(Disposables.empty())
        // Waits for the connection before the next line uses iInputService. That call sends amount
        // times 100, so 12.34 becomes 1234, and toLong drops any digits past the second decimal.
        SdkEngine.waitConnection()
        // the terminal expects the amount in minor currency units
        SdkEngine.iInputService!!.purchase(amount.multiply(BigDecimal(100)).toLong(), Currency.RUB.code, coreListener, pinPadListener)
    }
}
