/*
 * Shows the screen where the user types the activation code, for either a device registration or
 * an account registration passed in the fragment arguments. The fragment reads the registration
 * objects, hands them to ActivationCodePresenter and turns on the resend button. After that, the
 * presenter drives the screen through the ActivationCodeView callbacks: the countdown, errors and
 * the pin pad progress bar. The same callbacks move the flow on to the PIN, load or welcome
 * screen. Pin pad input goes back to the presenter through pinPadAction.
 */
package ru.altevel.auth.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.auth.R
import ru.altevel.auth.di.auth.AuthDependencyProvider
import ru.altevel.auth.domain.model.AccountRegistration
import ru.altevel.auth.domain.model.DeviceRegistration
import ru.altevel.auth.presentation.contract.ActivationCodeView
import ru.altevel.auth.presentation.presenter.ActivationCodePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.getNavigationDelegate

class ActivationCodeFragment : BaseActivationFragment(), ActivationCodeView {

    /**
     * Both modes get the same setup in setupViews; the value only records which registration
     * argument was found.
     */
    enum class ActivationCodeMode {
        DEVICE_REGISTRATION_MODE, ACCOUNT_REGISTRATION_MODE
    }

    companion object {
        /**
         * Bundle keys for the two registration types. Which registration kind the screen handles
         * depends on which key is present.
         */
        private const val DEVICE_REGISTRATION =
            "ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment.deviceRegistration"
        private const val ACCOUNT_REGISTRATION =
            "ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment.accountRegistration"

        fun newInstance(deviceRegistration: DeviceRegistration): ActivationCodeFragment {
            val bundle = Bundle()
            bundle.putSerializable(DEVICE_REGISTRATION, deviceRegistration)
            return newInstance(bundle)
        }

        fun newInstance(accountRegistration: AccountRegistration): ActivationCodeFragment {
            val bundle = Bundle()
            bundle.putSerializable(ACCOUNT_REGISTRATION, accountRegistration)
            return newInstance(bundle)
        }

        /**
         * The overloads above put exactly one registration under its key. Callers of this overload
         * are responsible for the bundle content.
         */
        fun newInstance(args: Bundle): ActivationCodeFragment {
            val activationCodeFragment = ActivationCodeFragment()
            activationCodeFragment.arguments = args
            return activationCodeFragment
        }
    }

    /**
     * Dagger fills this field inside providePresenter, and the Moxy binder assigns it again
     * through bind.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ActivationCodePresenter

    @ProvidePresenter
    fun providePresenter(): ActivationCodePresenter {
        // Injection runs here rather than in a lifecycle callback, so Moxy gets an injected
        // presenter. The cast fails with ClassCastException if the application context is not an
        // IDependencyProvider or its provider is not an AuthDependencyProvider. requireActivity
        // also throws if the fragment is not attached.
        AuthDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        )
            .getAuthComponent()
            .inject(this)
        return presenter
    }

    private var deviceRegistration: DeviceRegistration? = null
    private var accountRegistration: AccountRegistration? = null

    @StringRes
    override fun getTitle(): Int {
        return R.string.activation_input_code_title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideBackButton()
        contentMessageTextView.setText(R.string.registration_content_message)

        if (arguments != null) {
            deviceRegistration = arguments?.let {
                // The typed getSerializable runs only above API 33. At 33 and below, the
                // deprecated call with a safe cast is used, so a value of the wrong type becomes
                // null instead of throwing.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        DEVICE_REGISTRATION,
                        DeviceRegistration::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(
                        DEVICE_REGISTRATION
                    ) as? DeviceRegistration
                }
            }
            // Both presenter fields are reassigned on every view creation. A missing key leaves
            // the matching field null.
            presenter.deviceRegistration = deviceRegistration
            accountRegistration = arguments?.let {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        ACCOUNT_REGISTRATION,
                        AccountRegistration::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(
                        ACCOUNT_REGISTRATION
                    ) as? AccountRegistration
                }
            }
            presenter.accountRegistration = accountRegistration
        }

        // If both registrations are present, account mode wins. If neither is present, setupViews
        // is not called and the resend button is left as the base class set it.
        if (accountRegistration != null) {
            setupViews(ActivationCodeMode.ACCOUNT_REGISTRATION_MODE)
        } else if (deviceRegistration != null) {
            setupViews(ActivationCodeMode.DEVICE_REGISTRATION_MODE)
        }
    }

    override fun startPinScreen() {
        // The screen is replaced without a back stack entry, so Back cannot return to code entry.
        // If no navigation delegate is found, the call does nothing.
        getNavigationDelegate()?.replaceOrSetContentFragment(
            fragment = ActivationPinFragment.newInstance(true),
            addToBackStack = false,
            setAnimation = false
        )
    }

    override fun startLoadScreen() {
        getNavigationDelegate()?.replaceOrSetContentFragment(
            fragment = ActivationLoadFragment.newInstance(),
            addToBackStack = false,
            setAnimation = false
        )
    }

    override fun showRegistrationError(@StringRes message: Int) {
        showErrorDialog(getString(message))
    }

    override fun showUnknownError(responseCode: Int) {
        showErrorDialog(getString(R.string.error_unknown, responseCode))
    }


    override fun updateAuthorizationHintMessage() {
        contentMessageTextView.setText(R.string.auth_hint_retry_message)
    }

    override fun updateWaitTime(timeLeft: Int) {
        // For timeLeft 42 the button reads the retry label followed by " (42)". At 0 the suffix is
        // overwritten, leaving just the label.
        getSendAgainButton().text = getString(R.string.retry_code_label) + " (" + timeLeft + ")"
        if (timeLeft == 0) {
            getSendAgainButton().text = getString(R.string.retry_code_label)
        }
    }

    override fun showDeviceCodeError() {
        contentMessageTextView.setText(R.string.wrong_code_from_sms)
        // This hides the progress bar that showProgress may have turned on, then plays the
        // indicator's wrong-code animation.
        pinPadProgressBar.setVisible(false)
        indicatorView.incorrectAnimation()
    }

    override fun showTooManyAttemptsDialog() {
        DynamicToast.makeWarning(
            requireContext(),
            getString(R.string.fragment_dialog_activation_too_many_attempts),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The body is intentionally empty, so calls from the presenter have no visible effect.
     */
    override fun setApiLabel(text: String) {
    }

