/*
 * Runs the cash-entry step of the payment flow. The payment script comes from the fragment
 * arguments and is used to build the dependency component that injects the presenter. Keypad,
 * quick-sum and exact-sum taps go to the presenter. The presenter calls back through the view
 * methods to show the sum, enable confirm, or move to the done screen, the card screen or the
 * combo dialog. The fragment must be created through newInstance, and releaseComponent frees the
 * component that providePresenter built.
 */
package ru.altevel.payment.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.R
import ru.altevel.payment.databinding.FragmentPayFlowCashInputBinding
import ru.altevel.payment.di.cashinput.PaymentCashInputDependencyProvider
import ru.altevel.payment.presentation.contract.IPayFlowCashInputView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter
import ru.altevel.payment.presentation.ui.dialog.ComboPaymentDialog

/**
 * Argument key that newInstance writes and that providePresenter and onViewCreated both read back.
 */
private const val PAYMENT_SCRIPT = "PAYMENT_SCRIPT"

class PayFlowCashInputFragment : BaseFragmentDialogWithButtons(), IPayFlowCashInputView {

    /**
     * The Moxy binder calls providePresenter, whose inject(this) fills this field first; the
     * binder then assigns the same returned instance again.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PayFlowCashInputPresenter

    private lateinit var binding: FragmentPayFlowCashInputBinding

    override val contentLayout = R.layout.fragment_pay_flow_cash_input

    override fun releaseComponent() {
        // Casts the application's provider to PaymentCashInputDependencyProvider, which throws if
        // the application does not supply that type; this frees the component obtained in
        // providePresenter.
        PaymentCashInputDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .releasePaymentCashInputComponent()
    }

    @ProvidePresenter
    fun providePresenter(): PayFlowCashInputPresenter {
        // Without arguments set by newInstance this is null, and the !! below throws before any
        // injection happens.
        val paymentScriptModel = arguments?.getParcelable<PaymentScriptPresentationModel>(PAYMENT_SCRIPT)
        PaymentCashInputDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .getPaymentCashInputComponent(paymentScriptModel!!)
            .inject(this)

        // This is non-null only because inject(this) above has just assigned it.
        return presenter
    }

    override fun inflateView(view: View): View {
        val rootView = super.inflateView(view)
        // Every method that touches binding relies on this having run first.
        binding = FragmentPayFlowCashInputBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title depends on payment type, so a combo payment is labelled as its first step; any
        // other or missing type keeps the default title.
        when (arguments?.getParcelable<PaymentScriptPresentationModel>(PAYMENT_SCRIPT)?.paymentType){
            TransactionMethod.Cash -> {
                setTitle(R.string.pay_flow_cash_payment_title)
            }
            TransactionMethod.Combo -> {
                setTitle(R.string.pay_flow_combo_payment_step1_title)
            }
            else -> Unit
        }
        // Colours come from theme attributes, so they follow the current theme.
        setTitleTextColor(requireContext().getAttrColorRes(R.attr.white))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.background3))

        // The large display shows "0" until the presenter pushes entered text.
        setBigText("0")

        bindControls()
    }

    private fun bindControls() {
        // Pin pad actions: 0 - digit, 1 - comma, 2 - backspace
        binding.calculatorCashLayout.setOnDigitClickListener { presenter.pinPadClick(0, it) }
        // Back and comma pass 0 as the second argument; only digit taps pass the pressed value.
        binding.calculatorCashLayout.setBackClickListener { presenter.pinPadClick(2, 0) }
        binding.calculatorCashLayout.setCommaClickListener { presenter.pinPadClick(1, 0) }
        // Keypad Done goes the same way as the confirm button.
        binding.calculatorCashLayout.setDoneClickListener { onRightActionBtnClick() }
        binding.keepChangeButton.setOnClickListener { presenter.onExactSumButtonClick() }
        binding.rub100Button.setOnClickListener { presenter.onSumButtonClick(100) }
        binding.rub500Button.setOnClickListener { presenter.onSumButtonClick(500) }
        binding.rub1000Button.setOnClickListener { presenter.onSumButtonClick(1000) }
        binding.rub5000Button.setOnClickListener { presenter.onSumButtonClick(5000) }
        // Button labels come from the same amounts their listeners pass, formatted as money.
        binding.rub100Button.text = Money.create(BigDecimal(100)).format(true)
        binding.rub500Button.text = Money.create(BigDecimal(500)).format(true)
        binding.rub1000Button.text = Money.create(BigDecimal(1000)).format(true)
        binding.rub5000Button.text = Money.create(BigDecimal(5000)).format(true)
    }

    override fun updatePaymentSum(sum: BigDecimal) {
        // The presenter's sum goes to the info row, formatted with both flags set.
        binding.paymentInfoView.setRightText(Money(sum).format(true, true))
    }

    override fun setBigText(value: String) {
        binding.paymentDetailsView.setSumText(value)
    }

    override fun setupLeftButton() {
        setButtonText(leftButton, getString(R.string.action_btn_back))
        setButtonImgResId(leftButton, R.drawable.ic_back_56dp)
    }

    override fun setupRightButton() {
        setButtonText(rightButton, getString(R.string.action_btn_confirm))
        setButtonImgResId(rightButton, R.drawable.ic_forward_56dp)
        // Confirm starts disabled and stays so until the presenter calls setNextButtonEnabled.
        rightButton.isEnabled = false
    }

    override fun onLeftActionBtnClick() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onRightActionBtnClick() {
        presenter.onClickNextButton()
        // The loading state is cleared as soon as the presenter call returns.
        rightButton.hideLoadingState()
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        rightButton.isEnabled = enabled
    }

    override fun showCashDoneView(script: PaymentScriptPresentationModel, originalSum: BigDecimal, changeSum: BigDecimal) {
        // This is a replace without a back-stack entry, so back from the done screen does not
        // return to this input.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.payflowContainer, PayFlowCashDoneFragment.newInstance(script, originalSum, changeSum))
            .commit()
    }

    override fun showComboCardView(script: PaymentScriptPresentationModel, sum: BigDecimal, isSigma5Pay: Boolean) {
        // isSigma5Pay picks the Atol screen or the plain card screen. Both are added to the back
        // stack, so back returns here with the same sum.
        if (isSigma5Pay) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.payflowContainer,
                    AtolPayFragment.newInstance(
                        script, sum = sum
                    )
                )
                .addToBackStack("AtolPayFragment")
                .commit()
        } else {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.payflowContainer, PayFlowCardFragment.newInstance(script, sum = sum))
                .addToBackStack("PayFlowCardFragment")
                .commit()
        }
    }

    override fun showComboPaymentDialog() {
        // A dialog cancel is reported to the presenter through this callback.
        ComboPaymentDialog(requireContext()) {
            presenter.onComboDialogCancel()
        }.show()
    }


    companion object {

        @JvmStatic
        fun newInstance(script: PaymentScriptPresentationModel): PayFlowCashInputFragment {
            // The only path shown here that stores PAYMENT_SCRIPT, which providePresenter
            // requires.
            val fragment = PayFlowCashInputFragment()
            val bundle = Bundle()
            bundle.putParcelable(PAYMENT_SCRIPT, script)
            fragment.arguments = bundle
            return fragment
        }

    }
}
