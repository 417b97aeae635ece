/*
 * Shows the final screen of a cash payment. It reads the sums and payment script from its
 * arguments, builds a DI component with them and receives its presenter, which then drives the
 * progress, success and error states through the view interface. newInstance writes the arguments
 * under the same keys that providePresenter reads. inflateView must bind the layout before any
 * state method touches binding. Both action buttons end the flow through the presenter.
 */
package ru.altevel.payment.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.zenlalio.terminal.domain.model.TerminalOperation
import ru.altevel.payment.R
import ru.altevel.payment.databinding.FragmentPayFlowCashDoneBinding
import ru.altevel.payment.di.cashdone.PaymentCashDoneDependencyProvider
import ru.altevel.payment.presentation.contract.IPayFlowCashDoneView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter

/**
 * Bundle keys shared by newInstance and providePresenter; renaming one side alone makes
 * requireNotNull fail when the presenter is created.
 */
private const val PAYMENT_SCRIPT = "PAYMENT_SCRIPT"
private const val ORIGINAL_PAYMENT_SUM = "ORIGINAL_PAYMENT_SUM"
private const val CHANGE_PAYMENT_SUM = "CHANGE_PAYMENT_SUM"

class PayFlowCashDoneFragment : BasePayFlowDoneFragment(), IPayFlowCashDoneView {

    /**
     * Filled by the component's inject call inside providePresenter, which then returns this same
     * instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PayFlowCashDonePresenter

    private lateinit var binding: FragmentPayFlowCashDoneBinding

    override val contentLayout: Int = R.layout.fragment_pay_flow_cash_done

    /**
     * Reads all three arguments and fails with IllegalArgumentException from requireNotNull if any
     * is missing. Above API 33 the typed getters are used. On API 33 and below the untyped getter
     * plus a safe cast turns a wrongly typed value into null, which also fails. The application
     * must implement IDependencyProvider and return a PaymentCashDoneDependencyProvider, or the
     * casts throw ClassCastException.
     */
    @ProvidePresenter
    fun providePresenter(): PayFlowCashDonePresenter {
        val application = requireActivity().applicationContext
        val provider = PaymentCashDoneDependencyProvider::class.java
            .cast((application as IDependencyProvider).getDependencyProvider())
        val originalSum = requireNotNull(
            if (Build.VERSION.SDK_INT > 33) {
                arguments?.getSerializable(ORIGINAL_PAYMENT_SUM, BigDecimal::class.java)
            } else {
                arguments?.getSerializable(ORIGINAL_PAYMENT_SUM) as? BigDecimal
            }
        )
        val changeSum = requireNotNull(
            if (Build.VERSION.SDK_INT > 33) {
                arguments?.getSerializable(CHANGE_PAYMENT_SUM, BigDecimal::class.java)
            } else {
                arguments?.getSerializable(CHANGE_PAYMENT_SUM) as? BigDecimal
            }
        )
        val paymentScript = requireNotNull(
            if (Build.VERSION.SDK_INT > 33) {
                arguments?.getParcelable(PAYMENT_SCRIPT, PaymentScriptPresentationModel::class.java)
            } else {
                arguments?.getParcelable<Parcelable>(PAYMENT_SCRIPT) as? PaymentScriptPresentationModel
            }
        )
        // The component is built from the three values and injects this fragment, setting
        // presenter before it is returned.
        provider.getPaymentCashDoneComponent(originalSum, changeSum, paymentScript)
            .inject(this)
        return presenter
    }

    /**
     * Uses the same provider lookup as providePresenter to release the component built there.
     */
    override fun releaseComponent() {
        val application = requireActivity().applicationContext
        PaymentCashDoneDependencyProvider::class.java
            .cast((application as IDependencyProvider).getDependencyProvider())
            .releasePaymentCashDoneComponent()
    }

    /**
     * binding is lateinit, so every state, message and background method below depends on this
     * having run first.
     */
    override fun inflateView(view: View) = super.inflateView(view).also {
        binding = FragmentPayFlowCashDoneBinding.bind(it)
    }

