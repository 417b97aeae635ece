/*
 * Lets the user choose how many bonus points to spend on a payment. On attach it fetches the
 * client's bonus info. A pin pad helper turns key presses into a BigDecimal amount, and each
 * amount is capped at the allowed maximum, stored in the BonusBallsVM and shown. The right button
 * applies the chosen quantity and moves on to choosing a payment script, while the left button
 * resets the choice and closes.
 */
package ru.altevel.payment.presentation.presenter

import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.PinPadInputHelper
import ru.altevel.base.presentation.ui.utils.SumInputHelper
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.payment.di.bonusballs.PaymentBonusBallsScope
import ru.altevel.payment.domain.model.BonusBallsVM
import ru.altevel.payment.domain.usecase.BonusBallsUseCase
import ru.altevel.payment.presentation.contract.IPayFlowBonusBallsView

@InjectViewState
@PaymentBonusBallsScope
class PayFlowBonusBallsPresenter @Inject constructor(private val useCase: BonusBallsUseCase) : BasePresenter<IPayFlowBonusBallsView>() {


    /**
     * Only handleBonusInfo sets this, and the input, max and apply handlers read it, so calling
     * them before the reply arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var bonusBallsVM: BonusBallsVM

    var pinPadInputHelper: PinPadInputHelper = SumInputHelper.createStandardInstance()
        private set

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The listener is set once per presenter, and every value entered through the pin pad goes
        // through the cap in updateSelectedBonusBalls.
        pinPadInputHelper.setInputListener { value: BigDecimal, _ ->
            updateSelectedBonusBalls(value)
        }
    }

    override fun attachView(view: IPayFlowBonusBallsView?) {
        super.attachView(view)
        // Runs on each attach until the bonus info arrives; it is bound to detach, so a detach
        // before the reply arrives leads to a new request on the next attach.
        if (!::bonusBallsVM.isInitialized) {
            useCase.requestBonusInfo()
                    .subscribeIOAndObserveMain()
                    .subscribe(
                            {
                                handleBonusInfo(it)
                            },
                            {
                                timber().e(it)
                            }
                    )
                    .untilDetach()
        }
        // This runs on every attach, so any quantity the use case held is cleared each time the
        // view comes back, even after the bonus info has loaded.
        useCase.resetBonusBalls()
    }

    private fun handleBonusInfo(bonusBallsVM: BonusBallsVM) {
        this.bonusBallsVM = bonusBallsVM
        viewState.updateBonusInfo(
                bonusBallsVM.maxBonusForPayment.toString(),
                bonusBallsVM.clientName ?: "",
                bonusBallsVM.totalBonusAmount.toString(),
                bonusBallsVM.appliedBonusBallsQuantity.toString()
        )
    }

    // type: 0 - digit, 1 - dot, anything else - erase
    fun pinPadClick(type: Int, value: Int) {
        when (type) {
            0 -> pinPadInputHelper.numberPressed(value)
            1 -> pinPadInputHelper.dotPressed()
            2 -> pinPadInputHelper.erasePressed()
            else -> pinPadInputHelper.erasePressed()
        }
    }

    private fun updateSelectedBonusBalls(value: BigDecimal) {
        // With a maximum of 300, an entry of 500 applies 300 and an entry of 120 applies 120.
        // longValueExact throws ArithmeticException if the amount has a nonzero fraction.
        if (bonusBallsVM.maxBonusForPayment < value) {
            bonusBallsVM.appliedBonusBallsQuantity = bonusBallsVM.maxBonusForPayment.longValueExact()
        } else {
            bonusBallsVM.appliedBonusBallsQuantity = value.longValueExact()
        }
        // Writing the capped value back keeps the pin pad value in step with the applied quantity.
        pinPadInputHelper.setValue(BigDecimal(bonusBallsVM.appliedBonusBallsQuantity))
        viewState.setAppliedBonusQuantity(bonusBallsVM.appliedBonusBallsQuantity.toString())
    }

    fun onMaxBonusButtonClicked() {
        updateSelectedBonusBalls(bonusBallsVM.maxBonusForPayment)
        pinPadInputHelper.reset()
    }

    fun onRightActionBtnClick() {
        // If the user entered nothing, this is the appliedBonusBallsQuantity that came with the
        // bonus info.
        useCase.applyBonusBalls(bonusBallsVM.appliedBonusBallsQuantity)
        viewState.showChoosePaymentScript()
    }

    fun onLeftActionBtnClick() {
        // Applied points are cleared in the use case before closing, so leaving carries no partial
        // choice into the payment.
        useCase.resetBonusBalls()
        viewState.close()
    }

    override fun onDestroy() {
        viewState.releaseComponent()
        super.onDestroy()
    }
}
