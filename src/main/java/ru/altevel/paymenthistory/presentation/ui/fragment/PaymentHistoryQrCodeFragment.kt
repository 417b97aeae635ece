/*
 * Shows the outcome of a refund started from payment history, using the pay-flow layout with the
 * QR block hidden and only the status block visible. newInstance puts the operation, both sums,
 * the comment, the contact and the cancellation flag into the arguments, and sets the order items
 * directly on the instance. onViewCreated reads them back and passes them all to the presenter's
 * setData. The presenter then switches the screen between progress, success and error states.
 * Leaving through the close button or the back arrow removes the earlier refund screens, asks the
 * activity to refresh its list and dismisses.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryDependencyProvider
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryQrCodeView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter
import ru.altevel.paymenthistory.presentation.ui.activity.PaymentHistoryActivity

private const val PAYMENT_OPERATION = "payment_operation"
private const val CASH_SUM = "cash_sum"
private const val CARD_SUM = "card_sum"
private const val EMAIL_OR_PHONE = "email_or_phone"
private const val COMMENT = "comment"
private const val IS_CANCELLATION = "cancellation"

/**
 * Фрагмент отображения результата оплаты
 */
class PaymentHistoryQrCodeFragment : BaseFragment(), IPaymentHistoryQrCodeView {

    companion object {

        /**
         * Метод создания инстанса класса PaymentHistoryQrCodeFragment
         * @param vm - модель операции из списка транзакций
         * @param cashSum - сумма наличными
         * @param cardSum - сумма безналичными
         * @param comment - коментарий к  операции
         * @param items - список товаров заказа
         * @param isCancellation - признак отмены платежа
         * @param emailOrPhone - почта или телефон покупателя
         * @return фрагмент оплаты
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
        ): PaymentHistoryQrCodeFragment {
            return PaymentHistoryQrCodeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PAYMENT_OPERATION, vm)
                    putSerializable(CASH_SUM, cashSum)
                    putSerializable(CARD_SUM, cardSum)
                    putString(COMMENT, comment)
                    putString(EMAIL_OR_PHONE, emailOrPhone)
                    putBoolean(CANCELLATION, isCancellation)
                }
                selectedItems = items
            }
        }
        /**
         * These are the keys newInstance and onViewCreated use; their values equal the file-level
         * constants above, so both sets name the same bundle entries.
         */
        private const val PAYMENT_OPERATION = "payment_operation"
        private const val CASH_SUM = "cash_sum"
        private const val CARD_SUM = "card_sum"
        private const val COMMENT = "comment"
        private const val CANCELLATION = "cancellation"
        private const val EMAIL_OR_PHONE = "email_or_phone"
    }

    /**
     * Not stored in the arguments bundle, so a fragment re-created from its arguments alone keeps
     * this empty list.
     */
    private var selectedItems: List<OrderDetailItemVM> = ArrayList()
    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentHistoryQrCodePresenter

