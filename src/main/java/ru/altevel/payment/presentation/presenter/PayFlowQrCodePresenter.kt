/*
 * Runs the QR-code payment screen. On attach it shows the sum and either reuses the saved QR code
 * data or registers a new payment, then polls the payment status. After success it creates the
 * payment operation through the manager, and the base presenter handles the result. Print-out
 * events from the shared subject repeat the operation, start a refund or clear the receipt queue.
 * The two mutable fields carry the transaction between these flows, and `onDestroy` resets them.
 */
package ru.altevel.payment.presentation.presenter

import androidx.annotation.StringRes

import io.reactivex.Observable

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState

import retrofit2.HttpException

import ru.zenlalio.terminal.domain.TerminalTransactionProgressType
import ru.zenlalio.terminal.domain.exception.TerminalError
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.model.TerminalOperation
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider
import ru.altevel.base.domain.usecase.PrintOutEvent
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.base.utils.extensions.safeDelayIo
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase
import ru.altevel.order.domain.usecase.QrOrderUseCase
import ru.altevel.payment.R
import ru.altevel.payment.di.qrcode.PaymentQrCodeScope
import ru.altevel.payment.domain.exception.QrPaymentInProgressException
import ru.altevel.payment.domain.model.PaymentDataResult
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue
import ru.altevel.payment.domain.usecase.PayFlowManager
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase
import ru.altevel.payment.presentation.contract.IPayFlowQrCodeView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

/**
 * The screen's sum and payment script come in through the constructor, so one instance serves a
 * single payment amount.
 */
