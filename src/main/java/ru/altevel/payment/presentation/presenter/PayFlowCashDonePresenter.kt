/*
 * Shows the result screen of a cash payment. On first attach it displays the sum paid and either
 * the change or a no-change message, then asks PayFlowManager to record the payment. Each
 * PaymentDataResult the manager emits is routed to the progress, success or error handling of
 * BaseDonePresenter. Print-out events from a shared subject can re-run the same payment request
 * (REPEAT) or clear the receipt queue (STOP). Both subscriptions end when the presenter is
 * destroyed, through untilDestroy.
 */
package ru.altevel.payment.presentation.presenter

import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named
import moxy.InjectViewState
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider
import ru.altevel.base.domain.usecase.PrintOutEvent
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.maindata.payment.PayFlowStatus
import ru.altevel.payment.R
import ru.altevel.payment.di.cashdone.PaymentCashDoneScope
import ru.altevel.payment.domain.model.CashPaymentResult
import ru.altevel.payment.domain.model.PaymentDataResult
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue
import ru.altevel.payment.domain.usecase.PayFlowManager
import ru.altevel.payment.presentation.contract.IPayFlowCashDoneView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

@PaymentCashDoneScope
@InjectViewState
class PayFlowCashDonePresenter @Inject constructor(private val manager: PayFlowManager,
                                                   private val resourceProvider: ResourceProvider,
                                                   private val printOutSubjectProvider: IPrintOutSubjectProvider,
                                                   private val printReceiptDelegateClearQueue: IPrintReceiptDelegateClearQueue,
                                                   private val script: PaymentScriptPresentationModel,
                                                   @Named("ORIGINAL_PAYMENT_SUM") private val originalSum: BigDecimal,
                                                   @Named("CHANGE_PAYMENT_SUM") private val changeSum: BigDecimal)
    : BaseDonePresenter<IPayFlowCashDoneView>(manager, resourceProvider) {

    /**
     * Runs only for the first attached view, so the payment request below is started once per
     * presenter rather than on every re-attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setProgressState()

        viewState.setTotalPaymentAmount(Money.create(originalSum).format(true, true))

        // A change of zero or less shows the no-change message instead of an amount: originalSum
        // 500 with changeSum 0 gives the message, and changeSum 150 gives a formatted 150.
        if (changeSum <= BigDecimal.ZERO) {
            viewState.setPaymentDetailsMessage(R.string.pay_flow_cash_done_no_charge)
        } else {
            viewState.setTotalChangeAmount(Money.create(changeSum).format(true, true))
        }

        // The injected sums are already on screen before the request starts, so they stay visible
        // while progress is shown.
        createCashPayment(script, originalSum, changeSum)

        // This stays subscribed until destroy, so every event on the shared subject reaches
        // printOut, and each REPEAT starts a new payment request.
        printOutSubjectProvider.onPrintOutClickSubject()
                .subscribe {
                    printOut(it)
                }
                .untilDestroy()
    }

    private fun createCashPayment(script: PaymentScriptPresentationModel, originalSum: BigDecimal, changeSum: BigDecimal) {
        // Each call opens a new subscription and sets the progress state again on subscribe, so a
        // repeated request shows progress before its result arrives.
        manager.createCashPayment(script.id, script.isFiscal, originalSum, changeSum)
            .subscribeIOAndObserveMain()
            .doOnSubscribe { viewState.setProgressState() }
            .subscribe(
                {
                    // Only Success carries a payload; Progress keeps the screen waiting, and Error
                    // passes its throwable to the same handler as stream failures.
                    when (it) {
                        is PaymentDataResult.Success<*> -> {
                            handleSuccess(it)
                        }
                        is PaymentDataResult.Progress<*> -> {
                            handleProgress()
                        }
                        is PaymentDataResult.Error -> {
                            handleError(it.error)
                        }
                    }
                },
                {
                    // Stream errors are logged and shown like a failed payment result.
                    timber().e(it)
                    handleError(it)
                }
            ).untilDestroy()
    }

    /**
     * Records success in the currentPaymentStatus shared with BaseDonePresenter, then shows the
     * change reported by the result rather than the injected changeSum.
     */
    override fun handleSuccess(result: PaymentDataResult.Success<*>) {
        currentPaymentStatus = PayFlowStatus.SUCCESSFUL_PAYMENT
        viewState.setSuccessState()

        // The cast expects the cash use case to put a CashPaymentResult in Success; any other
        // payload throws ClassCastException.
        val change = (result.dataResult as CashPaymentResult).change

        // In test builds this counts the payment and stamps its time; testingParams must be
        // non-null here or the !! throws.
        if (IBuildInfoProvider.isInTesting()) {
            with(IBuildInfoProvider.testingParams!!) {
                currentPaymentNumber ++
            }
            IBuildInfoProvider.testingParams?.lastPaymentTs = System.currentTimeMillis()
        }

        // With no change the screen closes itself through autoCloseFragment; with change it stays
        // open showing the amount.
        if (change <= BigDecimal.ZERO) {
            viewState.setPaymentDetailsMessage(R.string.pay_flow_cash_done_no_charge)
            viewState.setPaymentDoneMessage(R.string.pay_flow_cash_done_success_message_no_charge)
            autoCloseFragment()
        } else {
            viewState.setTotalChangeAmount(Money.create(change).format(true, true))
            viewState.setPaymentDoneMessage(R.string.pay_flow_cash_done_success_message_with_charge)
        }
    }

    /**
     * CANCEL deliberately has no effect.
     */
    private fun printOut(printOut: PrintOutEvent) {
        timber().i("printOut = %s", printOut)
        when(printOut) {
            PrintOutEvent.REPEAT -> {
                createCashPayment(script, originalSum, changeSum)
            }
            PrintOutEvent.CANCEL -> {
                //NOTHING DO HERE
            }
            PrintOutEvent.STOP -> {
                // STOP drops the pending receipts in the print delegate's queue without re-running
                // the payment.
                printReceiptDelegateClearQueue.clearReceiptQueue()
            }
        }
    }

    /**
     * The view releases its component before the base class finishes destroying the presenter.
     */
    override fun onDestroy() {
        viewState.releaseComponent()
        super.onDestroy()
    }
}
