/*
 * Refund is a cold Observable that runs one refund by transaction id through the SDK and turns its
 * callbacks into TerminalAction events for the subscriber. On subscription it stores the observer,
 * waits for the SDK connection and calls refundById with two listeners. coreListener reports the
 * refund's progress, prompts and outcome, and pinPadListener reports PIN entry as a star mask. The
 * id taken from onAttributesReceived is sent with the success event only if the attributes arrive
 * before onSuccess.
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

class Refund(val transactionId: String, val amount: BigDecimal) : Observable<TerminalAction>() {

    /**
     * Set in subscribeActual before the refund starts; each new subscription replaces it, and a
     * callback arriving before any subscription would throw because the property is still
     * uninitialized.
     */
    lateinit var observer: Observer<in TerminalAction>
    /**
     * Stays null when no attributes arrive or they hold no "id" entry, so TerminalActionSuccess
     * may carry null.
     */
    private var rrn: String? = null

    private val coreListener: IPurchaseEventListener = object : IPurchaseEventListener.Stub() {
        override fun onStart() {
            observer.onNext(TerminalActionStart)
        }

        override fun onSuccess() {
            observer.onNext(TerminalActionSuccess(rrn))
            observer.onComplete()
        }

        override fun onFail(code: Int, message: String?) {
            // onError ends the stream, so no onComplete follows a failure.
            observer.onError(TerminalError(code, message))
        }

        override fun onInputPin() {
            // An empty mask marks the start of PIN entry, before any digit is typed.
            observer.onNext(TerminalActionInputPin(""))
        }

        override fun onProcess(message: String?) {
            observer.onNext(TerminalActionProgress(message))
        }

        override fun onSignature(signatureListener: ISignatureListener?) {
            // When the SDK passes a null listener, both the ok and cancel lambdas do nothing.
            observer.onNext(
                TerminalActionSignature(
                    ok = { signatureListener?.onSuccess(it.toHexString()) },
                    cancel = { signatureListener?.onCancel() })
            )
        }

        override fun onSelectApplication(
            values: MutableList<String>,
            valueListener: ISelectIntValueListener?
        ) {
            observer.onNext(
                TerminalActionSelectApplication(
                    values,
                    ok = { valueListener?.onSelect(it) },
                    cancel = { valueListener?.onCancel() })
            )
        }

        override fun onCutPaper(callback: IOkCancelCallback, cancelAllow: Boolean) {
            observer.onNext(TerminalActionCutPaper(callback::onOk))
        }

        override fun onPrinterError(callback: IOkCancelCallback) {
            observer.onNext(TerminalActionPrintError(retry = callback::onOk,
                cancel = callback::onCancel)
            )
        }

        override fun onPrint() {
            observer.onNext(TerminalActionPrinting)
        }

        override fun onAttributesReceived(data: IKeyValueStorage?) {
            data?.let {
                rrn = it["id"]
            }
        }
    }

    private val pinPadListener: IPinPadListener = object : IPinPadListener.Stub() {
        override fun onUpdate(length: Int) {
            // One mask character per entered PIN digit
            var mask = ""
            // For length 3 the range 1..3 gives "***"; for 0 or a negative length the range is
            // empty and the mask stays "".
            for (i in 1..length) {
                mask += "*"
            }
            observer.onNext(TerminalActionInputPin(mask))
        }

        // These pin pad results are only logged; the refund's outcome reaches the subscriber
        // through coreListener.
        override fun onSuccess() { timber().d("onSuccess") }

        override fun onCancel() { timber().d("onCancel") }

        override fun onFail(code: Int, message: String?) { timber().d("onFail $code $message") }
    }


    override fun subscribeActual(observer: Observer<in TerminalAction>) {
        this.observer = observer
        // The empty Disposable means that disposing the subscription does not stop the refund or
        // detach the listeners.
        observer.onSubscribe(Disposables.empty())

        SdkEngine.waitConnection()
        timber().d("SIGMA5PAY refundById $transactionId $amount")
        // The amount is sent in hundredths, so 12.34 becomes 1234, and toLong drops any further
        // fraction, so 12.345 also becomes 1234. The !! throws if iInputService is still null
        // after waitConnection.
        SdkEngine.iInputService!!.refundById(
            transactionId,
            amount.multiply(BigDecimal(100)).toLong(),
            Currency.RUB.code,
            coreListener,
            pinPadListener
        )
    }
}
