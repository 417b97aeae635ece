/*
 * Shows a dialog where the cashier keys in the cash amount for a payment-history operation, then
 * hands the result to the next dialog. The payment data arrives through the argument bundle
 * written by newInstance and is given to the presenter in onViewCreated. Keypad digits, comma,
 * back, the fixed-amount buttons and the exact-sum button all go to the presenter. The presenter
 * drives the view back through updatePaymentSum, setBigText, setNextButtonEnabled, showError and
 * showCashDoneView. The order items in the arguments skip the presenter and are read again only
 * when the next dialog is built.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.views.CalculatorLayout
import ru.altevel.base.presentation.ui.views.HorizontalTwoTextsView
import ru.altevel.base.presentation.ui.views.SumResultView
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryDependencyProvider
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryCashInputView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter

/**
 * Bundle keys; newInstance writes them and onViewCreated and selectedItems read them back, so both
 * sides must use the same constants.
 */
private const val PRICE = "price"
private const val PAYMENT_OPERATION = "payment_operation"
private const val COMMENT = "comment"
private const val IS_CANCELLATION = "cancellation"
private const val EMAIL_OR_PHONE = "emailOrPhone"
private const val ITEMS = "items"

class PaymentHistoryCashInputFragment : BaseFragmentDialogWithButtons(),
    IPaymentHistoryCashInputView {

    companion object {

        @JvmStatic
        fun newInstance(
            vm: PaymentHistoryItemVM,
            price: BigDecimal,
            comment: String,
            items: List<OrderDetailItemVM>,
            isCancellation: Boolean,
            emailOrPhone: String?
        ) = PaymentHistoryCashInputFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PAYMENT_OPERATION, vm)
                putSerializable(PRICE, price)
                putString(COMMENT, comment)
                putString(EMAIL_OR_PHONE, emailOrPhone)
                putBoolean(IS_CANCELLATION, isCancellation)
                // putSerializable needs a Serializable, so the list is copied into an ArrayList,
                // which is one; the copy also keeps later changes to the caller's list out of the
                // stored arguments.
                putSerializable(ITEMS, ArrayList(items))
            }
        }
    }

    /**
     * Filled by the Dagger inject call inside providePresenter; Moxy then assigns the same
     * instance again through the generated binder.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentHistoryCashInputPresenter

    private lateinit var calculatorCashLayout: CalculatorLayout
    private lateinit var keepChangeButton: Button
    private lateinit var paymentDetailsView: SumResultView
    private lateinit var paymentInfoView: HorizontalTwoTextsView
    private lateinit var rub1000Button: Button
    private lateinit var rub100Button: Button
    private lateinit var rub5000Button: Button
    private lateinit var rub500Button: Button

    @Suppress("UNCHECKED_CAST")
    private val selectedItems get() = arguments?.getSerializable(ITEMS) as? List<OrderDetailItemVM> ?: arrayListOf()

    override val contentLayout = R.layout.fragment_pay_flow_cash_input

    @ProvidePresenter
    fun providePresenter(): PaymentHistoryCashInputPresenter =
        PaymentHistoryDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        ).run {
            // Injection must come before presenter is read on the next line, or the lateinit field
            // would throw because it is still uninitialized.
            paymentHistoryComponent.inject(this@PaymentHistoryCashInputFragment)
            presenter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All views are looked up before any setter below, since setBigText and bindControls use
        // these lateinit fields.
        calculatorCashLayout = view.findViewById(R.id.calculatorCashLayout)
        keepChangeButton = view.findViewById(R.id.keepChangeButton)
        paymentDetailsView = view.findViewById(R.id.paymentDetailsView)
        paymentInfoView = view.findViewById(R.id.paymentInfoView)
        rub1000Button = view.findViewById(R.id.rub1000Button)
        rub100Button = view.findViewById(R.id.rub100Button)
        rub5000Button = view.findViewById(R.id.rub5000Button)
        rub500Button = view.findViewById(R.id.rub500Button)

        setTitle(R.string.payment_history_cash_input_title)
        setTitleTextColor(requireContext().getAttrColorRes(R.attr.white))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.background3))
        // Shows "0" until the presenter pushes a value through setBigText.
        setBigText("0")
        bindControls()
        paymentDetailsView.setTitleRes(R.string.payment_history_cash_sum)
        val leftText = getString(R.string.payment_history_cash_sum_total)
        paymentInfoView.setLeftText(leftText)

        arguments?.let { bundle ->
            val itemVM = bundle.getSerializable(PAYMENT_OPERATION) as? PaymentHistoryItemVM
            val price = bundle.getSerializable(PRICE) as? BigDecimal
            val comment = bundle.getString(COMMENT)
            val emailOrPhone = bundle.getString(EMAIL_OR_PHONE)
            val isCancellation = bundle.getBoolean(IS_CANCELLATION)
            // newInstance always stores the operation, price and comment, so these assertions only
            // fail if the fragment is created another way; a missing value then throws
            // NullPointerException before the presenter is called.
            itemVM!!
            price!!
            comment!!
            presenter.setViewModel(itemVM, price, comment, isCancellation, emailOrPhone)
        }
    }

    /**
     * Routes every keypad and quick-sum control to the presenter, so the entered amount is kept
     * only in the presenter and not here.
     */
    private fun bindControls() {
        // Pin pad control codes: 0 - digit, 1 - comma, 2 - back
        calculatorCashLayout.setOnDigitClickListener { digit ->
            presenter.pinPadClick(0, digit)
        }
        // Back and comma pass 0 as the digit because only code 0 uses the second argument.
        calculatorCashLayout.setBackClickListener {
            presenter.pinPadClick(2, 0)
        }
        calculatorCashLayout.setCommaClickListener {
            presenter.pinPadClick(1, 0)
        }
        calculatorCashLayout.setDoneClickListener {
            // The keypad's done key takes the same path as the confirm button.
            onRightActionBtnClick()
        }
        keepChangeButton.setOnClickListener {
            presenter.onExactSumButtonClick()
        }
        rub100Button.setOnClickListener {
            presenter.onSumButtonClick(100)
        }
        rub500Button.setOnClickListener {
            presenter.onSumButtonClick(500)
        }
        rub1000Button.setOnClickListener {
            presenter.onSumButtonClick(1000)
        }
        rub5000Button.setOnClickListener {
            presenter.onSumButtonClick(5000)
        }
        // Labels are formatted from the same amounts passed to onSumButtonClick above, so each
        // button shows the value it adds.
        rub100Button.text = Money.create(BigDecimal(100)).format(true)
        rub500Button.text = Money.create(BigDecimal(500)).format(true)
        rub1000Button.text = Money.create(BigDecimal(1000)).format(true)
        rub5000Button.text = Money.create(BigDecimal(5000)).format(true)
    }

    override fun updatePaymentSum(sum: BigDecimal) {
        // Unlike the quick-sum labels, this call passes two flags to format.
        val text = Money(sum).format(true, true)
        paymentInfoView.setRightText(text)
    }

    override fun setBigText(text: String) {
        paymentDetailsView.setSumText(text)
    }

    override fun setupLeftButton() {
        setButtonText(leftButton, getString(R.string.action_btn_back))
        setButtonImgResId(leftButton, R.drawable.ic_back_56dp)
    }

    override fun setupRightButton() {
        setButtonText(rightButton, getString(R.string.action_btn_confirm))
        setButtonImgResId(rightButton, R.drawable.ic_forward_56dp)
        // Starts disabled; only the presenter turns it on through setNextButtonEnabled.
        rightButton.isEnabled = false
    }

    override fun onLeftActionBtnClick() {
        dismiss();
    }

    override fun onRightActionBtnClick() {
        // Clears the button's loading state before the presenter handles the click.
        rightButton.hideLoadingState()
        presenter.onClickNextButton()
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        rightButton.isEnabled = enabled
    }

    /**
     * Opens the next dialog with the split cash and card sums from the presenter, plus the order
     * items kept in this fragment's arguments.
     */
    override fun showCashDoneView(
        itemVM: PaymentHistoryItemVM,
        cashSum: BigDecimal,
        cardSum: BigDecimal,
        comment: String,
        isCancellation: Boolean,
        emailOrPhone: String?
    ) =
        when {
            // Operations read with ReaderType.SigmaPay go to PaymentHistoryAtolPayFragment; every
            // other reader type goes straight to PaymentHistoryFinalFragment. Both receive the
            // same arguments.
            itemVM.readerType == ReaderType.SigmaPay ->
                PaymentHistoryAtolPayFragment.newInstance(
                    itemVM,
                    cashSum,
                    cardSum,
                    comment,
                    selectedItems,
                    isCancellation,
                    emailOrPhone
                )
                    .show(
                        requireFragmentManager(),
                        PaymentHistoryAtolPayFragment::class.java.name
                    )
            else -> PaymentHistoryFinalFragment.newInstance(
                itemVM,
                cashSum,
                cardSum,
                comment,
                selectedItems,
                isCancellation,
                emailOrPhone
            )
                .show(requireFragmentManager(), PaymentHistoryFinalFragment::class.java.name)
        }

    override fun showError(textId: Int) {
        // Presenter errors arrive as string resource ids and are shown in a snackbar.
        showSnackBar(textId, true)
    }
}
