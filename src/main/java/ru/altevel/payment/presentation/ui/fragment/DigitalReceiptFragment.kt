/*
 * Shows a dialog where the user picks where an electronic receipt is sent: a personal email, a
 * phone or a company email. On confirm it passes the entered values to DigitalReceiptPresenter.
 * The presenter comes from a component that the application's dependency provider builds for the
 * receipt Parcelable, which newInstance stores in the arguments. Three radio buttons and three
 * input fields are kept in step: focusing a field checks its radio, and checking a radio unchecks
 * the other two and focuses its field. Only the email choice enables the feedback-form switch. The
 * presenter drives the view back through the IDigitalReceiptFragment methods, which fill fields,
 * mark one choice active, show errors and close the dialog.
 */
package ru.altevel.payment.presentation.ui.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.setSubscriptionBlockedState
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.hideSoftKeyBoard
import ru.altevel.payment.R
import ru.altevel.payment.databinding.PayFlowElectronicReceiptBinding
import ru.altevel.payment.di.electronicreceipt.PaymentDigitalReceiptDependencyProvider
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.presentation.contract.IDigitalReceiptFragment
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter
import timber.log.Timber

class DigitalReceiptFragment : BaseFragmentDialogWithButtons(), IDigitalReceiptFragment {

    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    @Inject
    @InjectPresenter
    lateinit var presenter: DigitalReceiptPresenter

    /**
     * Moxy calls this only when it has no stored presenter. It reads the receipt argument, builds
     * the component for it and injects this fragment, so the returned presenter is the freshly
     * injected field.
     */
    @Suppress("DEPRECATION")
    @ProvidePresenter
    fun providePresenter(): DigitalReceiptPresenter {
        // Throws ClassCastException if the application's provider is not a
        // PaymentDigitalReceiptDependencyProvider.
        val provider = PaymentDigitalReceiptDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
        val receipt = arguments?.let {
            // The typed getParcelable overload is used only above API 33
            if (Build.VERSION.SDK_INT > 33) {
                it.getParcelable("RECEIPT", ElectronicReceiptVM::class.java)
            } else {
                it.getParcelable<Parcelable>("RECEIPT") as? ElectronicReceiptVM
            }
        }
        // The receipt!! call throws NullPointerException when the arguments lack RECEIPT or hold
        // another type, so the fragment has to be created through newInstance.
        provider
            .getPaymentDigitalReceiptComponent(receipt!!)
            .inject(this)
        return presenter
    }

    /**
     * Releases the component built in providePresenter, reaching the provider through the same
     * cast.
     */
    override fun releaseComponent() {
        PaymentDigitalReceiptDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .releasePaymentDigitalReceiptComponent()
    }

    private lateinit var binding: PayFlowElectronicReceiptBinding

    @LayoutRes
    override val contentLayout: Int = R.layout.pay_flow_electronic_receipt

