/*
 * Shows the last step of a payment-history refund or cancellation as a dialog. The fragment passes
 * the operation, the cash and card sums, the comment, the contact and the chosen items to its
 * presenter. The presenter then drives the screen through the state methods. Each state method
 * shows either the cash view or one of the two card views. Both buttons stay disabled until a
 * success or error state enables them. Either button dismisses the dialog. Dismissing removes the
 * earlier flow fragments and asks the host activity to refresh its list.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import android.os.Bundle
import android.view.View

import java.math.BigDecimal

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.extensions.timber
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.FragmentPaymentsHistoryFinalBinding
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryDependencyProvider
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryFinalView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter
import ru.altevel.paymenthistory.presentation.ui.activity.PaymentHistoryActivity

/**
 * Argument keys. newInstance writes them and onViewCreated reads them back, so each pair must use
 * the same constant.
 */
private const val PAYMENT_OPERATION = "payment_operation"

private const val CASH_SUM = "cash_sum"

private const val CARD_SUM = "card_sum"

private const val COMMENT = "comment"

private const val EMAIL_OR_PHONE = "email_or_phone"

private const val IS_CANCELLATION = "cancellation"

class PaymentHistoryFinalFragment : BaseFragmentDialogWithButtons(), IPaymentHistoryFinalView {

