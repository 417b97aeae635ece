/*
 * Runs the screen for connecting a new cash register: it collects a phone number, a partner code
 * and an activation code, and shows the presenter's verdict on each. Text watchers tell the
 * presenter that a field was edited. Losing focus, or pressing IME Done on the activation code,
 * sends the field's value for checking. The presenter answers through the view callbacks, which
 * set each field to default, success or error state and turn the toolbar's right button on or off.
 * Pressing that button submits all three values, and the presenter then picks which screen
 * replaces this one in registration_fragment_container.
 */
package ru.altevel.auth.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.core.registration.extension.applyPhoneMaskFilter
import ru.altevel.auth.R
import ru.altevel.auth.databinding.RegistrationFragmentNewKassaContentBinding
import ru.altevel.auth.di.registration.RegistrationDependencyProvider
import ru.altevel.auth.domain.model.DeviceRegistration
import ru.altevel.auth.presentation.contract.RegistrationNewKassaView
import ru.altevel.auth.presentation.presenter.RegistrationNewKassaPresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.utils.InputTextWatcher
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.applyIgnoreWhiteSpaceFilter
import ru.altevel.base.utils.hideSoftKeyBoard

class RegistrationNewKassaFragment : BaseFragment(), RegistrationNewKassaView {
    private lateinit var binding: RegistrationFragmentNewKassaContentBinding

    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    @InjectPresenter
    @Inject
    lateinit var presenter: RegistrationNewKassaPresenter

