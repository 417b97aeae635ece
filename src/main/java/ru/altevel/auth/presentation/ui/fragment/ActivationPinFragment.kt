/*
 * Runs a PIN entry screen on a calculator-style keypad. Typed digits are collected in a buffer
 * kept in step with the indicator view, and the whole code is passed to the presenter after each
 * change. The presenter answers through the view methods with navigation, an error animation,
 * dialogs or an update plank. The flow flag is read from the arguments in onViewCreated and
 * forwarded to the presenter. The binding is assigned only in inflateCalcView, so every member
 * that touches it relies on that call having happened.
 */
package ru.altevel.auth.presentation.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.auth.R
import ru.altevel.auth.databinding.FragmentEnterPinBinding
import ru.altevel.auth.di.auth.AuthDependencyProvider
import ru.altevel.auth.presentation.contract.ActivationPinView
import ru.altevel.auth.presentation.presenter.ActivationPinPresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.usecase.Updater
import ru.altevel.base.presentation.ui.dialogs.AppUpdateListener
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.fragments.BaseCalculatorFragment
import ru.altevel.base.presentation.ui.views.ActionListener
import ru.altevel.base.presentation.ui.views.WarningCaseType
import ru.altevel.base.presentation.ui.views.WarningPlank
import ru.altevel.base.utils.getNavigationDelegate
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.timber

class ActivationPinFragment : BaseCalculatorFragment(), ActivationPinView {

    private lateinit var binding: FragmentEnterPinBinding

    /**
     * The binder assigns this field, and providePresenter fills it through component injection
     * before returning it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ActivationPinPresenter

    @Inject
    lateinit var updater: Updater

    private var isActivationFlow = false
    private var warningPlank: WarningPlank? = null
    /**
     * The buffer's length matches the indicator's entered symbols because every append or removal
     * is done on both together.
     */
    private val passCodeBuilder = StringBuilder()

    /**
     * This listener is attached only by showPinCodeError, so it runs only after the
     * incorrect-input animation ends.
     */
    private val inputListener: ActionListener = object : ActionListener {
        override fun onEndJudgeAnimation() {
            try {
                binding.indicatorView.reset()
                // The buffer is cleared here rather than in showPinCodeError, so the wrong code
                // stays visible until the animation finishes. Removing the listener stops later
                // animations from resetting input.
                passCodeBuilder.setLength(0)
                binding.indicatorView.removeListener()
            } catch (ex: Exception) {
            }
        }

        // This is left empty because the code is already sent on every keystroke through
        // pinPadAction.
        override fun onCompleteInput(inputText: String) {}
    }

    override val showComma: Boolean = false

    override fun getCalcContentLayout(): Int {
        return R.layout.fragment_enter_pin
    }

    override fun inflateCalcView(view: View): View {
        val inflated = super.inflateCalcView(view)
        binding = FragmentEnterPinBinding.bind(inflated)
        return inflated
    }

    override fun onDigitClick(digit: Int) {
        // Input is capped at getPasswordCount. With a count of 4 and "1234" typed, a fifth digit
        // is ignored and the presenter is not called.
        if (passCodeBuilder.length < binding.indicatorView.getPasswordCount()) {
            passCodeBuilder.append(digit)
            binding.indicatorView.appendInputText(digit.toString())
            pinPadAction(passCodeBuilder.toString())
        }
    }

    override fun onDeleteClick() {
        // Deleting with an empty buffer does nothing and does not notify the presenter.
        if (passCodeBuilder.length > 0) {
            passCodeBuilder.setLength(passCodeBuilder.length - 1)
            binding.indicatorView.removeInputText()
            pinPadAction(passCodeBuilder.toString())
        }
    }

    override fun onCommaClick() {}

    override fun onLeftActionBtnClick() {}

    override val isCalculatorMode: Boolean = false

    @ProvidePresenter
    fun providePresenter(): ActivationPinPresenter? {
        val dependencyProvider =
            requireActivity().applicationContext as IDependencyProvider
        (dependencyProvider.getDependencyProvider() as AuthDependencyProvider)
            .getAuthComponent()
            .inject(this)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.enter_pin_code)
        hideBackButton()
        // Clearing here means a recreated view starts with an empty code and indicator.
        resetValues()

        binding.cloudOverlay.setOnClickListener(View.OnClickListener { v: View? ->
            presenter.onCloudClick()
        })

        // If the arguments or the key are missing, the flag defaults to false.
        isActivationFlow =
            arguments?.getBoolean(BUNDLE_ACTIVATION_FLOW) ?: false
        presenter.onFlowChanged(isActivationFlow)

