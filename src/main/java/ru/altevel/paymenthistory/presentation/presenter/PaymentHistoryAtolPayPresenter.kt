/*
 * Runs a card refund or cancellation on a POS terminal and then records the refund operation
 * through the interactor. setData stores the amounts, items and receipt contact, updates the view
 * and calls startTransaction. startTransaction subscribes to the terminal's action and transaction
 * streams, then starts a cancel or refund transaction. A successful transaction saves the terminal
 * response and passes its slip text to createRefundOperation, and a REPEAT print-out event re-runs
 * that operation with the saved response. Terminal actions become view states, and the paper-cut
 * callback is kept until onSuccessAction runs it once.
 */
package ru.altevel.paymenthistory.presentation.presenter

import io.reactivex.functions.Action
import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalTransactionProgressType
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.model.TerminalAction
import ru.zenlalio.terminal.domain.model.TerminalActionCutPaper
import ru.zenlalio.terminal.domain.model.TerminalActionInputPin
import ru.zenlalio.terminal.domain.model.TerminalActionPrintError
import ru.zenlalio.terminal.domain.model.TerminalActionProgress
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider
import ru.altevel.base.domain.usecase.PrintOutEvent
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.setMoneyScale
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryScope
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryAtolPayView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

@InjectViewState
@PaymentHistoryScope
class PaymentHistoryAtolPayPresenter @Inject constructor(
    var interactor: PaymentHistoryInteractor,
    val terminalManager: TerminalManager,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    val printOutSubjectProvider: IPrintOutSubjectProvider,
    val printReceiptDelegateClearQueue: IPrintReceiptDelegateClearQueue
) : BasePresenter<IPaymentHistoryAtolPayView>() {

    /**
     * Callback taken from the last TerminalActionCutPaper; onSuccessAction invokes it once and
     * then clears it.
     */
    private var successAction: (() -> Unit)? = null
    /**
     * Last successful terminal response; its text becomes the slip for createRefundOperation,
     * including REPEAT print-outs, and stays null until a transaction succeeds.
     */
    private var response: PosTerminalResponse? = null

    private var isCancellation: Boolean = false
    /**
     * These lateinit fields are assigned only in setData, so printOut or any transaction result
     * that arrives before setData throws UninitializedPropertyAccessException.
     */
    private lateinit var comment: String
    private lateinit var itemVM: PaymentHistoryItemVM
    private lateinit var cashSum: BigDecimal
    private lateinit var cardSum: BigDecimal
    private lateinit var selectedItems: ArrayList<OrderDetailItemVM>
    private var emailOrPhone: String? = null

    /**
     * The print-out subscription is disposed on detach and created again on every attach.
     */
    override fun attachView(view: IPaymentHistoryAtolPayView?) {
        super.attachView(view)
        untilDetach(printOutSubjectProvider.onPrintOutClickSubject()
            .subscribe(this::printOut)
        )
    }

    fun setData(
        vm: PaymentHistoryItemVM,
        cashSum: BigDecimal,
        cardSum: BigDecimal,
        comment: String,
        selectedItems: List<OrderDetailItemVM>,
        isCancellation: Boolean,
        emailOrPhone: String?
    ) {
        itemVM = vm
        // Both sums are stored at money scale, so the terminal and the refund operation receive
        // the same scaled values.
        this.cardSum = cardSum.setMoneyScale()
        this.cashSum = cashSum.setMoneyScale()
        this.comment = comment
        this.isCancellation = isCancellation
        // The list is copied, so later changes to the caller's list do not alter the items that
        // are refunded.
        this.selectedItems = ArrayList(selectedItems)
        viewState.setSum(Money(cardSum).format())
        viewState.setAttachCardState()
        this.emailOrPhone = emailOrPhone
        // Each call to setData adds another pair of subscriptions and starts another terminal
        // transaction.
        startTransaction()
    }

    private fun printOut(printOut: PrintOutEvent) {
        timber().i("QR_PAYMENT: printOut")
        // REPEAT clears the progress message and re-creates the refund operation with the saved
        // slip; any other event clears the receipt print queue instead.
        if (printOut == PrintOutEvent.REPEAT) {
            viewState.setProgressState(null)
            createRefundOperation(itemVM.readerType, response?.text)
        } else {
            printReceiptDelegateClearQueue.clearReceiptQueue()
        }
    }

    fun onCancelButtonClick() {
        viewState.close()
    }

    fun onContinuePrintButtonClick() {
        viewState.setKassaSuccessState()
    }

    fun handleProgress() {
        timber().i("SIGMA5PAY ==> handleProgress")
    }

    fun startTransaction() {
        // Both streams are subscribed before the transaction starts, and they stay alive until the
        // presenter is destroyed, not merely detached.
        untilDestroy(terminalManager.terminalActionSubject
            .compose(RxSchedulersTransformer.getIOToMainTransformer())
            .subscribe(
                { onTerminalAction(it) },
                { timber().e(it) })
        )
        untilDestroy(terminalManager.terminalTransactionSubject
            .compose(RxSchedulersTransformer.getIOToMainTransformer())
            .subscribe(
                {
                    when (it.type) {
                        TerminalTransactionProgressType.SUCCESS -> onTransactionSuccess(it.response)
                        // A FAIL event is expected to carry a non-null error.
                        TerminalTransactionProgressType.FAIL -> onTransactionFailed(it.error!!)
                        TerminalTransactionProgressType.PROGRESS -> handleProgress()
                        else -> {
                        }
                    }
                },
                { timber().e(it) })
        )
        val sum = cardSum
        // Only the card sum and the original payment transaction id go to the terminal; the cash
        // sum is used only in the refund operation.
        if (isCancellation) {
            terminalManager.startCancelTransaction(sum, itemVM.paymentTransactionId)
        } else {
            terminalManager.startRefundTransaction(sum, itemVM.paymentTransactionId)
        }
    }

    fun onRetryButtonClick() {

    }

    private fun onTransactionSuccess(successResponse: PosTerminalResponse?) {
        timber().i("SIGMA5PAY ==> onTransactionSuccess")
        response = successResponse
        createRefundOperation(itemVM.readerType, response?.text)
    }

    // A paper receipt is printed when the settings require it or when there is no e-mail/phone to send it to
    private fun needToPrintPaperReceipt(emailOrPhone: String?): Boolean {
        // For example, printRefundCheck false with an empty contact gives true, and
        // printRefundCheck false with a phone number gives false.
        return printerPreferencesHelper.printRefundCheck || emailOrPhone.isNullOrEmpty()
    }

    private fun createRefundOperation(readerType: ReaderType?, slip: String?) {
        // Records the refund with the items, both sums, the comment, the reader type, the slip,
        // the contact and the paper-receipt flag; on success it shows the success state and logs
        // an analytics event.
        untilDestroy(
            interactor.createRefundOperation(
                itemVM.id,
                selectedItems,
                cashSum,
                cardSum,
                comment,
                readerType,
                slip,
                emailOrPhone,
                needToPrintPaperReceipt(emailOrPhone)
            )
                .subscribeIOAndObserveMain()
                .subscribe(Action {
                    viewState.setSuccessState()
                    SigmaAnalytics.historyMakeRefund()
                }, { e ->
                    if (e is PrintException) {
                        // A PrintException supplies its own message and code; any other error
                        // shows its message, or its toString when the message is null, with code
                        // 0.
                        viewState.showErrorState(e.message!!, e.code)
                    } else {
                        viewState.showErrorState(e.message ?: e.toString(), 0)
                    }
                    timber().e(e)
                })
        )
    }

    private fun onTransactionFailed(error: PosTerminalError) {
        timber().i("SIGMA5PAY ==> onTransactionFailed " + error.message + " " + error.code)
        // The terminal error's code is assumed to be non-null here.
        viewState.showErrorState(error.message, error.code!!)
    }

    private fun onTerminalAction(action: TerminalAction) {
        timber().i("SIGMA5PAY ==> onTerminalAction $action")
        when (action) {
            is TerminalActionCutPaper -> {
                // A paper cut shows the terminal-success state and keeps the ok callback, so that
                // the user's continue tap can resume the terminal.
                viewState.setTerminalSuccessState()
                successAction = action.ok
            }
            is TerminalActionInputPin -> viewState.setEnterPinState(action.pin)
            is TerminalActionPrintError -> viewState.showPrintError(action.retry, action.cancel)
            is TerminalActionProgress -> viewState.setProgressState(action.message)
            else -> Unit
        }
    }

    fun onSuccessAction() {
        // The button is disabled first, and the callback is cleared after it runs, so each
        // cut-paper action is confirmed at most once.
        viewState.disableContinueButton()
        successAction?.invoke()
        successAction = null
    }

    fun onStopEvent() {
    }
}
