/*
 * Shared dialog for typing a custom payment amount on a small calculator keypad. Digit, delete and
 * comma presses go to the presenter from providePresenter. The presenter then updates the screen
 * through the IInputCustomPaymentAmountView setters, which write into the view binding or the
 * right (apply) button. The binding is only created in onViewCreated, so setters that use it must
 * not be called before the view exists. The left button closes the dialog without applying
 * anything.
 */
package ru.altevel.order.presentation.payment.base.ui.fragment

import android.os.Bundle
import android.view.View

import ru.altevel.base.presentation.ui.fragments.BaseSmallCalculatorFragment
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.order.R
import ru.altevel.order.databinding.FragmentInputCustomPaymentAmountBinding
import ru.altevel.order.presentation.payment.base.contract.IInputCustomPaymentAmountView
import ru.altevel.order.presentation.payment.base.presenter.BaseInputCustomPaymentAmountPresenter

abstract class BaseCustomPaymentInputAmountDialogFragment : BaseSmallCalculatorFragment(),
    IInputCustomPaymentAmountView {
    private lateinit var binding: FragmentInputCustomPaymentAmountBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the content root found by id inside the created view, so rootInputCustomLL must
        // exist in the inflated hierarchy.
        binding =
            FragmentInputCustomPaymentAmountBinding.bind(view.findViewById(R.id.rootInputCustomLL))

        binding.run {
            amountToPaidView.setTitleVisible(true)
            // Shows "0" as the amount until the presenter sends a value.
            amountToPaidView.setSumText("0")
        }
    }

    override fun getCalcContentLayout(): Int = R.layout.fragment_input_custom_payment_amount

    abstract fun providePresenter(): BaseInputCustomPaymentAmountPresenter<IInputCustomPaymentAmountView>

    override fun setTitleRes(titleRes: Int) {
        setTitle(titleRes)
    }

    override fun setAmountToPaidTitleRes(titleRes: Int) {
        binding.amountToPaidView.setTitleRes(titleRes)
    }

    override fun setAmountPurchase(amount: String) {
        binding.paymentSumTextView.text = amount
    }

    override fun setAmountToPaid(amount: String) {
        binding.amountToPaidView.setSumText(amount, true)
    }

    override fun setApplyEnable(enable: Boolean) {
        // Safe call: does nothing when there is no right button.
        getRightButton()?.isEnabled = enable
    }

    override fun showError(message: String?) {
        // A null message becomes an empty error toast.
        super.showToast(message.orEmpty(), ToastType.ERROR)
    }

    /**
     * The button is disabled while loading; hiding the loading state enables it again.
     */
    override fun setProgress(progress: Boolean) {
        if (progress) {
            getRightButton()?.isEnabled = false
            getRightButton()?.showLoadingState()
        } else {
            getRightButton()?.hideLoadingState()
            getRightButton()?.isEnabled = true
        }
    }

    override fun close() {
        dismiss()
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.apply)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    /**
     * Each key press calls providePresenter() again, so a subclass must return the same presenter
     * every time or the typed input will not build up.
     */
    override fun onDigitClick(digit: Int) {
        providePresenter().onDigitInput(digit)
    }

    override fun onDeleteClick() {
        providePresenter().onDeleteInput()
    }

    override fun onCommaClick() {
        providePresenter().onCommaInput()
    }
}