    /**
     * The binding is created from the inflated content, so binding must not be used before
     * inflateView runs.
     */
    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = PayFlowElectronicReceiptBinding.bind(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::buildInfoProvider.isInitialized) presenter.let { providePresenter(); presenter = it }
        setTitle(R.string.electronic_receipt_contacts)
        setTitleTextColor(requireContext().getAttrColorRes(R.attr.base_00))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.bg_white))
        with(binding) {
            val emailInput = emailText.textInputEditText
            val phoneInput = phoneText.textInputEditText
            val companyEmailInput = companyEmailText.textInputEditText
            phoneText.setup(buildInfoProvider.isKirgizia)
            phoneInput.inputType = InputType.TYPE_CLASS_PHONE
            emailInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            companyEmailInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // The focus listeners act only when a field gains focus; losing focus changes nothing.
            val onEmailFocusListener = View.OnFocusChangeListener { _, hasFocus ->
                onFocusChanged(hasFocus, emailRadio)
            }
            val onPhoneFocusListener = View.OnFocusChangeListener { _, hasFocus ->
                onFocusChanged(hasFocus, phoneRadio)
            }
            val onCompanyEmailFocusListener = View.OnFocusChangeListener { _, hasFocus ->
                onFocusChanged(hasFocus, companyEmailRadio)
            }
            // Checking the email radio enables and checks the feedback switch, while the phone and
            // company-email radios disable and uncheck it. Unchecking a radio calls its listener
            // with false, which does nothing.
            val onEmailRadioListener = CompoundButton.OnCheckedChangeListener { _, checked ->
                onCheckedChanged(checked, emailRadio, emailText)
                if (checked) {
                    setSendFeedbackEnabledAndChecked(true)
                }
            }
            val onPhoneRadioListener = CompoundButton.OnCheckedChangeListener { _, checked ->
                onCheckedChanged(checked, phoneRadio, phoneText)
                if (checked) {
                    setSendFeedbackEnabledAndChecked(false)
                }
            }
            val onCompanyEmailRadioListener = CompoundButton.OnCheckedChangeListener { _, checked ->
                onCheckedChanged(checked, companyEmailRadio, companyEmailText)
                if (checked) {
                    setSendFeedbackEnabledAndChecked(false)
                }
            }
            emailInput.onFocusChangeListener = onEmailFocusListener
            phoneInput.onFocusChangeListener = onPhoneFocusListener
            companyEmailInput.onFocusChangeListener = onCompanyEmailFocusListener
            emailRadio.setOnCheckedChangeListener(onEmailRadioListener)
            phoneRadio.setOnCheckedChangeListener(onPhoneRadioListener)
            companyEmailRadio.setOnCheckedChangeListener(onCompanyEmailRadioListener)
        }
    }

    /**
     * Null or disabled fields are skipped, so a locked company email never takes focus. The
     * keyboard request is posted to run after the current view work, and any exception it throws
     * is logged instead of crashing.
     */
    private fun editTextRequestFocus(editText: QaslFloatingEditText?) {
        if (editText?.isEnabled == true) {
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
     * Checking the radio fires its change listener unless it was already checked. Errors on all
     * three fields are cleared either way.
     */
    private fun onFocusChanged(hasFocus: Boolean, radioButton: RadioButton?) {
        if (hasFocus) {
            radioButton?.isChecked = true
            clearEditTextError()
        }
    }

    /**
     * Keeps the three radios mutually exclusive by hand. For example, checking phoneRadio unchecks
     * emailRadio and companyEmailRadio and hides the keyboard for their fields. It then focuses
     * phoneText if that field is not already focused. A radio checked by onFocusChanged skips the
     * focus request, because its field already has focus.
     */
    private fun onCheckedChanged(
        isChecked: Boolean,
        radioButton: RadioButton?,
        editText: QaslFloatingEditText?
    ) {
        if (isChecked) {
            binding.run {
                if (radioButton != emailRadio) {
                    emailRadio.isChecked = false
                    emailText.hideSoftKeyBoard()
                }
                if (radioButton != phoneRadio) {
                    phoneRadio.isChecked = false
                    phoneText.hideSoftKeyBoard()
                }
                if (radioButton != companyEmailRadio) {
                    companyEmailRadio.isChecked = false
                    companyEmailText.hideSoftKeyBoard()
                }
            }
            if (editText?.isFocused == false) {
                editTextRequestFocus(editText)
            }
        }
    }

    /**
     * Shows or hides all four company-email views together.
     */
    override fun showCompanyEmail(visible: Boolean) {
        binding.run {
            companyEmailText.setVisible(visible)
            companyTitle.setVisible(visible)
            companyEmailRadio.setVisible(visible)
            companyHintText.setVisible(visible)
        }
    }

    override fun setEmail(email: String) {
        binding.emailText.setText(email)
    }

    override fun setPhone(phone: String) {
        binding.phoneText.setText(phone)
    }

    /**
     * A non-empty email locks the field and shows the "unchanged" hint. An empty string leaves the
     * field editable with the default hint.
     */
    override fun setCompanyEmail(email: String) {
        binding.run {
            companyEmailText.setText(email)
            companyEmailText.isEnabled = email.isEmpty()
            companyHintText.setText(
                if (email.isEmpty()) {
                    R.string.company_email_text
                } else {
                    R.string.company_email_unchanged_text
                }
            )
        }
    }

    /**
     * These three methods mirror the radio listeners but call setSendFeedbackEnabledAndChecked
     * directly. That way the switch is set even when the radio was already checked and its
     * listener did not fire.
     */
    override fun setEmailActive() {
        binding.emailRadio.isChecked = true
        editTextRequestFocus(binding.emailText)
        setSendFeedbackEnabledAndChecked(true)
    }

    override fun setPhoneActive() {
        binding.phoneRadio.isChecked = true
        editTextRequestFocus(binding.phoneText)
        setSendFeedbackEnabledAndChecked(false)
    }

    override fun setCompanyEmailActive() {
        binding.companyEmailRadio.isChecked = true
        editTextRequestFocus(binding.companyEmailText)
        setSendFeedbackEnabledAndChecked(false)
    }

    override fun setupLeftButton() {
        setButtonText(leftButton, getString(R.string.action_btn_cancel))
        setButtonImgResId(leftButton, R.drawable.ic_close_56dp)
    }

    override fun setupRightButton() {
        setButtonText(rightButton, getString(R.string.action_btn_done))
        setButtonImgResId(rightButton, R.drawable.ic_check_56dp)
    }

    /**
     * Sends all three texts and all three radio states; the presenter decides which contact to
     * use.
     */
    override fun onRightActionBtnClick() {
        presenter.saveElectronicReceipt(
            binding.emailText.text,
            binding.phoneText.text,
            binding.companyEmailText.text,
            binding.emailRadio.isChecked,
            binding.phoneRadio.isChecked,
            binding.companyEmailRadio.isChecked,
            binding.sendFeedbackFormSwitch.run {
                // True only when the switch is both visible and checked. After
                // setSendFeedbackState hides the switch, a checked switch still reports false.
                visibility == View.VISIBLE && isChecked
            }
        )
    }

    override fun onLeftActionBtnClick() {
        close()
    }

    /**
     * The keyboard is hidden for every field before the back stack is popped, so none stays open
     * after the dialog closes.
     */
    override fun close() {
        binding.emailText.hideSoftKeyBoard()
        binding.phoneText.hideSoftKeyBoard()
        binding.companyEmailText.hideSoftKeyBoard()
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun setEmailError(@StringRes error: Int) {
        setEditTextError(error, binding.emailText)
    }

    override fun setPhoneError(@StringRes error: Int) {
        setEditTextError(error, binding.phoneText)
    }

    override fun setCompanyEmailError(@StringRes error: Int) {
        setEditTextError(error, binding.companyEmailText)
    }

    /**
     * Shows the blocked state on the feedback block and hides the switch. Hiding it also makes
     * setSendFeedbackEnabledAndChecked ignore later calls.
     */
    override fun setSendFeedbackState(disabled: SubscriptionStateModel.Disabled) {
        binding.sendFeedbackBlock.setSubscriptionBlockedState(disabled)
        binding.sendFeedbackFormSwitch.viewInvisible()
    }

    /**
     * Does nothing while the switch is not visible. Otherwise enabled and checked are set to the
     * same value.
     */
    override fun setSendFeedbackEnabledAndChecked(enabled: Boolean) {
        if (binding.sendFeedbackFormSwitch.visibility == View.VISIBLE) {
            binding.sendFeedbackFormSwitch.run {
                isEnabled = enabled
                isChecked = enabled
            }
        }
    }

    private fun clearEditTextError() {
        binding.run {
            emailText.setError("")
            phoneText.setError("")
            companyEmailText.setError("")
        }
    }

    /**
     * Clears every field first so only one error shows at a time, then ends the right button's
     * loading state.
     */
    private fun setEditTextError(@StringRes error: Int, editText: QaslFloatingEditText?) {
        clearEditTextError()
        editText?.run {
            setError(this@DigitalReceiptFragment.resources.getString(error), false)
        }
        rightButton.hideLoadingState()
    }

    companion object {
        /**
         * The only place in this code that stores the receipt under RECEIPT, which
         * providePresenter requires.
         */
        @JvmStatic
        fun newInstance(receipt: ElectronicReceiptVM): DigitalReceiptFragment {
            return DigitalReceiptFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("RECEIPT", receipt)
                }
            }
        }
    }
}