@PaymentQrCodeScope
@InjectViewState
class PayFlowQrCodePresenter @Inject
constructor(
    private val manager: PayFlowManager,
    private val resourceProvider: ResourceProvider,
    private val useCase: QrCodePaymentsUseCase,
    private val printOutSubjectProvider: IPrintOutSubjectProvider,
    private val printReceiptDelegateClearQueue: IPrintReceiptDelegateClearQueue,
    private val qrOrderUseCase: QrOrderUseCase,
    private val orderPrecheckUseCase: OrderPrecheckUseCase,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val terminalManager: TerminalManager,
    private val script: PaymentScriptPresentationModel,
    private val sum: BigDecimal
) : BaseDonePresenter<IPayFlowQrCodeView>(manager, resourceProvider) {

    // Holds the transaction set by a new registration or taken from saved QR data. Polling and
    // refund read it, and payment creation falls back to an empty string when it is null.
    private var currentTransactionId: String? = null
    // Holds 0 until a payment succeeds and 1 afterwards. While it is 1, `atolQrPay` shows nothing
    // and does not poll again.
    private var currentTransactionStatus: Int = 0


    override fun attachView(view: IPayFlowQrCodeView) {
        super.attachView(view)
        viewState.updatePaymentSum(Money.create(sum))
        // With a new registration the id is assigned later, on the main thread, so the log below
        // may still print null.
        atolQrPay()
        timber().d("QRC_TOKEN $currentTransactionId")
        printOutSubjectProvider
            .onPrintOutClickSubject()
            .subscribe(this::printOut)
            .untilDetach()
    }

    // Listens to terminal transaction events. A PROGRESS event with code -1 first saves its
    // message as the QR link, then shows it. SUCCESS completes the payment and FAIL shows the
    // error message.
    private fun skyPosQrPay() {
        terminalManager
            .terminalTransactionSubject
            .subscribeIOAndObserveMain()
            .doOnSubscribe { viewState.setQrCodeState(null) }
            .flatMap {
                if (it.type == TerminalTransactionProgressType.PROGRESS && it.code == -1) {
                    qrOrderUseCase.saveQrCodeData(
                        qrCodeLink = it.progressMessage,
                        transactionId = null,
                        sum = sum
                    ).toSingleDefault(it).toObservable()
                } else Observable.just(it)
            }
            .subscribe(
                {
                    when (it.type) {
                        TerminalTransactionProgressType.SUCCESS -> {
                            onPaymentSuccess()
                        }
                        TerminalTransactionProgressType.FAIL -> {
                            viewState.showErrorState(Pair(it.error?.message ?: "", null), false)
                        }
                        TerminalTransactionProgressType.PROGRESS -> {
                            when (it.code) {
                                -1 -> {
                                    viewState.setQrCodeState(it.progressMessage)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                },
                {
                    timber().e(it)
                }
            ).untilDestroy()
        // The subscription is made before the transaction starts, so the first terminal events are
        // observed.
        terminalManager.startQrPaymentTransaction(sum)
    }

    private fun atolQrPay() {
        val qrData = qrOrderUseCase.getQrCodeData()
        // Saved data is reused only when the link and id are both present and the sums are
        // numerically equal. For example, a saved 100.00 against a sum of 100 gives compareTo 0,
        // so it is reused, while 150 against 100 forces a new registration.
        if (qrData.qrCodeLink.isNullOrEmpty() ||
            qrData.qrCodeTransactionId.isNullOrEmpty() ||
            sum.compareTo(qrData.qrCodePaymentSum ?: BigDecimal.ZERO) != 0
        ) {
            currentTransactionStatus = 0
            timber().i("QR_PAYMENT: will create new qrcode")
            viewState.setQrCodeState(null)
            useCase.registerPayment(
                sumRubbles = sum,
                inn = printerPreferencesHelper.taxId.trim(),
                checkItems = manager.getCheckItems()
            )
                .flatMap { qrOrderUseCase.saveQrCodeData(it.first, it.second, sum).toSingleDefault(it) }
                .subscribeIOAndObserveMain()
                .subscribe(
                    {
                        viewState.setQrCodeState(it.first)
                        currentTransactionId = it.second
                        startPingStatus()
                    },
                    {
                        timber().e(it)
                        // HTTP failures map their status code to a message, and any other failure
                        // shows the generic error.
                        val response = if (it is HttpException) {
                            Pair("", getErrorDescription(it.code()))
                        } else {
                            Pair("", R.string.error)
                        }
                        viewState.showErrorState(response, false)
                    }
                ).untilDetach()
        } else {
            // Status 0 means this instance has not yet seen success, so polling resumes with the
            // saved link.
            if (currentTransactionStatus == 0) {
                timber().i("QR_PAYMENT: will ping sbp")
                viewState.setQrCodeState(qrData.qrCodeLink)
                currentTransactionId = qrData.qrCodeTransactionId
                startPingStatus()
            } else {
                timber().i("QR_PAYMENT: will NOT ping sbp")
            }
        }
    }

    // REPEAT creates the payment operation again and CANCEL refunds the transaction. Every other
    // event clears the queued receipts.
    internal fun printOut(printOut: PrintOutEvent) {
        timber().i("QR_PAYMENT: printOut")
        when (printOut) {
            PrintOutEvent.REPEAT -> {
                createOperationPayment()
            }
            PrintOutEvent.CANCEL -> {
                startCancelTransaction()
            }
            else -> {
                printReceiptDelegateClearQueue.clearReceiptQueue()
            }
        }
    }

    private fun startCancelTransaction() {
        timber().i("QR_PAYMENT: will make refund for $currentTransactionId")
        viewState.setProgressState(true)
        // After the refund the saved QR data is cleared to nulls, so the next `atolQrPay` sees an
        // empty link and registers a new code.
        useCase.makeRefund(sumRubbles = sum, transactionId = currentTransactionId)
            .andThen(qrOrderUseCase.saveQrCodeData(null, null, null))
            .subscribeIOAndObserveMain()
            .subscribe(
                {
                    currentTransactionId = null
                    // The refund reports through the same success handler as a payment, tagged
                    // with the REFUND operation.
                    handleSuccess(PaymentDataResult.Success(TerminalOperation.REFUND))
                }, {
                    timber().e(it)
                    if (it is HttpException) {
                        viewState.showErrorState(Pair("", getErrorDescription(it.code())), false)
                    } else {
                        viewState.showErrorState(Pair("", R.string.qr_pay_unknown_error_long), false)
                    }
                }
            ).untilDetach()
    }

    private fun onPaymentSuccess() {
        viewState.setProgressState()
        // The status is set before the operation is created, so an attach during creation does not
        // restart polling.
        currentTransactionStatus = 1
        createOperationPayment()
    }

    private fun startPingStatus() {
        // Nothing is polled when no transaction id is known.
        currentTransactionId?.let { token ->
            useCase.getPaymentStatus(transactionId = token)
                // Poll again every 2 seconds while the payment is still in progress; other errors are passed on
                .retryWhen { error ->
                    error
                        .filter { ex ->
                            if (ex !is QrPaymentInProgressException) {
                                // Throwing inside the filter ends the retry stream with this
                                // error, so it reaches the error handler below unchanged.
                                throw ex
                            }
                            true
                        }
                        .safeDelayIo(2, TimeUnit.SECONDS)
                }
                .subscribeIOAndObserveMain()
                .subscribe(
                    {
                        onPaymentSuccess()
                    },
                    {
                        timber().i("QR_PAYMENT: startPingStatus error $it")
                        if (it is HttpException) {
                            viewState.showErrorState(Pair("", getErrorDescription(it.code())), false)
                        } else if (it is TerminalError) {
                            // Only a terminal error raised during a REFUND operation passes true
                            // as the second argument.
                            viewState.showErrorState(Pair("", R.string.error), it.operation == TerminalOperation.REFUND)
                        } else {
                            viewState.showErrorState(Pair("", R.string.qr_pay_unknown_error_long), false)
                        }
                        timber().e(it)
                    }
                ).untilDetach()
        }
    }

    override fun onDestroy() {
        // Clearing both fields means a new presenter starts from saved QR data alone.
        currentTransactionStatus = 0
        currentTransactionId = null
        viewState.releaseComponent()
        super.onDestroy()
    }

    private fun createOperationPayment() {
        viewState.updatePaymentSum(Money.create(sum))
        // The payment is created with the script's id and fiscal flag. A missing transaction id is
        // sent as an empty string.
        manager.createQrCodePayment(script.id, script.isFiscal, sum, currentTransactionId ?: "")
            .subscribeIOAndObserveMain()
            .doOnSubscribe { viewState.setProgressState() }
            .subscribe(
                { result ->
                    when (result) {
                        is PaymentDataResult.Success<*> -> {
                            // Success, error and progress results go to the base presenter's
                            // handlers. Stream failures are only logged.
                            handleSuccess(result)
                        }
                        is PaymentDataResult.Error -> {
                            handleError(result.error)
                        }
                        is PaymentDataResult.Progress<*> -> {
                            handleProgress()
                        }
                    }
                }, {
                    timber().e(it)
                }).untilDestroy()
    }

    @StringRes
    private fun getErrorDescription(code: Int) = when (code) {
        400 -> R.string.qr_pay_400_error
        401, 403 -> R.string.qr_pay_403_error
        404 -> R.string.qr_pay_404_error
        422 -> R.string.qr_pay_422_error
        429 -> R.string.qr_pay_429_error
        500 -> R.string.qr_pay_500_error
        else -> R.string.qr_pay_unknown_error
    }

    fun printQrCode() {
        // The precheck prints the saved link, not a value kept in this presenter, and nothing is
        // printed when the saved link is null.
        val qr = qrOrderUseCase.getQrCodeData().qrCodeLink
        qr?.let {
            orderPrecheckUseCase
                .printQrPrecheck(qrCode = it)
                .subscribeIOAndObserveMain()
                .subscribe(
                    {},
                    {
                        timber().e(it)
                    }
                )
        }
    }

}
