/*
 * Registration form screen that collects a phone, email, partner code and activation code and
 * hands all checks and navigation to RegistrationFormPresenter. Typing in a field only calls the
 * presenter's notify method. The full value is sent on focus loss, and for the activation code
 * also on Done or when its 12th character is typed. The presenter answers through the
 * RegistrationFormView methods: set*Status paints each field, setRegistrationButtonEnabled toggles
 * the toolbar's right button, and the start* methods swap this form out of
 * registration_fragment_container. providePresenter must run before setUpEditFields, because it
 * injects buildInfoProvider, which the phone field reads.
 */
package ru.altevel.auth.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.core.registration.extension.applyPhoneMaskFilter
import ru.altevel.auth.R
import ru.altevel.auth.databinding.FragmentRegistrationFormContentBinding
import ru.altevel.auth.di.registration.RegistrationDependencyProvider
import ru.altevel.auth.domain.model.AccountRegistration
import ru.altevel.auth.domain.model.RegistrationDataStatus
import ru.altevel.auth.presentation.contract.RegistrationFormView
import ru.altevel.auth.presentation.presenter.RegistrationFormPresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.setNoUnderlineLinkSpan
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.utils.InputTextWatcher
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.applyIgnoreWhiteSpaceFilter
import ru.altevel.base.utils.hideSoftKeyBoard
import ru.altevel.base.utils.showSoftKeyBoard

/**
 * Экран регистрации
 * */
class RegistrationFormFragment : BaseFragment(), RegistrationFormView {