        val s = resources.getString(R.string.pin_hint_hello)
        binding.contentMessageTextView.text = s
    }

    override fun setPinApiLabel(text: String) {}

    override fun buildPlankAppUpdate(version: String, url: String) {
        // The version replaces the format specifier in update_subscription. The URL and updater go
        // to the listener that handles the plank's action.
        warningPlank = WarningPlank.builder(
            activity as AppCompatActivity,
            WarningCaseType.UPDATE
        )
            .title(
                String.format(
                    getString(R.string.update_subscription),
                    version
                )
            )
            .text(getString(R.string.update_subscription_button))
            .listener(AppUpdateListener(requireContext(), url, uiProvider, updater))
            .build()
        timber().i("Will buildPlankAppUpdate")
    }

    override fun showCloudView() {
        // If no installed app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(CLOUD_URL)
            )
        )
    }

    override fun hideCloudView() {
    }

    override fun gotoLoadScreen() {
        getNavigationDelegate()
            ?.replaceOrSetContentFragment(ActivationLoadFragment.newInstance(), false, false)
    }

    override fun showStartView() {
        gotoActivity(
            Intent(
                activity,
                uiProvider.getStartActivityClass()
            )
        )
    }

    override fun showOpenShiftView(isTransport: Boolean) {
        // Opening a shift passes false to the route or shift activity factory, while
        // showCloseShiftView passes true.
        gotoActivity(if (isTransport) uiProvider.getRouteActivity(false) else uiProvider.getShiftActivity(
            false
        ))
    }

    override fun showCloseShiftView(isTransport: Boolean) {
        gotoActivity(if (isTransport) uiProvider.getRouteActivity(true) else uiProvider.getShiftActivity(
            true
        ))
    }

    private fun gotoActivity(intent: Intent) {
        // setFlags replaces any flags already on the intent with NEW_TASK alone. Finishing the
        // host activity afterwards keeps the PIN screen out of the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        if (activity != null) {
            requireActivity().finish()
        }
    }

    /**
     * The progress bar is hidden and the message shown at once, while the buffer is reset later by
     * inputListener.
     */
    override fun showPinCodeError(messageId: Int) {
        binding.contentMessageTextView.text = resources.getString(messageId)
        setVisible(binding.pinPadProgressBar, false)
        binding.indicatorView.setListener(inputListener)
        binding.indicatorView.incorrectAnimation()
    }

    override fun showProgress(show: Boolean) {
        setVisible(binding.pinPadProgressBar, show)
    }

    override fun showBlockedTokenDialog(tokenStatusText: String) {
        // Posting to the main looper builds the dialog on the main thread whatever thread calls
        // this. The dialog runs later, so requireContext throws if the fragment is detached by
        // then.
        Handler(Looper.getMainLooper()).post {
            QaslErrorDialog.Builder(requireContext())
                .title(R.string.account_blocked_title)
                .text(tokenStatusText)
                .cancelButtonText(R.string.close)
                .analyticsEvent {
                    SigmaAnalytics.userErrorEvent(
                        "TOKEN_BLOCKED"
                    )
                }
                .build()
                .show()
        }
    }

    override fun showOffline() {
        QaslInfoDialog.Builder(requireContext())
            .text(R.string.dialog_no_internet_info)
            .title(R.string.warning_title_dialog)
            .build()
            .show()
    }

    private fun pinPadAction(str: String) {
        // Each keystroke restores the greeting hint, replacing any error text left by
        // showPinCodeError.
        binding.contentMessageTextView.text = resources.getString(R.string.pin_hint_hello)
        presenter.onCodeChanges(str)
    }

    private fun resetValues() {
        binding.indicatorView.reset()
        passCodeBuilder.setLength(0)
    }

    companion object {

        private const val BUNDLE_ACTIVATION_FLOW =
            ("ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment.isActivationFlow")

        private const val CLOUD_URL =
            ("http://cloud.example/?utm_source=main_screen&utm_medium=cash_register&utm_campaign=promo")

        /**
         * Возвращает экземпляр фрагмента
         */
        fun newInstance(isActivationFlow: Boolean): ActivationPinFragment {
            // The analytics timer starts whenever an instance is created, not when the screen is
            // shown.
            SigmaAnalytics.logEventStart("DURATION_LAUNCH_FROM_PIN")
            val activationPinFragment =
                ActivationPinFragment()
            val args = Bundle()
            // This flag is read back in onViewCreated and passed to presenter.onFlowChanged.
            args.putBoolean(BUNDLE_ACTIVATION_FLOW, isActivationFlow)
            activationPinFragment.arguments = args
            return activationPinFragment
        }
    }
}
