/*
 * Shows a dialog that collects a refund comment and one receipt contact (personal email, phone or
 * company email) for a payment operation, then hands them to the presenter. The presenter either
 * reports field errors through the set*Error methods or opens the next refund screen through one
 * of the show*View methods. The operation, price and selected items travel in the arguments
 * written by newInstance. The three radio buttons are kept mutually exclusive by hand: focusing a
 * field checks its radio, and checking a radio unchecks the other two and focuses its field.
 * Everything here reads binding, so inflateView must have run first.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.hideSoftKeyBoard
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.FragmentPaymentsHistoryCommentBinding
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryDependencyProvider
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryCommentView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter
import timber.log.Timber

/**
 * Bundle keys written by newInstance and read back by onRightActionBtnClick and selectedItems.
 */
private const val PAYMENT_OPERATION: String = "payment_operation"
private const val PRICE: String = "price"
private const val ITEMS: String = "items"

class PaymentHistoryCommentFragment : BaseFragmentDialogWithButtons(), IPaymentHistoryCommentView {

    /**
     * Moxy obtains this presenter through providePresenter, and Dagger writes the same field there
     * during inject(this).
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: PaymentHistoryCommentPresenter

    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    @ProvidePresenter
    fun providePresenter(): PaymentHistoryCommentPresenter {
        // Casts the application's dependency provider to this module's provider type, which throws
        // ClassCastException if the app supplies another type; inject(this) fills presenter and
        // buildInfoProvider, and `.let { presenter }` returns that injected field instead of
        // inject's own result.
        return PaymentHistoryDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .paymentHistoryComponent
            .inject(this)
            .let { presenter }
    }

    override val contentLayout: Int = R.layout.fragment_payments_history_comment

    private lateinit var binding: FragmentPaymentsHistoryCommentBinding

    /**
     * binding is lateinit, so any read of it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun inflateView(view: View): View = super.inflateView(view)
        .also { binding = FragmentPaymentsHistoryCommentBinding.bind(it) }

    /**
     * Held in the arguments and passed unchanged to whichever refund screen opens next.
     */
    @Suppress("UNCHECKED_CAST")
    private val selectedItems get() = arguments?.getSerializable(ITEMS) as? List<OrderDetailItemVM> ?: mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::buildInfoProvider.isInitialized) presenter.let { providePresenter(); presenter = it }
        setFullTransparentBackground()
        setTitle(R.string.refund_comment_header)
        setTitleTextColor(requireContext().getAttrColorRes(R.attr.base_00))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.background1))

        // Each wrapper view holds its own inner EditText with the same id, so the lookup is made
        // inside each wrapper rather than on the whole layout.
        val emailEditText: EditText = binding.emailText.findViewById(R.id.textInputEditText)
        val phoneEditText: EditText = binding.phoneText.findViewById(R.id.textInputEditText)
        val companyEmailEditText: EditText = binding.companyEmailText.findViewById(R.id.textInputEditText)

        binding.phoneText.setup(buildInfoProvider.isKirgizia)

        phoneEditText.inputType = EditorInfo.TYPE_CLASS_PHONE
        emailEditText.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        companyEmailEditText.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        // Focusing a field checks its radio, which runs onCheckedChanged; because the field
        // already has focus, that call does not request focus again.
        emailEditText.onFocusChangeListener = View.OnFocusChangeListener { _, isFocused ->
            onFocusChanged(isFocused, binding.emailRadio)
        }

        phoneEditText.onFocusChangeListener = View.OnFocusChangeListener { _, isFocused ->
            onFocusChanged(isFocused, binding.phoneRadio)
        }

        companyEmailEditText.onFocusChangeListener = View.OnFocusChangeListener { _, isFocused ->
            onFocusChanged(isFocused, binding.companyEmailRadio)
        }

        // When a radio is unchecked by another radio's handler, this listener fires with isChecked
        // false and does nothing, so the handlers do not recurse.
        binding.emailRadio.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChanged(isChecked, binding.emailRadio, binding.emailText)
        }

        binding.phoneRadio.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChanged(isChecked, binding.phoneRadio, binding.phoneText)
        }

        binding.companyEmailRadio.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChanged(isChecked, binding.companyEmailRadio, binding.companyEmailText)
        }
    }

    override fun showDigitalReceipt(visible: Boolean) {
        binding.electronicallyView.setVisible(visible)
    }

    /**
     * Hiding the option also unchecks its radio, so a hidden company email can't be sent as the
     * chosen contact in onRightActionBtnClick.
     */
    override fun showCompanyEmail(visible: Boolean){
        with(binding) {
            companyTitle.setVisible(visible)
            companyEmailRadio.setVisible(visible)
            companyEmailText.setVisible(visible)
            companyHintText.setVisible(visible)
            if (!visible)
                companyEmailRadio.isChecked = false
        }
    }

    /**
     * A non-empty company email is shown read-only with the "unchanged" hint; an empty one is left
     * editable with the plain hint, e.g. "" gives an enabled field and company_email_text.
     */
    override fun setCompanyEmail(companyEmail: String) {
        with(binding) {
            companyEmailText.setText(companyEmail)
            companyEmailText.isEnabled = companyEmail.isEmpty()
            companyHintText.setText(if (companyEmail.isEmpty()) R.string.company_email_text else R.string.company_email_unchanged_text)
        }
    }

    override fun setCompanyEmailActive() {
        binding.companyEmailRadio.isChecked = true
    }

    override fun setupLeftButton() {
        leftButton.setImageRes(R.drawable.ic_back_56dp)
        leftButton.setText(R.string.action_btn_back)
    }

    override fun setupRightButton() {
        rightButton.setImageRes(R.drawable.ic_forward_56dp)
        rightButton.setText(R.string.action_btn_next)
    }

    override fun onLeftActionBtnClick() {
        hideSoftKeyBoard()
        dismiss()
    }

    /**
     * Does nothing when arguments is null; the `!!` on the operation and price expects both keys
     * to be present, as newInstance puts them. All three radio states and field texts go to the
     * presenter, which decides which one counts.
     */
    override fun onRightActionBtnClick() {
        arguments?.let {
            val paymentHistoryItemVM: PaymentHistoryItemVM? =
                it.getSerializable(PAYMENT_OPERATION) as? PaymentHistoryItemVM
            val price: BigDecimal? = it.getSerializable(PRICE) as? BigDecimal

            presenter.onNextClick(binding.companyEmailRadio.isChecked, binding.companyEmailText.text, binding.emailRadio.isChecked, binding.emailText.text, binding.phoneRadio.isChecked, binding.phoneText.text,
            paymentHistoryItemVM!!, price!!, binding.commentEditText.text)
        }
    }

    override fun hideLoadingAndKeyboard() {
        rightButton.hideLoadingState()
        hideSoftKeyBoard()
    }

    /**
     * Hides the keyboard from every input on the form, since any one of them may hold focus.
     */
    private fun hideSoftKeyBoard() {
        binding.commentEditText.hideSoftKeyBoard()
        binding.companyEmailText.hideSoftKeyBoard()
        binding.emailText.hideSoftKeyBoard()
        binding.phoneText.hideSoftKeyBoard()
    }

    /**
     * Each show*View method opens the next refund screen with the presenter's values plus
     * selectedItems from the arguments, and tags it with that fragment's class name.
     */
    override fun showFinalRefundView(itemVM: PaymentHistoryItemVM,
                                     cashSum: BigDecimal,
                                     cardSum: BigDecimal,
                                     comment: String,
                                     emailOrPhone: String?) {
        val fragment = PaymentHistoryFinalFragment.newInstance(itemVM, cashSum, cardSum, comment, selectedItems, false, emailOrPhone)
        fragment.show(requireFragmentManager(), PaymentHistoryFinalFragment::class.java.name)
    }

    override fun showInputCashRefundView(itemVM: PaymentHistoryItemVM,
                                         price: BigDecimal,
                                         comment: String,
                                         emailOrPhone: String?) {
        val fragment = PaymentHistoryCashInputFragment.newInstance(itemVM, price, comment, selectedItems, false, emailOrPhone)
        fragment.show(requireFragmentManager(), PaymentHistoryCashInputFragment::class.java.name)
    }

    override fun showSigmaPayRefundView(itemVM: PaymentHistoryItemVM,
                                        cashSum: BigDecimal,
                                        cardSum: BigDecimal,
                                        comment: String,
                                        emailOrPhone: String?) {
        val fragment = PaymentHistoryAtolPayFragment.newInstance(itemVM, cashSum, cardSum, comment, selectedItems, false, emailOrPhone)
        fragment.show(requireFragmentManager(), PaymentHistoryAtolPayFragment::class.java.name)
    }

    override fun showQrCodeRefundView(itemVM: PaymentHistoryItemVM,
                                      cashSum: BigDecimal,
                                      cardSum: BigDecimal,
                                      comment: String,
                                      emailOrPhone: String?) {
        val fragment = PaymentHistoryQrCodeFragment.newInstance(itemVM, cashSum, cardSum, comment, selectedItems, false, emailOrPhone)
        fragment.show(requireFragmentManager(), PaymentHistoryQrCodeFragment::class.java.name)
    }

    /**
     * A disabled field, such as a prefilled company email, is skipped. Plain focus is taken at
     * once, and the keyboard request is posted to run after the current message; any exception it
     * throws is logged instead of crashing.
     */
    private fun editTextRequestFocus(editText: QaslFloatingEditText?) {
        if (editText != null && editText.isEnabled) {
            editText.requestFocus()
            editText.post {
                try {
                    editText.requestFocusWithKeyboard()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Makes the three radios act as one group. For example, checking phoneRadio unchecks
     * emailRadio and companyEmailRadio, hides their keyboards, and focuses the phone field if it
     * is not focused yet. Unchecking a radio does nothing.
     */
    private fun onCheckedChanged(isChecked: Boolean, radioButton: RadioButton, editText: QaslFloatingEditText?) {
        if (isChecked) {
            if (radioButton != binding.emailRadio) {
                binding.emailText.hideSoftKeyBoard()
                binding.emailRadio.isChecked = false
            }
            if (radioButton != binding.phoneRadio) {
                binding.phoneText.hideSoftKeyBoard()
                binding.phoneRadio.isChecked = false
            }
            if (radioButton != binding.companyEmailRadio) {
                binding.companyEmailText.hideSoftKeyBoard()
                binding.companyEmailRadio.isChecked = false
            }
            if (editText != null && !editText.isFocused) {
                editTextRequestFocus(editText)
            }
        }
    }

    /**
     * Focus loss is ignored. Focus gain checks the matching radio and clears the errors on all
     * three contact fields.
     */
    private fun onFocusChanged(isFocused: Boolean, radioButton: RadioButton?) {
        when (isFocused) {
            true ->  {
                radioButton?.isChecked = true
                clearEditTextError()
            }
            else -> Unit
        }
    }

    /**
     * Setting an empty string removes whatever error text each field shows.
     */
    private fun clearEditTextError() {
        binding.emailText.setError("")
        binding.phoneText.setError("")
        binding.companyEmailText.setError("")
    }

    override fun setEmailError(error: Int) {
        setEditTextError(error, binding.emailText)
    }

    override fun setPhoneError(error: Int) {
        setEditTextError(error, binding.phoneText)
    }

    override fun setCompanyEmailError(error: Int) {
        setEditTextError(error, binding.companyEmailText)
    }

    /**
     * Only one contact error is shown at a time, because all three are cleared before this one is
     * set. The right button also leaves its loading state.
     */
    private fun setEditTextError(error: Int, editText: QaslFloatingEditText?){
        clearEditTextError()
        editText?.let {
            val errorText: String = resources.getString(error)
            it.setError(errorText, false)
        }
        rightButton.hideLoadingState()
    }

    companion object {
        @JvmStatic
        fun newInstance(vm: PaymentHistoryItemVM, price: BigDecimal, items: List<OrderDetailItemVM>): PaymentHistoryCommentFragment {
            val fragment = PaymentHistoryCommentFragment()
            val args = Bundle()
            args.putSerializable(PAYMENT_OPERATION, vm)
            args.putSerializable(PRICE, price)
            args.putSerializable(ITEMS, ArrayList(items))
            fragment.arguments = args
            return fragment
        }
    }
}
