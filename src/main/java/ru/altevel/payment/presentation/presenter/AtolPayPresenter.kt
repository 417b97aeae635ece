/*
 * Runs the card payment and refund screen for a payment terminal. Before the base presenter starts
 * a payment, it subscribes to the terminal's action stream on the main thread, then turns each
 * terminal prompt into a view state. The OK callback from a paper-cut action is held in
 * successAction until the user presses continue. For a refund, the RRN is stored so the refund
 * button can start the cancel transaction again.
 */
package ru.altevel.payment.presentation.presenter

import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.model.TerminalAction
import ru.zenlalio.terminal.domain.model.TerminalActionCutPaper
import ru.zenlalio.terminal.domain.model.TerminalActionInputPin
import ru.zenlalio.terminal.domain.model.TerminalActionPrintError
import ru.zenlalio.terminal.domain.model.TerminalActionSignature
import ru.zenlalio.terminal.domain.model.TerminalOperation
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.payment.R
import ru.altevel.payment.di.atolpay.PaymentAtolPayScope
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue
import ru.altevel.payment.domain.usecase.PayFlowManager
import ru.altevel.payment.presentation.contract.IAtolPayView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

@InjectViewState
@PaymentAtolPayScope
class AtolPayPresenter @Inject constructor(
    private val payFlowManager: PayFlowManager,
    resourceProvider: ResourceProvider,
    private val terminalManager: TerminalManager,
    fiscalPrinterManager: FiscalPrinterManager,
    printOutSubjectProvider: IPrintOutSubjectProvider,
    printReceiptDelegateClearQueue: IPrintReceiptDelegateClearQueue,
    paymentScript: PaymentScriptPresentationModel,
    private val sum: BigDecimal
) : BaseCardPaymentPresenter<IAtolPayView>(
    payFlowManager,
    resourceProvider,
    terminalManager,
    fiscalPrinterManager,
    printOutSubjectProvider,
    printReceiptDelegateClearQueue,
    paymentScript,
    sum,
) {

    // RRN of the last payment, kept for a later refund
    private var rrn: String? = null
    /**
     * Holds the terminal's OK callback from a paper-cut action until onSuccessAction runs it; it
     * is null when nothing is pending.
     */
    private var successAction: (() -> Unit)? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setSum(Money.create(sum).format(true, true))
        // Card-attach mode is off for a payment and is turned on only by startCancelTransaction.
        viewState.setAttachCardState(false)
    }

    fun onCancelButtonClick() {
        viewState.close()
    }

    fun onRetryButtonClick() {
    }

    fun onContinuePrintButtonClick() {
        // The flag is true only when the current operation is a refund, so the view can show
        // refund wording.
        viewState.setKassaSuccessState(operation == TerminalOperation.REFUND)
    }

    override fun onDestroy() {
        // The view component is released before the base class tears down the presenter.
        viewState.releaseComponent()
        super.onDestroy()
    }

    override fun startPaymentTransaction() {
        // The subscription is made before super.startPaymentTransaction, so the presenter is
        // already listening when the transaction begins. An error is only logged and ends the
        // subscription, and untilDestroy disposes it with the presenter.
        terminalManager.terminalActionSubject
            .compose(RxSchedulersTransformer.getIOToMainTransformer())
            .subscribe(
                { onTerminalAction(it) },
                { timber().e(it) },
            )
            .untilDestroy()
        super.startPaymentTransaction()
    }

    fun onSuccessAction() {
        // The callback is cleared after one call, so later presses invoke nothing until another
        // paper-cut action arrives.
        viewState.disableContinueButton()
        successAction?.invoke()
        successAction = null
    }

    private fun onTerminalAction(action: TerminalAction) {
        timber().i("onTerminalAction $action")
        when (action) {
            is TerminalActionSignature -> {
                SigmaAnalytics.logError("MOB-5367", "TerminalActionSignature")
                viewState.showSnackBar(R.string.atol_pay_signature_is_unsupported, true)
                // The signature request is cancelled right after the snackbar, so the terminal is
                // not left waiting for a signature.
                action.cancel()
            }
            is TerminalActionInputPin -> {
                viewState.setEnterPinState(
                    action.pin,
                    operation == TerminalOperation.REFUND
                )
            }
            is TerminalActionCutPaper -> {
                viewState.setTerminalSuccessState()
                // The terminal's confirmation is deferred here and is sent only when the user
                // calls onSuccessAction.
                successAction = action.ok
            }
            is TerminalActionPrintError -> {
                // The terminal's retry and cancel callbacks go straight to the view, which decides
                // which one to run.
                viewState.showPrintError(action.retry, action.cancel)
            }
            else -> Unit
        }
    }

    override fun startCancelTransaction(rrn: String) {
        viewState.showCardRefund()
        viewState.setSum(Money.create(sum).format(true, true))
        viewState.setAttachCardState(true)
        // The RRN is saved before the base call so that onRefundButtonClick can repeat the same
        // refund later.
        this.rrn = rrn
        super.startCancelTransaction(rrn)
    }

    fun onRefundButtonClick() {
        // Does nothing until startCancelTransaction has stored an RRN at least once.
        rrn?.let { startCancelTransaction(it) }
    }

}
