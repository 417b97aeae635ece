/*
 * Presents the card payment step as a thin subclass that passes every injected dependency,
 * including the script and sum, to BaseCardPaymentPresenter. It adds only showing the sum on first
 * attach and mapping the view's actions. The right button starts the payment transaction, while
 * the left button and a payment state event both close the payment flow. On destroy the view is
 * told to release its component before the base teardown runs.
 */
package ru.altevel.payment.presentation.presenter

import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.payment.di.card.PaymentCardScope
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue
import ru.altevel.payment.domain.usecase.PayFlowManager
import ru.altevel.payment.presentation.contract.IPayFlowCardView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

@InjectViewState
@PaymentCardScope
class PayFlowCardPresenter @Inject constructor(
        private val payFlowManager: PayFlowManager,
        private val resourceProvider: ResourceProvider,
        private val terminalManager: TerminalManager,
        private val fiscalPrinterManager: FiscalPrinterManager,
        private val printOutSubjectProvider: IPrintOutSubjectProvider,
        private val printReceiptDelegateClearQueue: IPrintReceiptDelegateClearQueue,
        private val paymentScript: PaymentScriptPresentationModel,
        private val sum: BigDecimal
) : BaseCardPaymentPresenter<IPayFlowCardView>(
    payFlowManager,
    resourceProvider,
    terminalManager,
    fiscalPrinterManager,
    printOutSubjectProvider,
    printReceiptDelegateClearQueue,
    paymentScript,
    sum
) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs after the base first-attach work, so the sum update comes after any commands
        // the base class posts there.
        viewState.updatePaymentSum(sum)
    }

    override fun onDestroy() {
        viewState.releaseComponent()
        super.onDestroy()
    }

    fun onLeftActionBtnClick() {
        closePaymentFlow()
    }

    fun onRightActionBtnClick() {
        startPaymentTransaction()
    }

    fun onPaymentStateEvent() {
        closePaymentFlow()
    }
}