    override fun getStyle() = Style.TOOLBAR
    override val contentLayout = R.layout.fragment_pay_flow_qr_code
    override fun setupLeftButton() {
        showBackButton()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    private lateinit var payCloseButton: Button
    private lateinit var qrCodeView: LinearLayout
    private lateinit var payStatusView: ConstraintLayout
    private lateinit var sumText: TextView
    private lateinit var payProgressBar: ProgressBar
    private lateinit var sumTitle: TextView
    private lateinit var payStatusIcon: ImageView
    private lateinit var payStatusText: TextView
    private lateinit var payStatusHintText: TextView
    private lateinit var payStatusIconBg: View

    /**
     * Follows the same injection path as the history list: inject(this) fills presenter before it
     * is returned to Moxy.
     */
    @ProvidePresenter
    fun providePresenter(): PaymentHistoryQrCodePresenter {
        val provider = (requireActivity().applicationContext as IDependencyProvider).dependencyProvider as PaymentHistoryDependencyProvider
        provider.paymentHistoryComponent.inject(this)

        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All views are bound first, because setData at the end of this method may lead the
        // presenter to call the state methods that use them.
        payCloseButton = view.findViewById(R.id.payCloseButton)
        qrCodeView = view.findViewById(R.id.qrCodeView)
        payStatusView = view.findViewById(R.id.payStatusView)
        sumText = view.findViewById(R.id.sumText)
        payProgressBar = view.findViewById(R.id.payProgressBar)
        sumTitle = view.findViewById(R.id.sumTitle)
        payStatusIcon = view.findViewById(R.id.payStatusIcon)
        payStatusText = view.findViewById(R.id.payStatusText)
        payStatusIconBg = view.findViewById(R.id.payStatusIconBg)
        payStatusHintText = view.findViewById(R.id.payStatusHintText)

        view.setBackgroundColor(requireContext().getAttrColorId(R.attr.bg_white))
        setTitle(R.string.atol_refund_title)
        sumTitle.setText(R.string.pay_flow_card_refund_sum)
        payCloseButton.setOnClickListener {
            dismiss()
        }
        qrCodeView.viewGone()
        payStatusView.viewVisible()
        arguments?.let {
            // On API levels above TIRAMISU the typed getSerializable is used, otherwise the
            // untyped one with a safe cast; a missing or mistyped entry gives null.
            val vm = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PAYMENT_OPERATION, PaymentHistoryItemVM::class.java)
            } else {
                it.getSerializable(PAYMENT_OPERATION) as? PaymentHistoryItemVM
            } as? PaymentHistoryItemVM
            // A missing or non-BigDecimal sum becomes BigDecimal.ZERO.
            val cashSum = (if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(CASH_SUM, BigDecimal::class.java)
            } else {
                it.getSerializable(CASH_SUM) as? BigDecimal
            } as? BigDecimal) ?: BigDecimal.ZERO
            val cardSum = (if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(CARD_SUM, BigDecimal::class.java)
            } else {
                it.getSerializable(CARD_SUM) as? BigDecimal
            } as? BigDecimal) ?: BigDecimal.ZERO
            // When absent, the comment becomes an empty string and the cancellation flag false,
            // while emailOrPhone may stay null.
            val comment = it.getString(COMMENT) ?: ""
            val cancellation = it.getBoolean(CANCELLATION)
            val emailOrPhone = it.getString(EMAIL_OR_PHONE)

            // The operation is required, and the non-null assertion throws when it is missing.
            presenter.setData(vm!!, cashSum, cardSum, comment, selectedItems, cancellation, emailOrPhone)
        }
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    /**
     * removeBackStack runs before super.dismiss, so the earlier refund screens are removed as this
     * one closes. The list refresh is skipped when the host is not a PaymentHistoryActivity.
     */
    override fun dismiss() {
        removeBackStack()
        (requireActivity() as? PaymentHistoryActivity)?.forceUpdateList()
        super.dismiss()
    }

    /**
     * Each earlier screen is found by a tag equal to its class name, the tag
     * PaymentHistoryRefundFragment uses when it shows the comment screen. Screens that are not
     * found are skipped, and each removal is its own commit, which the fragment manager applies
     * asynchronously.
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

    override fun setSum(sum: String) {
        sumText.text = sum
    }

    /**
     * Unlike dismiss, this ends the whole activity and skips the back-stack cleanup and the list
     * refresh.
     */
    override fun close() {
        requireActivity().finish()
    }

    /**
     * Shows again every status view that the progress state hid. The hint shows message when it is
     * non-empty; otherwise code is read as a string resource id and its text is shown.
     */
    override fun showErrorState(message: String, code: Int) {
        qrCodeView.viewGone()
        payStatusView.viewVisible()
        payProgressBar.viewGone()
        payStatusIcon.viewVisible()
        payStatusIconBg.viewVisible()
        payStatusText.viewVisible()
        payStatusText.setText(R.string.error)
        payStatusHintText.viewVisible()
        payStatusHintText.text = if (message.isNotEmpty()) message else getText(code)
        payCloseButton.viewVisible()
        setIcon(R.drawable.ic_close_56dp, true)
    }

    /**
     * Besides the status, the sum title switches to the refund label, and setIcon then paints a
     * check on a green circle.
     */
    override fun setSuccessState() {
        qrCodeView.viewGone()
        payStatusView.viewVisible()
        payProgressBar.viewGone()
        payStatusIcon.viewVisible()
        payStatusIconBg.viewVisible()
        sumTitle.setText(R.string.atol_pay_refund)
        payStatusText.viewVisible()
        payStatusText.setText(R.string.atol_pay_refund_success)
        payStatusHintText.viewVisible()
        payStatusHintText.setText(R.string.atol_pay_kassa_hint_success)
        payCloseButton.viewVisible()
        setIcon(R.drawable.ic_check_56dp, false)
    }

    /**
     * Icon and circle are made invisible rather than gone while the progress bar shows, and the
     * hint and close button stay removed until a result state is set.
     */
    override fun setProgressState() {
        qrCodeView.viewGone()
        payStatusView.viewVisible()
        payProgressBar.viewVisible()
        payStatusIcon.viewInvisible()
        payStatusIconBg.viewInvisible()
        payStatusText.viewVisible()
        payStatusText.setText(R.string.atol_pay_progress)
        payStatusHintText.viewGone()
        payCloseButton.viewGone()
    }

    /**
     * Also hides the progress bar. The icon is tinted white over the circle_red background, which
     * is re-tinted to the error color when error is true and to green otherwise, so the drawables'
     * own colors never show.
     */
    private fun setIcon(icon: Int, error: Boolean) {
        payStatusIcon.viewVisible()
        payStatusIconBg.viewVisible()
        payProgressBar.viewGone()

        ContextCompat.getDrawable(requireContext(), icon)?.apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                requireContext().getAttrColorId(R.attr.white),
                BlendModeCompat.SRC_ATOP
            )
            payStatusIcon.setImageDrawable(this)
        }
        ContextCompat.getDrawable(requireContext(), R.drawable.circle_red)?.apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                requireContext().getAttrColorId(if (error) R.attr.error else R.attr.green),
                BlendModeCompat.SRC_ATOP
            )
            payStatusIconBg.background = this
        }
    }

}
