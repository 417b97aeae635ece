/*
 * Drives the cash-amount entry step of a combined cash-and-card refund. setViewModel must run
 * first: it stores the operation, its cash and card parts and the refund total, then loads in the
 * background what has already been refunded in each form. On attach the input is reset, a pin-pad
 * helper is created, and the drawer's cash total is loaded from the fiscal printer. Pin-pad input,
 * the exact-sum button and the sum buttons all go through updateInputSum. onClickNextButton splits
 * the total into cash and a card remainder, checks both against the operation and the drawer, then
 * hands the split to the done view.
 */
package ru.altevel.paymenthistory.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.utils.PinPadInputHelper
import ru.altevel.base.presentation.ui.utils.SumInputHelper
import ru.altevel.base.utils.extensions.setMoneyScale
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryScope
import ru.altevel.paymenthistory.domain.exception.RefundException
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryCashInputView
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

@InjectViewState
@PaymentHistoryScope
class PaymentHistoryCashInputPresenter @Inject constructor(
        val fiscalPrinterManager: FiscalPrinterManager,
        val interactor: PaymentHistoryInteractor) : BasePresenter<IPaymentHistoryCashInputView>() {

    /**
     * The entered cash amount, always the capped value left by updateInputSum.
     */
    private var cashInputSum = BigDecimal.ZERO
    /**
     * The refund total, scaled by setMoneyScale; the cash input plus the card remainder always
     * equals it.
     */
    private var orderTotalPrice = BigDecimal.ZERO
    /**
     * Cash and card already refunded for this operation. The subscription in setViewModel fills
     * them, so they keep their previous values until it succeeds.
     */
    private var refundCashSum = BigDecimal.ZERO
    private var refundCardSum = BigDecimal.ZERO
    private var operationCashSum = BigDecimal.ZERO
    private var operationCardSum = BigDecimal.ZERO
    /**
     * Cash in the drawer, from the fiscal day info. It stays zero until getDayInfo emits, so
     * before then any positive cash input fails the drawer check in onClickNextButton.
     */
    private var cashTotal = BigDecimal.ZERO
    private var pinPadInputHelper: PinPadInputHelper? = null
    private var emailOrPhone: String? = null
    private var isCancellation: Boolean = false
    /**
     * Set only by setViewModel; onClickNextButton throws if it runs before that call.
     */
    private lateinit var viewModel: PaymentHistoryItemVM
    private lateinit var comment: String

    override fun attachView(view: IPaymentHistoryCashInputView) {
        super.attachView(view)
        // Each attach starts from zero with a new helper, so input from a previous attach does not
        // carry over.
        cashInputSum = BigDecimal.ZERO
        initPinPadHelper()
        updateInputSum(cashInputSum)

        fiscalPrinterManager.getDayInfo()
                .subscribeIOAndObserveMain()
                .subscribe({ dayInfo ->
                    cashTotal = dayInfo.cashDrawer
                    viewState.updatePaymentSum(cashTotal)
                }, { timber().e(it) })
                .untilDetach()
    }

    private fun initPinPadHelper() {
        pinPadInputHelper = SumInputHelper.createStandardInstance()
        pinPadInputHelper?.setInputListener { sum, _ -> updateInputSum(sum) }
    }

    private fun updateInputSum(currentInput: BigDecimal?) {
        val sum = currentInput ?: BigDecimal.ZERO

        cashInputSum = sum

        // Cash to refund is capped by what is left of the operation's cash part
        if (refundCashSum.add(sum) > operationCashSum) {
            cashInputSum = operationCashSum.subtract(refundCashSum)
        }
        viewState.setBigText(Money(cashInputSum).format(false, true))

        // Next is enabled only while the capped cash does not exceed the refund total, which keeps
        // the card remainder from going negative.
        viewState.setNextButtonEnabled(cashInputSum <= orderTotalPrice)
    }

    /**
     * Type 0 passes a digit, 1 a dot, and 2 or any other value an erase.
     */
    fun pinPadClick(type: Int, number: Int) {
        when (type) {
            0 -> pinPadInputHelper?.numberPressed(number)
            1 -> pinPadInputHelper?.dotPressed()
            2 -> pinPadInputHelper?.erasePressed()
            else -> {
                pinPadInputHelper?.erasePressed()
            }
        }
    }

    fun onExactSumButtonClick() = updateInputSum(orderTotalPrice)

    fun onSumButtonClick(data: Int) {
        // Adds the button amount to the current capped input; the result is capped again.
        updateInputSum(cashInputSum.add(BigDecimal(data)))
    }

    fun onClickNextButton() {
        // For example, total 1000 and cash 300 give card 700. With 100 already refunded by card
        // and an operation card part of 700, 800 > 700 shows the too-much-card error.
        val cardSum = orderTotalPrice.subtract(cashInputSum)
        if (refundCashSum.add(cashInputSum) > operationCashSum) {
            viewState.showError(R.string.payments_history_too_much_cash)
        } else if (refundCardSum.add(cardSum) > operationCardSum) {
            viewState.showError(R.string.payments_history_too_much_card)
        } else if (cashInputSum > cashTotal) {
            viewState.showError(R.string.payments_history_trying_to_return_too_much)
        } else {
            viewState.showCashDoneView(viewModel, cashInputSum, cardSum, comment, isCancellation, emailOrPhone)
        }
    }

    fun setViewModel(vm: PaymentHistoryItemVM,
                     price: BigDecimal,
                     text: String,
                     isCancellation: Boolean,
                     emailOrPhone: String?) {
        this.isCancellation = isCancellation
        this.emailOrPhone = emailOrPhone
        viewModel = vm
        comment = text
        orderTotalPrice = price.setMoneyScale()
        operationCashSum = vm.cashSum
        operationCardSum = vm.cardSum

        // Loads the amounts already refunded as a pair. A RefundException shows its text, and
        // other errors are only logged.
        interactor.getComboRefundOperationSum(vm.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (cashSum, cardSum) ->
                    refundCashSum = cashSum
                    refundCardSum = cardSum
                }, {
                    if (it is RefundException) {
                        viewState.showError(it.text)
                    } else {
                        timber().e(it)
                    }
                }).untilDetach()
    }
}