    /**
     * Filled only by the inject call in providePresenter; setUpEditFields reads its isKirgizia
     * flag to set up the phone field.
     */
    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    /**
     * Carries both annotations: injection creates the instance, providePresenter hands it to Moxy,
     * and Moxy's binder then writes its chosen instance back into this property.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RegistrationFormPresenter

    private lateinit var binding: FragmentRegistrationFormContentBinding

    @ProvidePresenter
    fun providePresenter(): RegistrationFormPresenter {
        // Fails with a ClassCastException if the application does not implement
        // IDependencyProvider or its provider is not a RegistrationDependencyProvider; the inject
        // call fills every @Inject field, including presenter, which is returned.
        RegistrationDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        ).getRegistrationComponent().inject(this)
        return presenter
    }

    override fun getStyle(): Style = Style.TOOLBAR

    @LayoutRes
    override val contentLayout: Int = R.layout.fragment_registration_form_content

    /**
     * The binding is attached to the view the base class inflated, so it is ready before
     * onViewCreated and every view callback below uses it.
     */
    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = FragmentRegistrationFormContentBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fields are wired after the title and terms, and the phone prefill in setUpEditFields may
        // move focus.
        setTitle(R.string.registration_title)
        setUpTerms()
        setUpEditFields()
    }

    /**
     * The left button gets no extra setup, yet onLeftActionBtnClick still closes the screen
     * through the presenter.
     */
    override fun setupLeftButton() {
        // no op
    }

    override fun setupRightButton() {
        // Registration stays disabled until the presenter calls
        // setRegistrationButtonEnabled(true).
        getRightButton()?.isEnabled = false
        getRightButton()?.setText(R.string.registration_form_register)
    }

    override fun onLeftActionBtnClick() {
        presenter.close()
    }

    override fun onRightActionBtnClick() {
        // Sends the raw text of all four fields; the presenter decides whether they are valid.
        presenter.registerAccount(
            email = binding.emailEditText.text,
            phone = binding.phoneEditText.text,
            promo = binding.codeEditText.text,
            licenseKey = binding.licenseEditText.text
        )
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is reopened only when the focused view is itself a QaslFloatingEditText,
        // and only after a 300 ms delay so the view is ready to receive it.
        view?.findFocus()?.let {
            if (it is QaslFloatingEditText) {
                it.postDelayed(
                    {
                        it.showSoftKeyBoard()
                    },
                    DELAYED_SHOW_KEYBOARD
                )
            }
        }
    }

    /**
     * Настройка полей ввода
     */
    private fun setUpEditFields() {
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::buildInfoProvider.isInitialized) presenter.let { providePresenter(); presenter = it }
        // Телефон
        binding.phoneEditText.setup(buildInfoProvider.isKirgizia)
        // The inner input of the phone widget, used below to take focus.
        val textInputEditText: EditText = binding.phoneEditText
            .findViewById(R.id.textInputEditText)

        binding.phoneEditText.apply {
            addTextChangedListener(
                InputTextWatcher {
                    // Each keystroke only notifies; the phone value itself is sent when the field
                    // loses focus.
                    presenter.notifyPhoneChanged()
                }
            )

            setOnFocusChangeAction {
                if (!it) {
                    presenter.onPhoneChanged(phone = text)
                }
            }

            // An empty string is used when arguments are missing or the key is absent, which
            // matches newInstance's default.
            val initialPhone = arguments?.getString(REGISTRATION_PHONE) ?: ""

            text = initialPhone
            // Focus moves into the phone input only when a prefilled phone came in, letting the
            // user continue editing it.
            if (initialPhone.isNotBlank()) {
                textInputEditText.requestFocus()
            }

            getEditText().applyPhoneMaskFilter()
        }

        // Email
        binding.emailEditText.apply {
            setOnFocusChangeAction {
                if (!it) {
                    // Reads the current email from the binding at the moment focus is lost.
                    presenter.onEmailChanged(email = binding.emailEditText.text)
                }
            }
            addTextChangedListener(
                InputTextWatcher {
                    presenter.notifyEmailChanged()
                }
            )
            // Applies the shared filter that ignores whitespace in the email input; the partner
            // code and activation code fields get the same filter.
            getEditText().applyIgnoreWhiteSpaceFilter()
        }

        // partnerGCode
        binding.codeEditText.apply {
            setOnFocusChangeAction {
                if (!it) {
                    presenter.onPartnerCodeChanged(partnerCode = binding.codeEditText.text)
                }
            }
            addTextChangedListener(
                InputTextWatcher {
                    presenter.notifyPartnerCodeChanged()
                }
            )
            getEditText().applyIgnoreWhiteSpaceFilter()
        }

        // license
        binding.licenseEditText.apply {
            addTextChangedListener(
                InputTextWatcher {
                    presenter.notifyActivationCodeChanged()
                    // код активации введён полностью
                    if (it.length == 12) {
                        onActivationCodeChanged()
                    }
                }
            )
            addOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done checks the code, closes the keyboard and moves focus to the root
                    // layout; returning true marks the action as handled.
                    onActivationCodeChanged()

                    hideSoftKeyBoard(v)
                    binding.registrationFormRootLayout.requestFocus()

                    true
                } else {
                    // Other IME actions are not handled here.
                    false
                }
            }
            setOnFocusChangeAction {
                if (!it) {
                    // Losing focus is the third trigger, so the presenter can receive the same
                    // code more than once.
                    onActivationCodeChanged()
                }
            }
            getEditText().applyIgnoreWhiteSpaceFilter()
        }
    }

    /**
     * Рассылка событий изменения кода активации
     */
    private fun onActivationCodeChanged() {
        // Shared by the 12-character watcher, the Done action and focus loss, so all three send
        // the same value.
        presenter.onActivationCodeChanged(activationCode = binding.licenseEditText.text)
    }

    /**
     * Настройка пользовательского соглашения
     */
    private fun setUpTerms() {
        binding.termsTextView.run {
            // Renders the HTML offer string as spanned text whose links use the accent2 theme
            // colour without underline.
            setNoUnderlineLinkSpan(
                text = HtmlCompat.fromHtml(getString(R.string.registration_form_offer), 0),
                color = context.getAttrColorId(R.attr.accent2)
            )
        }
    }

    override fun onDestroyView() {
        // The keyboard is closed while the view still exists, so it is not left open over the next
        // screen.
        hideSoftKeyBoard(view)
        super.onDestroyView()
    }

    override fun setPhoneStatus(status: RegistrationDataStatus) {
        binding.phoneEditText.apply {
            // The phone field is the only caller that passes ownerErrorId, so only it shows a
            // specific OWNER_ERROR message.
            setEditStatus(
                editText = this,
                status = status,
                alreadyUsedId = R.string.registration_phone_already_used,
                wrongId = R.string.registration_phone_wrong,
                ownerErrorId = R.string.registration_phone_owner_error
            )
        }
        // An already used phone also opens a dialog offering to connect this cash register to the
        // existing account.
        if (status == RegistrationDataStatus.ALREADY_USED) {
            hideSoftKeyBoard(view)

            showPhoneAlreadyExist()
        }
    }

    override fun setEmailStatus(status: RegistrationDataStatus) {
        binding.emailEditText.apply {
            // With no ownerErrorId, OWNER_ERROR on email shows ErrorState(null), an error with no
            // message.
            setEditStatus(
                editText = this,
                status = status,
                alreadyUsedId = R.string.registration_email_already_used,
                wrongId = R.string.registration_email_wrong
            )
        }
    }

    override fun setCodeStatus(status: RegistrationDataStatus) {
        binding.codeEditText.apply {
            // Only wrongId is given, so ALREADY_USED or OWNER_ERROR here show an error without
            // text.
            setEditStatus(
                editText = this,
                status = status,
                wrongId = R.string.registration_code_wrong
            )
        }
    }

    override fun setLicenseStatus(status: RegistrationDataStatus) {
        binding.licenseEditText.apply {
            setEditStatus(
                editText = this,
                status = status,
                alreadyUsedId = R.string.registration_licence_already_used,
                wrongId = R.string.registration_invalid_activation_code
            )
        }
    }

    override fun setRegistrationButtonEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            // Enabling hides the keyboard; disabling leaves it as it is.
            hideSoftKeyBoard(view)
        }

        getRightButton()?.isEnabled = isEnabled
    }

    private fun setEditStatus(
        editText: QaslFloatingEditText,
        status: RegistrationDataStatus,
        @StringRes alreadyUsedId: Int? = null,
        @StringRes wrongId: Int? = null,
        @StringRes ownerErrorId: Int? = null
    ) {
        // A status whose message id is null still yields an error state, just with a null message;
        // other status values fall to the no-op branch and leave the field unchanged.
        when (status) {
            RegistrationDataStatus.OK -> {
                editText.changeState(QaslFloatingEditText.State.SuccessState)
            }
            RegistrationDataStatus.UNKNOWN -> {
                editText.changeState(QaslFloatingEditText.State.DefaultState)
            }
            RegistrationDataStatus.ALREADY_USED -> {
                editText.changeState(
                    QaslFloatingEditText.State.ErrorState(alreadyUsedId?.let { getString(it) })
                )
            }
            RegistrationDataStatus.INVALID -> {
                editText.changeState(QaslFloatingEditText.State.ErrorState(wrongId?.let { getString(it) }))
            }
            RegistrationDataStatus.OWNER_ERROR -> {
                editText.changeState(QaslFloatingEditText.State.ErrorState(ownerErrorId?.let { getString(it) }))
            }
            else -> {
                // no-op
            }
        }
    }

    override fun showErrorNotification(@StringRes errorMessageId: Int) {
        // An error dialog whose only button is Close, with no extra action attached.
        QaslErrorDialog.Builder(requireContext())
            .text(errorMessageId)
            .cancelButtonText(R.string.close)
            .build()
            .show()
    }

    override fun startAccountRegistrationScreen(accountRegistration: AccountRegistration) {
        val activationCodeFragment = ActivationCodeFragment.newInstance(accountRegistration)
        // Replacing the fragment in registration_fragment_container removes this form; commit
        // throws if the activity state is already saved.
        requireActivity().supportFragmentManager.run {
            beginTransaction()
                .replace(R.id.registration_fragment_container, activationCodeFragment)
                .commit()
        }
    }

    override fun startWelcomeScreen() {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.registration_fragment_container,
                RegistrationWelcomeFragment.newInstance()
            )
            .commit()
    }

    override fun startActivationNewScreen(clearPhone: String) {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.registration_fragment_container,
                RegistrationNewKassaFragment.newInstance(clearPhone)
            )
            .commitAllowingStateLoss()
    }

    private fun showPhoneAlreadyExist() {
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.warning_title_dialog)
            .text(R.string.registration_connect_to_existing_account_another_cash_register)
            .okButtonText(R.string.registration_connect)
            .okButtonClick {
                // The phone text is read when OK is tapped, not when the dialog was opened.
                presenter.addToAccount(binding.phoneEditText.text)
            }
            .cancelButtonText(R.string.cancel)
            .build()
            .show()
    }

    companion object {
        /**
         * Argument key under which newInstance stores the phone that setUpEditFields reads.
         */
        private const val REGISTRATION_PHONE = "registrationPhone"

        /**
         * Delay in milliseconds before onResume reopens the keyboard.
         */
        private const val DELAYED_SHOW_KEYBOARD = 300L

        /**
         * Always stores the phone argument, even when it is the empty default.
         */
        fun newInstance(phone: String = ""): RegistrationFormFragment {
            val args = Bundle().apply {
                putString(REGISTRATION_PHONE, phone)
            }

            return RegistrationFormFragment().apply {
                arguments = args
            }
        }
    }
}
