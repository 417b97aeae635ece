/*
 * Runs the bonus-points step of a payment: the user types an amount on a digit pad or takes the
 * maximum, and the fragment forwards every press and button click to PayFlowBonusBallsPresenter.
 * The presenter answers through the view methods, which fill in client name, balance, maximum and
 * applied amount, open the payment-script step or finish the activity. Moxy gets the presenter
 * from providePresenter, which builds it through a component that releaseComponent later frees.
 * The view binding is created in inflateView, so everything touching it must run after that.
 */
package ru.altevel.payment.presentation.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL
import ru.altevel.payment.R
import ru.altevel.payment.databinding.PaymentFlowBonusBallsFragmentBinding
import ru.altevel.payment.di.bonusballs.PaymentBonusBallsDependencyProvider
import ru.altevel.payment.presentation.contract.IPayFlowBonusBallsView
import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter

class PayFlowBonusBallsFragment : BaseFragmentDialogWithButtons(), IPayFlowBonusBallsView {

    companion object {
        @JvmStatic
        fun newInstance() = PayFlowBonusBallsFragment()
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: PayFlowBonusBallsPresenter

    /**
     * Assigned in inflateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PaymentFlowBonusBallsFragmentBinding

    override val contentLayout: Int = R.layout.payment_flow_bonus_balls_fragment

    override fun inflateView(view: View): View {
        return super.inflateView(view).also { binding = PaymentFlowBonusBallsFragmentBinding.bind(it) }
    }

    @ProvidePresenter
    fun providePresenter(): PayFlowBonusBallsPresenter {
        // The application context must implement IDependencyProvider, and its dependencyProvider
        // must be a PaymentBonusBallsDependencyProvider, or the cast throws; inject fills the
        // @Inject field, and that same instance is handed to Moxy.
        PaymentBonusBallsDependencyProvider::class.java.cast(
            requireActivity().applicationContext.let { it as IDependencyProvider }.dependencyProvider)
            .paymentBonusBallsComponent
            .inject(this)
        return presenter
    }

    override fun releaseComponent() {
        // Frees the component that providePresenter injected from.
        PaymentBonusBallsDependencyProvider::class.java.cast(
            requireActivity().applicationContext.let { it as IDependencyProvider }.dependencyProvider)
            .releasePaymentBonusBallsComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleTextColor(requireContext().getAttrColorRes(R.attr.white))

        binding.maxPointsButton.setOnClickListener { presenter.onMaxBonusButtonClicked() }

        binding.qaslDigitsKeayboard.apply {
            setOnDigitClickListener(this@PayFlowBonusBallsFragment::onSymbolClicked)
            setBackClickListener(this@PayFlowBonusBallsFragment::onDeleteClicked)
            // The keypad's done key takes the same path as the right action button.
            setDoneClickListener { onRightActionBtnClick() }
        }

        binding.pointsHintView.text = resources.getString(R.string.bonus_balls_question, RUBLE_SYMBOL)
    }

    // 0 marks a digit press on the pin pad
    internal fun onSymbolClicked(symbol: Int) {
        presenter.pinPadClick(0, symbol)
    }

    // 2 marks a delete press on the pin pad
    internal fun onDeleteClicked() {
        presenter.pinPadClick(2, 0)
    }

    override fun updateBonusInfo(
        maxBonusValue: String,
        clientName: String,
        totalBonusBalance: String,
        appliedBalls: String
    ) {
        binding.apply {
            maxPointsButton.text =
                getString(R.string.fragment_dialog_payment_bonus_balls_header_button_text, maxBonusValue)

            bonusClientNameTextView.text = clientName

            bonusClientPointsTextView.text =
                getString(R.string.client_bonus_amount, totalBonusBalance)

            // Routing through setAppliedBonusQuantity keeps the dimming rule the same as for the
            // presenter's direct updates.
            setAppliedBonusQuantity(appliedBalls)
        }
    }

    override fun setAppliedBonusQuantity(value: String) {
        binding.pointsTextView.apply {
            text = value

            // Only the exact string "0" is dimmed to white_50; for example "0.0" or "" stays fully
            // white.
            setTextColor(ContextCompat.getColor(
                requireContext(), if (value == "0") R.color.white_50 else R.color.white))
        }
    }

    override fun setupLeftButton() {
        setButtonText(leftButton, getString(R.string.close))
        setButtonImgResId(leftButton, R.drawable.ic_close_56dp)
    }

    override fun setupRightButton() {
        setButtonText(rightButton, getString(R.string.action_btn_next))
        setButtonImgResId(rightButton, R.drawable.ic_forward_56dp)
    }

    override fun onLeftActionBtnClick() {
        presenter.onLeftActionBtnClick()
    }

    override fun onRightActionBtnClick() {
        presenter.onRightActionBtnClick()
    }

    /**
     * Replaces the content of the activity's payflowContainer and pushes it onto the back stack,
     * so Back returns to this screen.
     */
    override fun showChoosePaymentScript() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.payflowContainer, PayFlowChooseScriptFragment.newInstance())
            .addToBackStack("PayFlowChooseScriptFragment")
            .commit()

        // Ends the right button's loading state once the next step is shown.
        rightButton.hideLoadingState()
    }

    override fun close() {
        // Finishing the activity closes the whole payment flow, not just this dialog.
        requireActivity().finish()
    }
}
