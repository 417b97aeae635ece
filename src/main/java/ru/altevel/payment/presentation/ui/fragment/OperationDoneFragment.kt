/*
 * Shows the result of a payment operation as a progress, success or error state, with the sum and
 * two buttons that both end the flow. newInstance packs the script and original sum into the
 * arguments. Moxy then calls providePresenter, which reads them back, builds the operation-done DI
 * component and injects the presenter. The presenter drives the screen through the view methods,
 * each of which calls the base class first and then adjusts this layout's views. releaseComponent
 * frees the component.
 */
package ru.altevel.payment.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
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
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.payment.R
import ru.altevel.payment.databinding.FragmentPayFlowOperationDoneBinding
import ru.altevel.payment.di.operationdone.PaymentOperationDoneDependencyProvider
import ru.altevel.payment.presentation.contract.IOperationDoneView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.presenter.OperationDonePresenter
import ru.zenlalio.terminal.domain.model.TerminalOperation

/**
 * Argument keys shared by newInstance and providePresenter; they are private, so the same names in
 * other files do not clash.
 */
private const val ORIGINAL_PAYMENT_SUM = "ORIGINAL_PAYMENT_SUM"
private const val PAYMENT_SCRIPT = "PAYMENT_SCRIPT"

class OperationDoneFragment : BasePayFlowDoneFragment(), IOperationDoneView {

    companion object {

        /**
         * The only shown way to set the arguments that providePresenter requires; a fragment
         * created without them makes providePresenter throw.
         */
        @JvmStatic
        fun newInstance(
            script: PaymentScriptPresentationModel,
            originalSum: BigDecimal
        ): OperationDoneFragment {
            return OperationDoneFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ORIGINAL_PAYMENT_SUM, originalSum)
                    putParcelable(PAYMENT_SCRIPT, script)
                }
            }
        }
    }

    /**
     * Set in inflateView, and every view method reads it, so none of them may run before the view
     * is inflated.
     */
    private lateinit var binding: FragmentPayFlowOperationDoneBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: OperationDonePresenter

    /**
     * Called by the generated binder; inject(this) fills the presenter field, and that same
     * instance is returned to Moxy.
     */
    @ProvidePresenter
    fun providePresenter(): OperationDonePresenter {
        // The application context must implement IDependencyProvider and return a
        // PaymentOperationDoneDependencyProvider, otherwise a cast throws.
        val dependencyProvider: PaymentOperationDoneDependencyProvider =
                PaymentOperationDoneDependencyProvider::class.java.cast(
                        (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
                )
        dependencyProvider.getPaymentOperationDoneComponent(
                originalPaymentSum = arguments?.let {
                    // Above TIRAMISU the typed overload is used; otherwise the untyped call with a
                    // safe cast, which gives null on a wrong type. A null from either path fails
                    // at the !!.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(ORIGINAL_PAYMENT_SUM, BigDecimal::class.java)
                    } else {
                        it.getSerializable(ORIGINAL_PAYMENT_SUM) as? BigDecimal
                    }
                }!!,
                paymentScript = arguments?.let {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(PAYMENT_SCRIPT, PaymentScriptPresentationModel::class.java)
                    } else {
                        it.getParcelable(PAYMENT_SCRIPT) as? PaymentScriptPresentationModel
                    }
                }!!
        ).inject(this)
        return presenter
    }

    /**
     * Looks up the same provider as providePresenter and drops the component.
     */
    override fun releaseComponent() {
        val dependencyProvider: PaymentOperationDoneDependencyProvider =
                PaymentOperationDoneDependencyProvider::class.java.cast(
                        (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
                )
        dependencyProvider.releasePaymentOperationDoneComponent()
    }

    override val contentLayout: Int = R.layout.fragment_pay_flow_operation_done

    /**
     * Binds to the view that the base class inflated, so binding and the returned view share one
     * hierarchy.
     */
    override fun inflateView(rootView: View): View = super.inflateView(rootView)
            .also { binding = FragmentPayFlowOperationDoneBinding.bind(it) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.pay_flow_operation_header)
        setTitleTextColor(requireContext().getAttrColorRes(R.attr.white))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.background3))
        // Consume back key presses
        view.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK && event
                    .action == KeyEvent.ACTION_DOWN
        }
    }

    override fun updatePaymentSum(totalSum: Money) {
        binding.paymentInfoView.setRightText(totalSum.format(withRubble = true))
    }

    /**
     * super applies the default background and disables both buttons. Here the root gets
     * background4, and the in-progress view replaces the done message.
     */
    override fun setProgressState(isRefund: Boolean) {
        super.setProgressState(isRefund)
        rightButton.hideLoadingState()
        // When the fragment is detached, context is null and the colour is left unchanged.
        context?.let { binding.rootLayout.setBackgroundColor(it.getAttrColorId(R.attr.background4)) }
        binding.paymentDoneMessageView.viewGone()
        binding.paymentInProgressView.viewVisible()
        binding.paymentInfoView.viewVisible()
    }

    /**
     * Keeps paymentInfoView and the root background as setProgressState left them; only the
     * message and progress views swap.
     */
    override fun setSuccessState(operation: TerminalOperation) {
        super.setSuccessState(operation)
        binding.paymentDoneMessageView.viewVisible()
        binding.paymentDoneMessageView.setSuccessMessage(
            getString(R.string.pay_flow_operation_success_payment)
        )
        binding.paymentInProgressView.viewGone()
    }

    /**
     * Hides the sum row and colours the root with the error colour on top of the base error
     * background. Only the pair's text is shown.
     */
    override fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean) {
        super.showErrorState(error, showRefundButton)
        binding.paymentDoneMessageView.viewVisible()
        binding.paymentInProgressView.viewGone()
        binding.paymentInfoView.viewGone()
        context?.let { binding.rootLayout.setBackgroundColor(it.getAttrColorId(R.attr.error)) }
        binding.paymentDoneMessageView.showMessageWithIcon(error.first)
    }

    override fun setupLeftButton() {
        setButtonText(leftButton, getString(R.string.close))
        setButtonImgResId(leftButton, R.drawable.ic_close_56dp)
    }

    override fun setupRightButton() {
        setButtonText(rightButton, getString(R.string.action_btn_done))
        setButtonImgResId(rightButton, R.drawable.ic_check_56dp)
        // Stays disabled until setSuccessState or showErrorState enables it.
        rightButton.isEnabled = false
    }

    /**
     * Both buttons call the same presenter method, whatever state the screen is in.
     */
    override fun onRightActionBtnClick() {
        presenter.closePaymentFlow()
    }

    override fun onLeftActionBtnClick() {
        presenter.closePaymentFlow()
    }

    /**
     * Colours displayLayout and the title; the state methods colour rootLayout separately.
     */
    override fun setErrorBackground() {
        binding.displayLayout.setBackgroundColor(requireContext().getAttrColorId(R.attr.error))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.error))
    }

    override fun setDefaultBackground() {
        binding.displayLayout.setBackgroundColor(requireContext().getAttrColorId(R.attr.background3))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.background3))
    }
}
