/*
 * Lets the user set receipt and report printing options. Each switch and the company email field
 * forward changes to SettingsPrintersPresenter, and the presenter sets their state back through
 * the ISettingsPrintersView setters. Moxy gets the presenter through providePresenter, which
 * injects the fragment and returns the injected instance. The binding is created in inflateView,
 * and it must exist before onViewCreated attaches the listeners and before any setter runs.
 * Subscription limits come in through the Disabled setters: they block single switches, block
 * three switches at once for shift reports, or disable the email field.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.InputTextWatcher
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsFrBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsPrintersView
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter
import timber.log.Timber

class SettingsPrintersFragment : BaseSettingsFragment(), ISettingsPrintersView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsPrintersPresenter

    private lateinit var binding: FragmentSettingsFrBinding

    override val contentLayout: Int = R.layout.fragment_settings_fr

    @ProvidePresenter
    fun providePresenter(): SettingsPrintersPresenter {
        // Fails with ClassCastException when the application does not provide a
        // SettingsDependencyProvider.
        val dependencyProvider = SettingsDependencyProvider::class.java
                .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
        // Fills the presenter field; Moxy keeps the instance returned below.
        dependencyProvider.settingsComponent.inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val v = super.inflateView(view)
        binding = FragmentSettingsFrBinding.bind(v)
        return v
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The field is enabled again on every view creation, so only a later
        // setCompanyEmailDisabledState call turns it off.
        binding.companyEmailText.setEnabled(true)
        // Each listener forwards the new value to its matching presenter handler; the fragment
        // keeps no copy of these states.
        binding.checkConnectionButton.setOnClickListener {
            presenter.printTestReceipt()
        }
        binding.terminalSlipSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onChangeTerminalSlipState(isChecked)
        }
        binding.terminalReportSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onChangeTerminalReportState(isChecked)
        }
        binding.shiftsReportSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onChangeShiftReportState(isChecked)
        }
        binding.correctionReportSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onChangeCorrectionReportState(isChecked)
        }
        binding.zeroSumsReportSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onChangeZeroSumsReportState(isChecked)
        }
        binding.refundCheckSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onChangeRefundCheckState(isChecked)
        }
        binding.paperCheckSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onChangePaperCheckState(isChecked)
        }
        // Whenever the watcher fires, the presenter receives the field's whole current text rather
        // than only the edited part.
        binding.companyEmailText.addTextChangedListener(InputTextWatcher {
            presenter.onCompanyEmailTextChanged(binding.companyEmailText.text)
        })
    }

    /**
     * String resource id of the screen title, supplied to the base settings fragment.
     */
    override val title: Int
        get() = R.string.settings_title_check_printers

    override fun clearCompanyEmailError() {
        binding.companyEmailText.setError("")
    }

    /**
     * Focus is taken at once, and the keyboard request is posted so it runs after the current UI
     * pass. Any exception from that request is only logged with Timber, so it cannot crash the
     * screen.
     */
    override fun requestFocusCompanyEmailError() {
        binding.companyEmailText.requestFocus()
        binding.companyEmailText.post {
            try {
                binding.companyEmailText.requestFocusWithKeyboard()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The error argument is a string resource id, resolved to text before it is shown on the
     * field.
     */
    override fun setCompanyEmailError(error: Int) {
        binding.companyEmailText.setError(resources.getString(error), false)
    }

    override fun setCompanyEmail(companyEmail: String) {
        binding.companyEmailText.text = companyEmail
    }

    /**
     * Always uses the DEFAULT toast type.
     */
    override fun showToast(messageId: Int) {
        super.showToast(messageId, ToastType.DEFAULT)
    }

    /**
     * Has the same effect as setPaperCheckSwitchToggle.
     */
    override fun setPaperCheckSwitch(enabled: Boolean) {
        binding.paperCheckSwitch.isChecked = enabled
    }

    override fun setRefundCheckSwitchToggle(enabled: Boolean) {
        binding.refundCheckSwitch.isChecked = enabled
    }

    override fun setShiftsReportSwitchToggle(toggled: Boolean) {
        binding.shiftsReportSwitch.isChecked = toggled
    }

    override fun setCorrectionReportSwitchToggle(toggled: Boolean) {
        binding.correctionReportSwitch.isChecked = toggled
    }

    override fun setZeroSumsReportSwitchToggle(toggled: Boolean) {
        binding.zeroSumsReportSwitch.isChecked = toggled
    }

    override fun setPaperCheckSwitchToggle(enabled: Boolean) {
        binding.paperCheckSwitch.isChecked = enabled
    }

    override fun setTerminalReportSwitchToggle(toggled: Boolean) {
        binding.terminalReportSwitch.isChecked = toggled
    }

    override fun setTerminalSlipSwitchToggle(toggled: Boolean) {
        binding.terminalSlipSwitch.isChecked = toggled
    }

    /**
     * Each Disabled setter passes the subscription state to the switch, which shows it as blocked.
     */
    override fun setZeroSumsReportsDisabledState(result: SubscriptionStateModel.Disabled) {
        binding.zeroSumsReportSwitch.setSubscriptionBlockedState(result)
    }

    override fun setCorrectionReportDisabledState(result: SubscriptionStateModel.Disabled) {
        binding.correctionReportSwitch.setSubscriptionBlockedState(result)
    }

    /**
     * One disabled shift-report subscription blocks three switches: shifts report, terminal report
     * and terminal slip.
     */
    override fun setShiftsReportDisabledState(result: SubscriptionStateModel.Disabled) {
        binding.shiftsReportSwitch.setSubscriptionBlockedState(result)
        binding.terminalReportSwitch.setSubscriptionBlockedState(result)
        binding.terminalSlipSwitch.setSubscriptionBlockedState(result)
    }

    /**
     * Only the enabled flag of the field changes here.
     */
    override fun setCompanyEmailDisabledState(result: SubscriptionStateModel.Disabled) {
        binding.companyEmailText.setEnabled(false)
    }

    /**
     * Hides or shows the terminal slip switch as a whole, separately from its blocked state.
     */
    override fun setTerminalSlipBlockVisible(visible: Boolean) {
        binding.terminalSlipSwitch.setVisible(visible)
    }

    companion object {

        fun newInstance() = SettingsPrintersFragment()
    }

}