    override fun onLeftActionBtnClick() {
        // NOP.
    }

    override fun setRequestCodeButtonEnabled(enabled: Boolean) {
        getSendAgainButton().isEnabled = enabled
    }

    override fun showProgress(show: Boolean) {
        pinPadProgressBar.setVisible(show)
    }

    override fun pinPadAction(str: String) {
        // Each key press restores the default message, which clears any wrong-code text before the
        // new input reaches the presenter.
        contentMessageTextView.setText(R.string.registration_content_message)
        presenter.onCodeChanges(str)
    }

    private fun setupViews(mode: ActivationCodeMode?) {
        when (mode) {
            ActivationCodeMode.DEVICE_REGISTRATION_MODE, ActivationCodeMode.ACCOUNT_REGISTRATION_MODE -> {
                // In both modes the resend action calls requestRegistrationCode on the presenter.
                setRepeatButton(isVisible = true) { requestAccountRegistrationCodeAgain() }
            }

            else -> {}
        }
    }

    override fun resetAuthCode() {
        resetValues()
    }

    override fun showDialogAnotherCashRegisterIsOnline(nameCashRegister: String) {
        // The cash register name is substituted into the dialog text with String.format. Yes
        // continues activation, and No returns to initialization.
        QaslErrorDialog.Builder(requireContext())
            .title(requireContext().getString(R.string.activation_cash_register_title))
            .text(String.format(requireContext().getString(R.string.activation_cash_register_contentText), nameCashRegister))
            .okButtonText(R.string.action_btn_yes)
            .cancelButtonText(R.string.action_btn_no)
            .okButtonClick { onActivationCashRegisterDialogOkClick() }
            .cancelButtonClick { onActivationCashRegisterDialogCancelClick() }
            .analyticsEvent {
                SigmaAnalytics.userErrorEvent("ALREADY_HAVE_ANOTHER_KASSA")
            }.build()
            .show()
    }

    private fun onActivationCashRegisterDialogOkClick() {
        // The presenter is told to start the activation request before it is told that the
        // positive choice was made.
        presenter.onStartRequestActivation()
        presenter.onActivationDialogPositiveClick()
    }

    private fun onActivationCashRegisterDialogCancelClick() {
        presenter.onStartInitializationScreen()
        presenter.onActivationDialogNegativeClick()
    }

    override fun startWelcomeScreen() {
        // This goes straight to the activity's fragment manager instead of the navigation
        // delegate. It needs registration_fragment_container in the hosting activity's layout.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.registration_fragment_container,
                RegistrationWelcomeFragment.newInstance()
            )
            .commit()
    }

    private fun requestAccountRegistrationCodeAgain() {
        presenter.requestRegistrationCode()
    }
}