    /**
     * Styles the title bar and hides the details icon. The key listener returns true for back
     * key-down events on this view, consuming them, while key-up and other keys pass through.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.cash_payment)
        setTitleTextColor(requireContext().getAttrColorRes(R.attr.white))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.background3))
        binding.paymentDetailsView.hideIcon()

        // Setting KEY_BACK listener
        view.setOnKeyListener { _, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN }
    }

    /**
     * Switches to the in-progress layout. The background color is skipped when the fragment has no
     * context, but the visibility changes still run.
     */
    override fun setProgressState(isRefund: Boolean) {
        super.setProgressState(isRefund)
        context?.let {
            binding.rootLayout.setBackgroundColor(
                it.getAttrColorId(R.attr.background4)
            )
        }
        binding.paymentDoneMessageView.viewGone()
        binding.paymentInProgressView.viewVisible()
        binding.paymentInfoView.viewVisible()
    }

    override fun setSuccessState(operation: TerminalOperation) {
        super.setSuccessState(operation)
        binding.paymentDoneMessageView.viewVisible()
        binding.paymentInProgressView.viewGone()
    }

    /**
     * Hides the info and progress views and paints the root with the error color. The message
     * shown is the text in error.first.
     */
    override fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean) {
        super.showErrorState(error, showRefundButton)
        binding.paymentDoneMessageView.viewVisible()
        binding.paymentInProgressView.viewGone()
        binding.paymentInfoView.viewGone()
        context?.let { binding.rootLayout.setBackgroundColor(it.getAttrColorId(R.attr.error)) }
        binding.paymentDetailsView.showErrorIcon()
        binding.paymentDoneMessageView.showMessageWithIcon(error.first)
    }

    override fun setTotalPaymentAmount(totalSum: String) {
        binding.paymentInfoView.setRightText(totalSum)
    }

    override fun setPaymentDetailsMessage(resId: Int) {
        binding.paymentDetailsView.showCustomText(getString(resId))
    }

    override fun setPaymentDoneMessage(resId: Int) {
        binding.paymentDoneMessageView.setSuccessMessage(getString(resId))
    }

    /**
     * Turns the details view into the change line: it sets the title and makes it visible, then
     * sets the amount text with false as the second argument.
     */
    override fun setTotalChangeAmount(changeAmount: String) {
        binding.paymentDetailsView.setTitleRes(R.string.pay_flow_cash_done_change)
        binding.paymentDetailsView.setTitleVisible(true)
        binding.paymentDetailsView.setSumText(changeAmount, false)
    }

    override fun setupLeftButton() {
        setButtonText(leftButton, getString(R.string.close))
        setButtonImgResId(leftButton, R.drawable.ic_close_56dp)
    }

    override fun setupRightButton() {
        setButtonText(rightButton, getString(R.string.action_btn_done))
        setButtonImgResId(rightButton, R.drawable.ic_check_56dp)
        // The done button starts disabled.
        rightButton.isEnabled = false
    }

    /**
     * Both buttons call the same presenter method, so done and close differ only in their look and
     * enabled state.
     */
    override fun onRightActionBtnClick() {
        presenter.closePaymentFlow()
    }

    override fun onLeftActionBtnClick() {
        presenter.closePaymentFlow()
    }

    /**
     * The error and default backgrounds color the display area and the title bar together, so the
     * two stay matched.
     */
    override fun setErrorBackground() {
        binding.displayLayout.setBackgroundColor(requireContext().getAttrColorId(R.attr.error))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.error))
    }

    override fun setDefaultBackground() {
        binding.displayLayout.setBackgroundColor(requireContext().getAttrColorId(R.attr.background3))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.background3))
    }

    companion object {
        /**
         * Stores the sums as Serializable and the script as Parcelable, the same forms that
         * providePresenter reads back.
         */
        @JvmStatic
        fun newInstance(
            script: PaymentScriptPresentationModel,
            originalSum: BigDecimal,
            changeSum: BigDecimal,
        ) = PayFlowCashDoneFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ORIGINAL_PAYMENT_SUM, originalSum)
                putSerializable(CHANGE_PAYMENT_SUM, changeSum)
                putParcelable(PAYMENT_SCRIPT, script)
            }
        }
    }
}
