/*
 * Runs a card payment on a POS terminal and turns its outcome into a saved payment, a printed
 * refund slip or an error on the view. On first attach it starts the terminal, unless it is
 * standalone. It then reads the terminal's progress stream and routes SUCCESS, FAIL and PROGRESS
 * items to their handlers. The shared `operation` field, set before each terminal call, decides
 * what a later success means. `rrn` keeps the last accepted payment reference, which is used to
 * drop repeated success reports and to cancel the transaction.
 */
package ru.altevel.payment.presentation.presenter

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.TerminalTransactionProgressType
import ru.zenlalio.terminal.domain.exception.TerminalError
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.model.TerminalOperation
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider
import ru.altevel.base.domain.usecase.PrintOutEvent
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.monitoring.SigmaMonitoring
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.payment.domain.model.CardPaymentResult
import ru.altevel.payment.domain.model.PaymentDataResult
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue
import ru.altevel.payment.domain.usecase.PayFlowManager
import ru.altevel.payment.presentation.contract.IBaseDoneView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

/**
 * `sum` is the amount sent to the terminal for the payment and for every cancel or refund started
 * here.
 */
abstract class BaseCardPaymentPresenter<T : IBaseDoneView> constructor(
    private val payFlowManager: PayFlowManager,
    private val resourceProvider: ResourceProvider,
    private val terminalManager: TerminalManager,
    private val printerManager: FiscalPrinterManager,
    private val printOutSubjectProvider: IPrintOutSubjectProvider,
    private val printReceiptDelegateClearQueue: IPrintReceiptDelegateClearQueue,
    private val paymentScript: PaymentScriptPresentationModel,
    private val sum: BigDecimal
) : BaseDonePresenter<T>(payFlowManager, resourceProvider) {

    /**
     * Transaction reference of the last PAYMENT success that was accepted. It stays null until
     * then and is written only in onTransactionSuccess.
     */
    private var rrn: String? = null
    /**
     * True from the moment the progress stream is subscribed until a success, a failure, a stream
     * error or onClose. onClose reads it to decide whether the terminal must be interrupted.
     */
    protected val paymentInProcess: AtomicBoolean = AtomicBoolean(false)
    /**
     * Tells which operation the next terminal result belongs to. onTransactionSuccess branches on
     * it, and onTransactionFailed tags its TerminalError with it.
     */
    var operation: TerminalOperation = TerminalOperation.PAYMENT

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // a standalone terminal does not drive the payment transaction from here
        if (terminalManager.getPosTerminalType() != ReaderType.StandalonePos) {
            startPaymentTransaction()
        }

        // Print-out clicks are subscribed on first attach for every terminal type, standalone
        // included, and the subscription lasts until destroy.
        printOutSubjectProvider.onPrintOutClickSubject()
            .subscribe(this::printOut)
            .untilDestroy()
    }

    /**
     * A CANCEL with a card result that has no transactionId matches the first branch and does
     * nothing, so the receipt queue is not cleared. A CANCEL or REPEAT with any other result type
     * falls to the last branch, which only clears the queue.
     */
    internal fun printOut(printOut: PrintOutEvent) {
        val paymentResult = payFlowManager.getPaymentResult()
        timber().i("printOut = %s, paymentResult = %s", printOut, paymentResult)
        when {
            printOut is PrintOutEvent.CANCEL && paymentResult is CardPaymentResult -> {
                val transactionId = paymentResult.transactionId
                if (transactionId != null) {
                    viewState.setProgressState(true)
                    printReceiptDelegateClearQueue.clearReceiptQueue()
                    startCancelTransaction(transactionId)
                }
            }
            // A REPEAT leaves the receipt queue as it is and submits the stored card result again.
            printOut is PrintOutEvent.REPEAT && paymentResult is CardPaymentResult -> createCardPayment(paymentResult)
            printOut is PrintOutEvent.STOP -> {
                printReceiptDelegateClearQueue.clearReceiptQueue()
                if (terminalManager.getPosTerminalType() == ReaderType.SkyPos) {
                    viewState.setProgressState(true)
                    operation = TerminalOperation.REFUND
                    // `rrn` is passed on as it is, so it is null here if no payment success was
                    // accepted yet.
                    terminalManager.startCancelLastTransaction(sum, rrn)
                }
            }
            else -> printReceiptDelegateClearQueue.clearReceiptQueue()
        }
    }

    /**
     * Marking REFUND first makes the terminal's success response go to slip printing in
     * onTransactionSuccess.
     */
    protected open fun startCancelTransaction(rrn: String) {
        operation = TerminalOperation.REFUND
        terminalManager.startCancelTransaction(sum, rrn)
    }

    protected open fun startPaymentTransaction() {
        operation = TerminalOperation.PAYMENT

        // throttleLatest lets through at most one item per 100 ms, keeping the latest one. Items
        // then move to the main thread before any handler touches viewState.
        subscribeToTransactionProgress()
            .throttleLatest(100, TimeUnit.MILLISECONDS, Schedulers.io())
            .compose(RxSchedulersTransformer.getIOToMainTransformer())
            .doOnSubscribe {
                // Runs when the chain is subscribed: it shows progress and flags the payment as in
                // process.
                handleProgress()
                paymentInProcess.set(true)
            }
            .subscribe(
                {
                    when (it.type) {
                        TerminalTransactionProgressType.SUCCESS -> onTransactionSuccess(it.response)
                        // A FAIL item is expected to carry an error. If it does not, `!!` throws
                        // inside onNext, and RxJava passes that to the error consumer below.
                        TerminalTransactionProgressType.FAIL -> onTransactionFailed(it.error!!)
                        TerminalTransactionProgressType.PROGRESS -> viewState.showProgress(
                            it.code, it.progressMessage, terminalManager.getPosTerminalType()
                        )
                        else -> {
                            // no implementation
                        }
                    }
                },
                {
                    // A stream error ends the subscription. It clears the flag and logs the error,
                    // but the view is not told.
                    timber().e(it)
                    SigmaMonitoring.logTerminalPaymentError(it)
                    paymentInProcess.set(false)
                }
            )
            .untilDestroy()
    }

    private fun subscribeToTransactionProgress(): Observable<TerminalTransactionProgressItem> {
        return if (terminalManager.getPosTerminalType() == ReaderType.StandalonePos) {
            // This inner `return` leaves the function directly. A standalone terminal yields one
            // success item without any terminal call.
            return Observable.just(TerminalTransactionProgressItem.createSuccessItem())
        } else {
            // the subject is subscribed first and the terminal started after it (on the main thread),
            // so a result the terminal reports at once is not lost
            terminalManager.terminalTransactionSubject
                .mergeWith(Completable.fromAction { terminalManager.startPaymentTransaction(sum) }
                    .subscribeOn(AndroidSchedulers.mainThread()))
        }
    }

    private fun onTransactionFailed(error: PosTerminalError) {
        paymentInProcess.set(false)

        // The error is tagged with the current operation, so a failed refund and a failed payment
        // are reported differently.
        val errorModel = TerminalError(error.code, error.message, operation)

        handleError(errorModel)

        if (error.slip != null) {
            // A failure slip is printed on IO when one is present; a print error is only logged.
            printerManager.printFormattedCheck(error.slip!!)
                .subscribeIO()
                .subscribe(
                    {},
                    {
                        timber().e(it)
                    }
                )
        }

        SigmaMonitoring.logTerminalPaymentError(Exception(error.message + " " + error.code))
    }

    /**
     * Only this path sets `rrn`, and only for PAYMENT. Example: `rrn` is null and reference "A"
     * arrives, so it is processed and `rrn`="A"; "A" again is skipped; "B" is processed. A null
     * response leaves `rrn` null, so every null response is processed.
     */
    private fun onTransactionSuccess(response: PosTerminalResponse?) {
        timber().i("onTransactionSuccess, $response")
        paymentInProcess.set(false)
        if (operation == TerminalOperation.PAYMENT) {
            // the same transaction reported twice is processed only once
            if (rrn == null || response?.transactionReference != rrn) {
                rrn = response?.transactionReference
                val result = responseToResult(terminalManager.getPosTerminalType(), response)
                // For payment types other than Card and Combo, `rrn` is still updated but no
                // payment is created.
                when (paymentScript.paymentType) {
                    TransactionMethod.Card -> createCardPayment(result)
                    TransactionMethod.Combo -> createComboPayment(result)
                    else -> {
                    }
                }
            }
        } else if (operation == TerminalOperation.REFUND) {
            // Success is reported whether the slip prints or not. This subscription is disposed on
            // detach, not destroy.
            payFlowManager.printSlip(response?.text)
                .subscribeIOAndObserveMain()
                .subscribe(
                    {
                        handleSuccess(PaymentDataResult.Success(operation))
                    },
                    {
                        handleSuccess(PaymentDataResult.Success(operation))
                        timber().e(it)
                    }
                )
                .untilDetach()
        } else {
            // A CANCEL started by cancelTransaction ends here: nothing is printed, and only
            // success is reported.
            handleSuccess(PaymentDataResult.Success(operation))
        }
    }

    /**
     * Serves fresh terminal results and REPEAT of the stored result. Success and Error results go
     * to their handlers, while other result types and stream errors are only logged.
     */
    private fun createCardPayment(cardPaymentResult: CardPaymentResult) {
        payFlowManager.createCardPayment(paymentScript.id, paymentScript.isFiscal, cardPaymentResult)
            .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())
            .doOnSubscribe { handleProgress() }
            .subscribe(
                {
                    if (it is PaymentDataResult.Success<*>) handleSuccess(it)
                    else if (it is PaymentDataResult.Error) handleError(it.error)
                },
                { timber().e(it) }
            )
            .untilDestroy()
    }

    private fun createComboPayment(cardPaymentResult: CardPaymentResult) {
        // Passed as `change`: the total payment sum minus the card part, e.g. 1500 − 1000 = 500.
        val change = payFlowManager.getPaymentSum().subtract(sum)
        payFlowManager.createComboPayment(
            paymentScript.id, paymentScript.isFiscal, cardPaymentResult, change, sum
        )
            .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())
            .doOnSubscribe { handleProgress() }
            .subscribe(
                {
                    if (it is PaymentDataResult.Success<*>) handleSuccess(it)
                    else if (it is PaymentDataResult.Error) handleError(it.error)
                },
                { timber().e(it) }
            )
            .untilDestroy()
    }

    private fun responseToResult(
        type: ReaderType, response: PosTerminalResponse?
    ): CardPaymentResult {
        // The reader type is always set. With a null response it is the only field filled in.
        val result = CardPaymentResult()
        result.readerType = type
        response ?: return result

        result.transactionId = response.transactionReference
        // The pan is copied only when it is non-null, so the result's default value stays
        // otherwise.
        response.pan?.let { result.pan = response.pan }
        result.text = response.text
        return result
    }

    /**
     * Acts only while a payment is flagged: it interrupts the terminal, shows the interrupted
     * state and clears the flag. A second call therefore does nothing.
     */
    fun onClose() {
        timber().i("interrupt, transaction in progress - " + paymentInProcess.get())
        if (paymentInProcess.get()) {
            terminalManager.interruptTransaction()
            viewState.setInterruptState()
            paymentInProcess.set(false)
        }
    }

    /**
     * Does nothing until a payment success has set `rrn`. CANCEL makes the later success only
     * report success, with no slip printed.
     */
    fun cancelTransaction() {
        if (rrn != null) {
            operation = TerminalOperation.CANCEL
            terminalManager.startCancelTransaction(sum, rrn)
        }
    }

    /**
     * When a SkyPos is present, stopping leaves the transaction running; otherwise it behaves like
     * onClose.
     */
    fun onStopEvent() {
        if (!terminalManager.hasSkyPos()) {
            onClose()
        }
    }
}
