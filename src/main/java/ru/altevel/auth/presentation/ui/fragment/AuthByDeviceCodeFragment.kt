/*
 * Runs the device-code step of activation on top of the shared pin-pad layout, passing each input
 * change and dialog choice to AuthByDeviceCodePresenter. Moxy asks providePresenter, via the
 * generated binder, for the presenter; the DI component injects it at that point. The presenter
 * then drives this view through the AuthByDeviceCodeView callbacks: progress, inline or dialog
 * errors, and moving to the pin, load or welcome screen. An inline error replaces the content
 * message, hides the progress bar and plays the indicator's incorrect animation. The next
 * keystroke restores the default prompt before the presenter sees the code.
 */
package ru.altevel.auth.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.auth.R
import ru.altevel.auth.di.auth.AuthDependencyProvider
import ru.altevel.auth.presentation.contract.AuthByDeviceCodeView
import ru.altevel.auth.presentation.presenter.AuthByDeviceCodePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.getNavigationDelegate

class AuthByDeviceCodeFragment : BaseActivationFragment(), AuthByDeviceCodeView {

    /**
     * Both annotations sit on one field. The component fills it inside providePresenter, and
     * Moxy's binder later writes back the presenter instance it keeps for this view.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AuthByDeviceCodePresenter

    @ProvidePresenter
    fun providePresenter(): AuthByDeviceCodePresenter {
        // The application context must implement IDependencyProvider, and its provider must be an
        // AuthDependencyProvider, or these casts throw ClassCastException.
        val dependencyProvider =
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider

        (dependencyProvider as AuthDependencyProvider).getAuthComponent().inject(this)

        // Returns the field the component just injected, so the presenter Moxy stores is the one
        // built by the DI graph.
        return presenter
    }

    override fun getTitle(): Int {
        return R.string.activation_input_code_title
    }


    /**
     * The base class shows the left action as a back button, and here it returns to the
     * initialization screen through the presenter.
     */
    override fun onLeftActionBtnClick() = presenter.onStartInitializationScreen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, which sets the title and resets the indicator, so the screen opens
        // with the default device-code prompt.
        contentMessageTextView.setText(R.string.registration_content_message_device_code)
        setInfoButton(true) {
            presenter.onStartDeviceCodeInformationDialog()
        }
    }

    override fun startDeviceCodeInformationDialog() {
        QaslInfoDialog.Builder(requireContext())
                .title(R.string.registration_dialog_title_device_code)
                .text(R.string.registration_dialog_content_message_device_code)
                .build()
                .show()
    }

    override fun setupSelectedApi(selectedApi: String) {}

    override fun startPinScreen() {
        // If getNavigationDelegate returns null, the ?. call does nothing and the screen stays
        // put; the same holds for startLoadScreen.
        getNavigationDelegate()?.replaceOrSetContentFragment(ActivationPinFragment.newInstance(true),
                false,
                false)
    }

    override fun startLoadScreen() {
        getNavigationDelegate()?.replaceOrSetContentFragment(ActivationLoadFragment.newInstance(),
                false,
                false)
    }

    override fun showDeviceCodeError() {
        contentMessageTextView.setText(R.string.wrong_code_device)
        pinPadProgressBar.setVisible(false)
        indicatorView.incorrectAnimation()
    }


    /**
     * isDialog decides the form: a dialog leaves the on-screen message and indicator as they are,
     * while the inline path matches showDeviceCodeError but uses the given text.
     */
    override fun showRegistrationError(@StringRes message: Int, isDialog: Boolean) {
        if (isDialog) {
            showErrorDialog(getString(message))
        } else {
            contentMessageTextView.setText(message)
            pinPadProgressBar.setVisible(false)
            indicatorView.incorrectAnimation()
        }
    }

    override fun showUnknownError(responseCode: Int) {
        // The response code is formatted into the error_unknown string, so for example code 500
        // appears in the dialog text.
        showErrorDialog(getString(R.string.error_unknown, responseCode))
    }

    override fun showProgress(show: Boolean) {
        pinPadProgressBar.setVisible(show)
    }

    override fun showDialogAnotherCashRegisterIsOnline(nameCashRegister: String) {
        // Names the other online register and asks whether to continue; Yes goes on with
        // activation, No returns to initialization, and the dialog's analytics hook logs
        // ALREADY_HAVE_ANOTHER_KASSA.
        QaslErrorDialog.Builder(requireContext())
                .title(requireContext().getString(R.string.activation_cash_register_title))
                .text(String.format(requireContext().getString(R.string.activation_cash_register_contentText), nameCashRegister))
                .okButtonText(R.string.action_btn_yes)
                .cancelButtonText(R.string.action_btn_no)
                .okButtonClick(this::onActivationCashRegisterDialogOkClick)
                .cancelButtonClick(this::onActivationCashRegisterDialogCancelClick)
                .analyticsEvent {
                    SigmaAnalytics.userErrorEvent("ALREADY_HAVE_ANOTHER_KASSA")
                }
                .build().show()
    }

    override fun startWelcomeScreen() {
        val welcomeFragment = RegistrationWelcomeFragment.newInstance()
        // Skips the navigation delegate and replaces registration_fragment_container directly, so
        // the hosting activity's layout must contain that container.
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        ft.replace(R.id.registration_fragment_container, welcomeFragment).commit()
    }

    private fun onActivationCashRegisterDialogOkClick() {
        // Activation is requested first, and only then is the presenter told that the positive
        // button was chosen.
        presenter.onStartRequestActivation()
        presenter.onActivationDialogPositiveClick()
    }

    private fun onActivationCashRegisterDialogCancelClick() {
        presenter.onStartInitializationScreen()
        presenter.onActivationDialogNegativeClick()
    }

    override fun pinPadAction(input: String) {
        // Restoring the prompt on every change clears any earlier error text as soon as the user
        // edits the code.
        contentMessageTextView.setText(R.string.registration_content_message_device_code)
        presenter.onCodeChanges(input)
    }

    companion object {
        @JvmStatic
        fun newInstance() = AuthByDeviceCodeFragment()
    }

}