    @ProvidePresenter
    fun providePresenter(): RegistrationNewKassaPresenter {
        (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
                .run { RegistrationDependencyProvider::class.java.cast(this) }
                .getRegistrationComponent()
                .inject(this)
        return presenter
    }

    override val contentLayout: Int
        get() = R.layout.registration_fragment_new_kassa_content

    /**
     * The binding is lateinit and is assigned only here, so the views can be reached only after
     * the base class has called inflateView.
     */
    override fun inflateView(view: View): View = super.inflateView(view).apply {
        binding = RegistrationFragmentNewKassaContentBinding.bind(this)
    }

    override fun getStyle() = Style.TOOLBAR

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.welcome_screen_activation)
        // The title is set first and the edit fields are wired after it; setUpEditFields starts
        // with its own injection check.
        setUpEditFields()
    }

    override fun setupLeftButton() {
        //nop
    }

    override fun setupRightButton() {
        // Connect starts disabled, and enableDoneButton is the only callback that turns it on.
        getRightButton()?.isEnabled = false
        getRightButton()?.setText(R.string.action_btn_connect)
    }

    override fun onLeftActionBtnClick() {
        presenter.closeFlow()
    }

    override fun onRightActionBtnClick() {
        // Sends the fields' current text as it stands, whether or not the focus-loss checks have
        // run or passed.
        presenter.addNewKassa(
                phone = binding.editTextPhone.text,
                code = binding.editTextCode.text,
                activationCode = binding.editTextActivationCode.text
        )
    }

    /**
     * All three fields are wired the same way: a text watcher reports edits, focus loss reports
     * the value for validation, and an input filter limits what can be typed.
     */
    private fun setUpEditFields() {
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::buildInfoProvider.isInitialized) presenter.let { providePresenter(); presenter = it }
        // isKirgizia chooses how the phone field is set up, so buildInfoProvider must already be
        // injected by the check above.
        binding.editTextPhone.setup(buildInfoProvider.isKirgizia)
        binding.editTextPhone.apply {
            addTextChangedListener(InputTextWatcher {
                presenter.notifyPhoneChanged()
            })
            // The phone is checked only when it loses focus, and the current activation code is
            // sent along with it.
            setOnFocusChangeAction { hasFocus ->
                if (hasFocus.not()) {
                    presenter.onPhoneChanged(
                            phone = this.text,
                            activationCode = binding.editTextActivationCode.text
                    )
                }
            }
            // If the argument or key is missing, this gives an empty string, as does newInstance()
            // called with no phone. Only a non-blank preset phone takes focus and opens the
            // keyboard.
            val phoneString = arguments?.getString(ACTIVATION_PHONE) ?: ""
            text = phoneString
            if (phoneString.isNotBlank()) binding.editTextPhone.requestFocusWithKeyboard()
            this.getEditText().applyPhoneMaskFilter()
        }

        binding.editTextCode.apply {
            setOnFocusChangeAction { hasFocus ->
                if (hasFocus.not()) {
                    presenter.onPartnerCodeChanged(binding.editTextCode.text)
                }
            }
            addTextChangedListener(InputTextWatcher {
                presenter.notifyPartnerCodeChanged()
            })
            // The whitespace filter keeps spaces out of the partner code as it is typed.
            getEditText().applyIgnoreWhiteSpaceFilter()
        }

        binding.editTextActivationCode.apply {
            // On Done, the value is validated, the keyboard is hidden and focus moves to the root
            // layout. Returning true consumes the action, while any other action returns false and
            // gets the default handling. Moving focus away can also fire the focus listener below,
            // so the same value may be reported twice.
            addOnEditorActionListener { v, actionId, _ ->
                return@addOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onActivationCodeChanged()
                    hideSoftKeyBoard(v)
                    binding.newKassaRootLayout.requestFocus()
                    true
                } else
                    false
            }
            setOnFocusChangeAction { hasFocus ->
                if (hasFocus.not()) {
                    onActivationCodeChanged()
                }
            }
            addTextChangedListener(InputTextWatcher {
                presenter.notifyActivationCodeChanged()
            })
            getEditText().applyIgnoreWhiteSpaceFilter()
        }
    }

    private fun onActivationCodeChanged() {
        presenter.onActivationCodeChanged(
                activationCode = binding.editTextActivationCode.text
        )
    }

    /**
     * The keyboard is hidden while the view still exists, before the base class tears it down.
     */
    override fun onDestroyView() {
        hideSoftKeyBoard(view)
        super.onDestroyView()
    }

    //region solve validation indicators
    override fun phoneIsOk() {
        setEditTextOK(binding.editTextPhone)
    }

    override fun phoneWrongFormat() {
        binding.editTextPhone.changeState(
                QaslFloatingEditText.State.ErrorState(
                        getString(R.string.activation_new_kassa_phone_wrong_format)
                )
        )
    }

    /**
     * Unlike the other errors, an unknown phone also hides the keyboard and opens a dialog that
     * leads to full registration.
     */
    override fun phoneNotFound() {
        binding.editTextPhone.changeState(
                QaslFloatingEditText.State.ErrorState(
                        getString(R.string.activation_new_kassa_phone_not_found)
                )
        )
        hideSoftKeyBoard(view)
        showSnackBar()
    }

    private fun showSnackBar() {
        // The OK action reads the phone text at the moment it is clicked and passes it to
        // gotoRegistration.
        QaslInfoDialog.Builder(requireContext())
                .title(R.string.error)
                .text(R.string.registration_phone_not_found_snack)
                .okButtonText(R.string.registration_form_register)
                .okButtonClick { presenter.gotoRegistration(phone = binding.editTextPhone.text) }
                .cancelButtonText(R.string.cancel)
                .build()
                .show()
    }

    override fun codeIsOk() {
        setEditTextOK(binding.editTextCode)
    }

    override fun codeNotFound() {
        binding.editTextCode.changeState(
                QaslFloatingEditText.State.ErrorState(
                        getString(R.string.activation_new_kassa_code_not_found)
                )
        )
    }

    /**
     * The clear callbacks reset only a field's indicator to its default state; the field's text is
     * left unchanged.
     */
    override fun clearPartnerCode() {
        binding.editTextCode.changeState(QaslFloatingEditText.State.DefaultState)
    }

    override fun clearActivationCode() {
        binding.editTextActivationCode.changeState(QaslFloatingEditText.State.DefaultState)
    }

    override fun clearPhone() {
        binding.editTextPhone.changeState(QaslFloatingEditText.State.DefaultState)
    }

    override fun activationCodeIsOk() {
        setEditTextOK(binding.editTextActivationCode)
    }

    override fun activationCodeNotFound() {
        binding.editTextActivationCode.changeState(
                QaslFloatingEditText.State.ErrorState(
                        getString(R.string.activation_new_kassa_invalid_activation_code)
                )
        )
    }

    override fun activationCodeAlreadyIssued() {
        binding.editTextActivationCode.changeState(
                QaslFloatingEditText.State.ErrorState(
                        getString(R.string.activation_new_kassa_activation_code_already_issued)
                )
        )
    }

    private fun setEditTextOK(editText: QaslFloatingEditText) {
        editText.changeState(QaslFloatingEditText.State.SuccessState)
    }

    /**
     * Enabling also hides the keyboard, while disabling leaves the keyboard as it is.
     */
    override fun enableDoneButton() {
        getRightButton()?.isEnabled = true
        hideSoftKeyBoard(view)
    }

    override fun disableDoneButton() {
        getRightButton()?.isEnabled = false
    }

    override fun showPhoneDoesNotBelongToOwner() {
        val message = getString(R.string.registration_phone_owner_error)
        binding.editTextPhone.changeState(
                QaslFloatingEditText.State.ErrorState(message)
        )
    }

    override fun showLicenseCodeFromWrongTariff() {
        val message = getString(R.string.registration_licence_tariff_error)
        binding.editTextActivationCode.changeState(
                QaslFloatingEditText.State.ErrorState(message)
        )
    }

    override fun showDeviceTariffLimitExceeded() {
        val message = getString(R.string.registration_phone_tariff_error)
        binding.editTextPhone.changeState(
                QaslFloatingEditText.State.ErrorState(message)
        )
    }

    override fun showDeviceBusinessDoesNotMatchWithCompany() {
        val message = getString(R.string.registration_phone_business_error)
        binding.editTextPhone.changeState(
                QaslFloatingEditText.State.ErrorState(message)
        )
    }

    override fun phoneAlreadyExists() {
        val message = getString(R.string.registration_phone_already_used)
        binding.editTextPhone.changeState(
                QaslFloatingEditText.State.ErrorState(message)
        )
    }

    override fun partnerCodeNotMatches() {
        val message = getString(R.string.activation_new_kassa_code_not_matches)
        binding.editTextCode.changeState(
                QaslFloatingEditText.State.ErrorState(message)
        )
    }

    override fun activationCodeNotMatches() {
        val message = getString(R.string.activation_new_kassa_activation_code_not_matches)
        binding.editTextActivationCode.changeState(
                QaslFloatingEditText.State.ErrorState(message)
        )
    }
    //endregion

    override fun startWelcomeScreen() {
        // Each navigation callback replaces this fragment in the activity's container without
        // adding it to the back stack, so Back does not return to this screen.
        val registrationWelcome = RegistrationWelcomeFragment.newInstance()
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.registration_fragment_container, registrationWelcome)
                .commit()
    }

    override fun startRegistrationScreen(clearPhone: String) {
        val registrationFormFragment = RegistrationFormFragment.newInstance(clearPhone)
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.registration_fragment_container, registrationFormFragment)
                .commit()
    }

    override fun startDeviceRegistrationScreen(deviceRegistration: DeviceRegistration) {
        val activationCodeFragment = ActivationCodeFragment.newInstance(deviceRegistration)
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.registration_fragment_container, activationCodeFragment)
                .commit()
    }

    companion object {
        private const val ACTIVATION_PHONE = "activationPhone"

        /**
         * The phone is always stored, even when empty, under ACTIVATION_PHONE, and setUpEditFields
         * reads it back from there.
         */
        fun newInstance(phone: String = ""): RegistrationNewKassaFragment {
            return RegistrationNewKassaFragment().apply {
                arguments = Bundle().apply {
                    putString(ACTIVATION_PHONE, phone)
                }
            }
        }
    }

}
