/*
 * Runs a reversal of one earlier transaction through the payment core service and exposes its
 * progress as an RxJava Observable of TerminalAction events. Subscribing stores the observer,
 * waits until SdkEngine reports the service connected, then calls reversalById with two binder
 * listeners. The core listener turns service callbacks into events, wrapping the service's
 * callback objects in lambdas so the UI can answer prompts. It ends the stream with success or a
 * TerminalError. The PIN pad listener reports masked PIN progress, and an rrn taken from received
 * attributes is attached to the success event.
 */
package ru.zenlalio.terminal.domain.sigmapay

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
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

class Reversal(val transactionId: String) : Observable<TerminalAction>() {
    /**
     * Each subscription overwrites this field, so events from both listeners go only to the latest
     * subscriber.
     */
    lateinit var observer: Observer<in TerminalAction>
    /**
     * Stays null unless onAttributesReceived delivers non-null extras before onSuccess, in which
     * case the success event carries the "id" value.
     */
    private var rrn: String? = null

    private val coreListener = object: IPurchaseEventListener.Stub() {
        override fun onStart() {
            observer.onNext(TerminalActionStart)
        }

        override fun onSuccess() {
            observer.onNext(TerminalActionSuccess(rrn))
            // Success emits the rrn and then completes the stream; onFail instead ends it with an
            // error and emits nothing further.
            observer.onComplete()
        }

        override fun onFail(code: Int, message: String?) {
            observer.onError(TerminalError(code, message))
        }

        override fun onInputPin() {
            // An empty string marks the start of PIN entry; pinPadListener then sends the masked
            // digits as they are typed.
            observer.onNext(TerminalActionInputPin(""))
        }

        override fun onProcess(message: String?) {
            observer.onNext(TerminalActionProgress(message))
        }

        override fun onSignature(signatureListener: ISignatureListener?) {
            observer.onNext(TerminalActionSignature({ s: ByteArray ->
                signatureListener?.onSuccess(s.toHexString())
            }, { signatureListener?.onCancel() }))
        }

        override fun onSelectApplication(values: List<String>, valueListener: ISelectIntValueListener?) {
            observer.onNext(TerminalActionSelectApplication(values, { s: Int ->
                valueListener?.onSelect(s)
            }, { valueListener?.onCancel() }))
        }

        override fun onCutPaper(okCancelCallback: IOkCancelCallback, cancelAllow: Boolean) {
            observer.onNext(TerminalActionCutPaper { okCancelCallback.onOk() })
        }

        override fun onPrinterError(okCancelCallback: IOkCancelCallback) {
            observer.onNext(TerminalActionPrintError({
                okCancelCallback.onOk()
            }, {
                okCancelCallback.onCancel()
            }))
        }

        override fun onPrint() {
            observer.onNext(TerminalActionPrinting)
        }

        override fun onAttributesReceived(extras: IKeyValueStorage?) {
            if (extras != null) {
                rrn = extras.get("id")
            }
        }
    }

    private val pinPadListener = object: IPinPadListener.Stub() {
        override fun onUpdate(length: Int) {
            // Mask the entered PIN digits
            var pin = ""
            // For length 3 the loop builds "***"; a length of 0 or less gives the empty range
            // 1..0, so an empty string is sent.
            for (n in 1..length) {
                pin += "*"
            }
            observer.onNext(TerminalActionInputPin(pin))
        }

        override fun onSuccess() {
            timber().d("onSuccess")
        }

        override fun onCancel() {
            timber().d("onCancel")
        }

        override fun onFail(code: Int, message: String?) {
            timber().d("onFail $code $message")
        }

    }

    override fun subscribeActual(observer: Observer<in TerminalAction>) {
        this.observer = observer
        // The disposable is empty, so disposing the subscription does not stop the reversal in the
        // service.
        observer.onSubscribe(Disposables.empty())
        timber().d("SIGMA5PAY reversalById $transactionId")
        // Blocks the subscribing thread until the service is bound and initialised; without it
        // iInputService could still be null and the !! on the next line would throw.
        SdkEngine.waitConnection()
        SdkEngine.iInputService!!.reversalById(transactionId, coreListener, pinPadListener)
    }
}