    companion object {
        /**
         * The scalar inputs go into the arguments bundle. The items are stored in a field on this
         * instance instead, so they are not part of the bundle.
         */
        @JvmStatic
        fun newInstance(
            vm: PaymentHistoryItemVM,
            cashSum: BigDecimal,
            cardSum: BigDecimal,
            comment: String,
            items: List<OrderDetailItemVM>,
            isCancellation: Boolean,
            emailOrPhone: String?
        ): PaymentHistoryFinalFragment {
            val fragment = PaymentHistoryFinalFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(PAYMENT_OPERATION, vm)
                putSerializable(CASH_SUM, cashSum)
                putSerializable(CARD_SUM, cardSum)
                putString(COMMENT, comment)
                putString(EMAIL_OR_PHONE, emailOrPhone)
                putBoolean(IS_CANCELLATION, isCancellation)
            }
            fragment.selectedItems = items.toMutableList()
            return fragment
        }
    }

    /**
     * The component's inject(this) call in providePresenter fills this field. The Moxy binder also
     * assigns it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentHistoryFinalPresenter

    /**
     * Casts the application context to IDependencyProvider and its provider to
     * PaymentHistoryDependencyProvider. Either cast throws ClassCastException if the application
     * does not match.
     */
    @ProvidePresenter
    fun providePresenter(): PaymentHistoryFinalPresenter {
        ((requireActivity().applicationContext as IDependencyProvider).dependencyProvider as PaymentHistoryDependencyProvider)
            .paymentHistoryComponent
            .inject(this)
        return presenter
    }

    /**
     * newInstance sets this. It stays empty if the fragment is created any other way.
     */
    private var selectedItems: MutableList<OrderDetailItemVM> = mutableListOf()
    override val contentLayout = R.layout.fragment_payments_history_final
    private lateinit var binding: FragmentPaymentsHistoryFinalBinding

    /**
     * The binding is created here, and every state method reads it. Those methods can therefore
     * only run after inflation.
     */
    override fun inflateView(view: View): View {
        val parentView = super.inflateView(view)
        binding = FragmentPaymentsHistoryFinalBinding.bind(parentView)
        return parentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.return_operation_refund)
        setTitleTextColor(R.color.white)
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.background3))

        // Nothing reaches the presenter when the arguments are absent. Missing sums become zero,
        // missing strings become empty, and a missing flag reads as false. For example, a null
        // emailOrPhone passed to newInstance arrives at the presenter as "".
        arguments?.let { args ->
            val vm = args.getSerializable(PAYMENT_OPERATION) as? PaymentHistoryItemVM
            val cash = (args.getSerializable(CASH_SUM) as? BigDecimal) ?: BigDecimal.ZERO
            val card = (args.getSerializable(CARD_SUM) as? BigDecimal) ?: BigDecimal.ZERO
            val comment: String = args.getString(COMMENT) ?: ""
            val emailOrPhone: String = args.getString(EMAIL_OR_PHONE) ?: ""
            val isCancellation = args.getBoolean(IS_CANCELLATION)
            // передаем все нужные данные в презентер
            presenter.setData(vm!!, cash, card, comment, selectedItems, isCancellation, emailOrPhone)
        }
    }

    /**
     * Clears the earlier flow fragments on every resume, not only at the end.
     */
    override fun onResume() {
        super.onResume()
        removeBackStack()
    }

    /**
     * The button stays disabled until setRefund*SuccessState or setRefund*ErrorState enables it.
     */
    override fun setupLeftButton() {
        leftButton.setImageRes(R.drawable.ic_close_56dp)
        leftButton.setText(R.string.close)
        leftButton.isEnabled = false
    }

    override fun setupRightButton() {
        rightButton.setImageRes(R.drawable.ic_check_56dp)
        rightButton.setText(R.string.action_btn_done)
        rightButton.isEnabled = false
    }

    /**
     * Only a non-null message is written, into the card start subtitle. The code argument is
     * ignored.
     */
    override fun showProgress(message: String?, code: Int?) {
        message?.let {
            binding.cardStartView.cardTypesView.setSubTitleText(it)
        }
    }

    override fun onRightActionBtnClick() {
        dismiss()
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    /**
     * The list refresh happens only when the host is PaymentHistoryActivity. Fragment cleanup runs
     * before the dialog itself is dismissed.
     */
    override fun dismiss() {
        removeBackStack()
        (requireActivity() as? PaymentHistoryActivity)?.forceUpdateList()
        super.dismiss()
    }

    /**
     * Looks up each flow fragment by its class-name tag and removes it in its own transaction.
     * Tags that are not found are skipped. commit() is asynchronous, so removal happens later on
     * the main thread.
     */
    private fun removeBackStack() {
        requireFragmentManager().findFragmentByTag(PaymentHistoryCashInputFragment::class.java.name)?.let {
            requireFragmentManager().beginTransaction().remove(it).commit()
        }
        requireFragmentManager().findFragmentByTag(PaymentHistoryCommentFragment::class.java.name)?.let {
            requireFragmentManager().beginTransaction().remove(it).commit()
        }
        requireFragmentManager().findFragmentByTag(PaymentHistoryRefundFragment::class.java.name)?.let {
            requireFragmentManager().beginTransaction().remove(it).commit()
        }
    }

    /**
     * Posts dismiss to the UI thread. requireActivity throws when the fragment is detached, and
     * that exception is caught and logged here instead of propagating.
     */
    override fun closeFlow() {
        try {
            requireActivity().runOnUiThread { dismiss() }
        } catch (e: Exception) {
            timber().e(e)
        }
    }

    /**
     * Leaves the buttons as they are, so they remain disabled while the cash refund runs.
     */
    override fun setRefundCashProgressState(sum: BigDecimal) {
        binding.cardStartView.root.viewGone()
        binding.cardEndView.root.viewGone()
        binding.cashView.root.viewVisible()
        binding.cashView.cashDonePaymentSumView.setSumText(Money.create(sum).format(true, true), false)
        binding.cashView.cashDonePaymentDoneMessageView.setProgressMessage()
    }

    override fun setRefundCashSuccessState() {
        binding.cardStartView.root.viewGone()
        binding.cardEndView.root.viewGone()
        binding.cashView.root.viewVisible()
        binding.cashView.cashDonePaymentDoneMessageView.setSuccessMessage(resources.getString(R.string.payment_history_refund_cash_done))
        rightButton.isEnabled = true
        leftButton.isEnabled = true
    }

    /**
     * Falls back to the string resource when the presenter supplies no message.
     */
    override fun setRefundCashErrorState(message: String?) {
        binding.cardStartView.root.viewGone()
        binding.cardEndView.root.viewGone()
        binding.cashView.root.viewVisible()
        binding.cashView.cashDonePaymentDoneMessageView.setErrorMessage(message
            ?: resources.getString(R.string.payment_history_refund_cash_error_message))
        rightButton.isEnabled = true
        leftButton.isEnabled = true
    }

    /**
     * The flag chooses which card view is visible. true shows the start view with the sum and the
     * refund subtitle. false shows the end view with a progress message. Both views get the
     * formatted sum either way.
     */
    override fun setRefundCardProgressState(sum: BigDecimal, needToShowCardStartView: Boolean) {
        binding.cashView.root.viewGone()
        binding.cardStartView.root.setVisible(needToShowCardStartView)
        binding.cardEndView.root.setVisible(!needToShowCardStartView)
        binding.cardStartView.insertCardPaymentSumView.setSumText(Money.create(sum).format(true, true), false)
        binding.cardStartView.cardTypesView.setSubTitleText(R.string.pay_flow_card_make_refund)
        binding.cardEndView.cardDonePaymentSumView.setSumText(Money.create(sum).format(true, true), false)
        binding.cardEndView.cardDonePaymentDoneMessageView.setProgressMessage()
    }

    override fun setRefundCardSuccessState() {
        binding.cashView.root.viewGone()
        binding.cardStartView.root.viewGone()
        binding.cardEndView.root.viewVisible()
        binding.cardEndView.cardDonePaymentDoneMessageView.setSuccessMessage(resources.getString(R.string.payment_history_refund_card_header_done))
        rightButton.isEnabled = true
        leftButton.isEnabled = true
    }

    /**
     * The result is always shown in the end view, even if the start view was visible during
     * progress.
     */
    override fun setRefundCardErrorState(error: String?) {
        binding.cashView.root.viewGone()
        binding.cardStartView.root.viewGone()
        binding.cardEndView.root.viewVisible()
        binding.cardEndView.cardDonePaymentDoneMessageView.setErrorMessage(error
            ?: resources.getString(R.string.payment_history_refund_card_error_message))
        rightButton.isEnabled = true
        leftButton.isEnabled = true
    }
}
