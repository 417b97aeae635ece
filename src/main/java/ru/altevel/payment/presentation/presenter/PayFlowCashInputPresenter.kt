/*
 * Collects the cash amount handed over, entered through a pin pad, quick-sum buttons or an
 * exact-sum button, and compares it with the order total from PayFlowManager. Every input path
 * goes through updatePaymentSum, which stores the amount, shows its text and decides whether Next
 * is enabled. onClickNextButton then opens the cash-done screen with the change, or, for Combo
 * with too little cash, the card screen with the remaining sum. The combo hint dialog is offered
 * until it has been cancelled once, a choice kept in preferences.
 */
package ru.altevel.payment.presentation.presenter

import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.utils.PinPadInputHelper
import ru.altevel.base.presentation.ui.utils.SumInputHelper
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper
import ru.altevel.payment.di.cashinput.PaymentCashInputScope
import ru.altevel.payment.domain.usecase.PayFlowManager
import ru.altevel.payment.presentation.contract.IPayFlowCashInputView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

@PaymentCashInputScope
@InjectViewState
class PayFlowCashInputPresenter @Inject constructor(private val manager: PayFlowManager,
                                                    private val paymentScript: PaymentScriptPresentationModel,
                                                    private val payFlowPreferencesHelper: PayFlowPreferencesHelper,
                                                    private val terminalManager: TerminalManager)
    : BasePresenter<IPayFlowCashInputView>() {

    /**
     * Recreated on every attachView and null before the first one, so pinPadClick does nothing
     * until a view is attached.
     */
    var pinPadInputHelper: PinPadInputHelper? = null
        private set

    /**
     * The amount currently entered; a null from the helper is stored as zero.
     */
    private var lastUpdatedTotalPrice = BigDecimal.ZERO
    private var orderTotalPrice = BigDecimal.ZERO

    /**
     * Runs on every attach: the order total is reread before the stored amount is checked against
     * it, while the shown text is reset to "0".
     */
    override fun attachView(view: IPayFlowCashInputView) {
        super.attachView(view)
        initPinPadHelper()

        orderTotalPrice = manager.getPaymentSum()
        viewState.updatePaymentSum(orderTotalPrice)
        updatePaymentSum(lastUpdatedTotalPrice, "0")

        if (paymentScript.paymentType == TransactionMethod.Combo && payFlowPreferencesHelper.showComboDialog) {
            viewState.showComboPaymentDialog()
        }

        // In test builds the screen pays the exact sum and moves on at once, without input.
        if (IBuildInfoProvider.isInTesting()) {
            onExactSumButtonClick()
            onClickNextButton()
        }
    }

    override fun onDestroy() {
        viewState.releaseComponent()
        super.onDestroy()
    }

    private fun initPinPadHelper()
    {
        pinPadInputHelper = SumInputHelper.createStandardInstance()
        pinPadInputHelper?.setInputListener { price, formattedPrice -> updatePaymentSum(price, formattedPrice) }
    }

    private fun updatePaymentSum(value: BigDecimal?, stringValue: String)
    {
        lastUpdatedTotalPrice = value ?: BigDecimal.ZERO
        viewState.setBigText(stringValue)

        // With a total of 500, Cash input of 300 disables Next, while 500 or 700 enables it; other
        // payment types leave the button as it is.
        when(paymentScript.paymentType) {
            TransactionMethod.Cash ->
                // убираем возможность подтвердить транзакцию если она меньше требуемой суммы
                viewState.setNextButtonEnabled(lastUpdatedTotalPrice >= orderTotalPrice)
            TransactionMethod.Combo ->
                viewState.setNextButtonEnabled(true)
            else -> Unit
        }
    }

    fun pinPadClick(type: Int, value: Int)
    {
        // 0 - digit, 1 - dot, anything else - erase
        when (type) {
            0 ->
                pinPadInputHelper?.numberPressed(value)
            1 ->
                pinPadInputHelper?.dotPressed()
            else ->
                pinPadInputHelper?.erasePressed()
        }
    }

    fun onExactSumButtonClick()
    {
        updatePaymentSum(orderTotalPrice, Money(orderTotalPrice).format(false, true))
    }

    fun onSumButtonClick(value: Int)
    {
        // Adds to the stored amount rather than replacing it: 320 plus a 100 button gives 420.
        val newSum = lastUpdatedTotalPrice + BigDecimal(value)
        updatePaymentSum(newSum, Money(newSum).format(false, true))
    }

    fun onClickNextButton() {
        // When the cash covers the total, change is entered minus total, so 700 against 500 gives
        // 200.
        if ((lastUpdatedTotalPrice) >= orderTotalPrice) {
            viewState.showCashDoneView(paymentScript,
                originalSum = orderTotalPrice,
                changeSum = lastUpdatedTotalPrice - orderTotalPrice)
        }
        else when (paymentScript.paymentType) {
            TransactionMethod.Cash -> {
                viewState.showCashDoneView(paymentScript, orderTotalPrice, lastUpdatedTotalPrice - orderTotalPrice)
            }
            TransactionMethod.Combo -> {
                // change sum - the sum of card payment
                val sum = orderTotalPrice - lastUpdatedTotalPrice
                viewState.showComboCardView(paymentScript, sum, terminalManager.isSigmaPay())
            }
            else -> Unit
        }
    }

    fun onComboDialogCancel() {
        // attachView checks this flag, so after one cancel the dialog is not shown on later
        // attaches.
        payFlowPreferencesHelper.showComboDialog = false
    }
}
