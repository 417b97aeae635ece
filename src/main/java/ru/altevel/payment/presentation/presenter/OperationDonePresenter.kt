/*
 * Drives the screen shown once a payment operation is finished. On first attach it shows the sum
 * and asks PayFlowManager to create the operation payment for the injected script and sum. Each
 * PaymentDataResult it gets back goes to the matching BaseDonePresenter handler. It also listens
 * to print-out events, which can repeat the whole creation or clear the receipt print queue. Both
 * subscriptions are bound to untilDestroy, so they end with the presenter.
 */
package ru.altevel.payment.presentation.presenter

import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider
import ru.altevel.base.domain.usecase.PrintOutEvent
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.payment.di.operationdone.PaymentOperationDoneScope
import ru.altevel.payment.domain.model.PaymentDataResult
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue
import ru.altevel.payment.domain.usecase.PayFlowManager
import ru.altevel.payment.presentation.contract.IOperationDoneView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

@InjectViewState
@PaymentOperationDoneScope
class OperationDonePresenter @Inject constructor(
        private val manager: PayFlowManager,
        private val resourceProvider: ResourceProvider,
        private val printOutSubjectProvider: IPrintOutSubjectProvider,
        private val printReceiptDelegateClearQueue: IPrintReceiptDelegateClearQueue,
        private val script: PaymentScriptPresentationModel,
        private val sum: BigDecimal
) : BaseDonePresenter<IOperationDoneView>(manager, resourceProvider) {

    /**
     * The payment request starts before the print-out listener is subscribed, and neither is tied
     * to detach, so recreating the view does not restart them.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        createOperationPayment()
        printOutSubjectProvider.onPrintOutClickSubject()
                .subscribe { printOut(it) }
                .untilDestroy()
    }

    override fun onDestroy() {
        viewState.releaseComponent()
        super.onDestroy()
    }

    private fun createOperationPayment() {
        viewState.updatePaymentSum(Money.create(sum))

        // The request runs on IO and is observed on main. The progress state is set on subscribe,
        // and each emission is matched by its result type. An error from the stream itself is only
        // logged, which leaves the view in whatever state it last had.
        manager.createOperationPayment(script.id, script.isFiscal, sum)
                .subscribeIOAndObserveMain()
                .doOnSubscribe { viewState.setProgressState() }
                .subscribe ( {
                    when (it) {
                        is PaymentDataResult.Success<*> -> handleSuccess(it)
                        is PaymentDataResult.Error -> handleError(it.error)
                        is PaymentDataResult.Progress<*> -> handleProgress()
                    }
                }, {
                    timber().e(it)
                })
                .untilDestroy()
    }

    /**
     * The print-out subscription has no scheduler of its own, so this runs on whichever thread the
     * subject emits on.
     */
    private fun printOut(printOut: PrintOutEvent) {
        timber().i("printOut = %s", printOut)

        when (printOut) {
            // Repeat starts a new request and subscription, which shows the sum and the progress
            // state again.
            PrintOutEvent.REPEAT -> createOperationPayment()
            // Cancel does nothing, while stop drops pending receipts from the print queue.
            PrintOutEvent.CANCEL -> { }
            PrintOutEvent.STOP -> printReceiptDelegateClearQueue.clearReceiptQueue()
        }
    }
}
