/*
 * Shows the POS terminal settings screen as the Moxy view for SettingsTerminalsPresenter: the
 * presenter pushes terminal lists, payment-service states, dialogs and messages through the view
 * methods, and user actions go back to presenter methods. Terminal rows go to a TerminalsAdapter,
 * except Sigma Pay terminals, which instead drive a separate Atol Pay block with connected and
 * disconnected layouts. QR payment has its own block that shows connected, not connected or
 * subscription-blocked. The view binding is set in inflateView and the adapter in onViewCreated,
 * so view calls made before then either throw on the lateinit binding or skip the adapter. Dialogs
 * are kept in fields so they can be replaced, dismissed or dropped on destroy.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.extensions.setSubscriptionBlockedState
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.base.utils.extensions.hasCyrillic
import ru.altevel.base.utils.extensions.timber
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsTerminalsBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsTerminalsView
import ru.altevel.settings.presentation.model.TerminalNotificationPM
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter
import ru.altevel.settings.presentation.ui.adapters.TerminalsAdapter
import ru.altevel.settings.presentation.ui.dialogs.AtolPayConnectionDialog
import ru.altevel.settings.presentation.ui.dialogs.PrintSlipByRrnDialog
import ru.altevel.settings.presentation.ui.dialogs.QrCodePaymentConnectionDialog
import ru.altevel.settings.presentation.ui.dialogs.SelectNumberPrintedSlipDialog
import ru.altevel.settings.presentation.ui.dialogs.SelectTerminalTypeDialog
import ru.altevel.settings.presentation.ui.dialogs.SelectTerminalTypeDialog.SelectedTerminal
import ru.altevel.settings.presentation.ui.dialogs.SelectUCSTerminalConnectionDialog

class SettingsTerminalsFragment : BaseSettingsFragment(), ISettingsTerminalsView {

    companion object {
        @JvmStatic
        fun newInstance(): SettingsTerminalsFragment =
            SettingsTerminalsFragment()
    }

    override val contentLayout: Int = R.layout.fragment_settings_terminals

    /**
     * Filled by the Dagger inject call in providePresenter; Moxy's binder then assigns the
     * presenter instance it manages to this same field.
     */
    @Inject
    @InjectPresenter
    lateinit var settingsTerminalsPresenter: SettingsTerminalsPresenter

    @ProvidePresenter
    fun providePresenter(): SettingsTerminalsPresenter {
        // The application context must implement IDependencyProvider and its provider must be a
        // SettingsDependencyProvider, otherwise the cast throws. Injection has to run before the
        // return, since it is what fills settingsTerminalsPresenter.
        SettingsDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .settingsComponent.inject(this)
        return settingsTerminalsPresenter
    }

    private lateinit var binding: FragmentSettingsTerminalsBinding

    /**
     * Null until initRecyclerViewTerminals runs, so the safe calls in showDiscoveringProgress and
     * updateTerminals do nothing before onViewCreated.
     */
    private var terminalsAdapter: TerminalsAdapter? = null

    /**
     * Holds whichever terminal type or UCS connection dialog was shown last; showing a new one
     * overwrites the reference without dismissing the old one.
     */
    private var dialog: BaseQaslDialog? = null

    private var selectNumberPrintedSlipDialog: BaseQaslDialog? = null

    private var printSlipDialog: BaseQaslDialog? = null

    private var atolPayLoginDialog: AtolPayConnectionDialog? = null

    private var qrCodePaymentDialog: QrCodePaymentConnectionDialog? = null

    override fun getMode(): SettingsEmptyView.Mode =
        SettingsEmptyView.Mode.TERMINAL

    override fun inflateView(view: View): View =
        super.inflateView(view).also {
            binding = FragmentSettingsTerminalsBinding.bind(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerViewTerminals()
        binding.atolPayDisconnectButton.setOnClickListener { settingsTerminalsPresenter.disconnectAtolPay() }
        binding.atolPayConnectButton.setOnClickListener { settingsTerminalsPresenter.connectAtolPay() }
        binding.atolPayInstructionButton.setOnClickListener { settingsTerminalsPresenter.showAtolPayInstructions() }
        binding.qrPayConnectButton.setOnClickListener { settingsTerminalsPresenter.connectQrPay() }
        binding.qrPayInstructionButton.setOnClickListener { settingsTerminalsPresenter.showQrPayInstructions() }
    }

    /**
     * The flag is not read; every call only makes the adapter rebind all rows.
     */
    override fun showDiscoveringProgress(show: Boolean) {
        terminalsAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerViewTerminals() = with(binding) {
        // Each row callback is a bound reference to the presenter, so row actions reach the
        // presenter directly without passing through the fragment.
        terminalsAdapter = TerminalsAdapter(
            settingsTerminalsPresenter::onTerminalMenuClick,
            settingsTerminalsPresenter::sendLogToEmail,
            settingsTerminalsPresenter::clearLog,
            settingsTerminalsPresenter::showSelectedNumberSlipDialog,
            settingsTerminalsPresenter::showPrintSlipDialog,
            settingsTerminalsPresenter::onTerminalClick
        )
        recyclerView.adapter = terminalsAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Leaves scrolling to any enclosing scrolling parent instead of the list handling it on
        // its own.
        recyclerView.isNestedScrollingEnabled = false
    }

    override val title: Int = R.string.settings_title_pos_terminals

    override fun showIngenicoTerminalSelection(deviceBean: TerminalBean) {
        // Maps the user's choice to one of three presenter setters for the same device; any other
        // SelectedTerminal value is ignored.
        dialog = SelectTerminalTypeDialog(requireContext()) { selectedType ->
            when (selectedType) {
                SelectedTerminal.SBERBANK -> settingsTerminalsPresenter.setTerminalSberbank(deviceBean)
                SelectedTerminal.UCS -> settingsTerminalsPresenter.setUcsTerminal(deviceBean)
                SelectedTerminal.OTHER -> settingsTerminalsPresenter.setTerminalStockIngenico(deviceBean)
                else -> Unit
            }
        }.apply {
            show()
        }
    }

    override fun showConnectionDialog(deviceBean: TerminalBean) {
        dialog = SelectUCSTerminalConnectionDialog(requireContext()) { connection ->
            settingsTerminalsPresenter.setUcsTerminalConnection(deviceBean, connection)
        }.apply {
            show()
        }
    }

    override fun showContent() {
        binding.fragmentSettingsTerminalsHeaderCardView.viewVisible()
    }

    override fun showSelectedNumberSlipDialog(
        numberPrintedSlip: Int,
        minCountSlip: Int,
        maxCountSlip: Int,
        action: (Int) -> Unit
    ) {
        selectNumberPrintedSlipDialog = SelectNumberPrintedSlipDialog(
            requireContext(), numberPrintedSlip, minCountSlip, maxCountSlip, action
        ).apply { show() }
    }

    override fun showPrintSlipDialog(code: DeviceCode, action: (String) -> Unit) {
        val dialog = PrintSlipByRrnDialog(requireContext(), action)
        // Sky Tech terminals are configured for an RRN of 1 to 4 characters, so "7" fits; every
        // other device code is configured for exactly 4, so "7" falls below the minimum.
        if (code == DeviceCode.SKY_TECH_POS) {
            dialog.minLength = 1
            dialog.maxLength = 4
            dialog.dialogTitle = R.string.print_slip_skypos_enter_rrn
            dialog.rrnHint = R.string.print_slip_skypos_enter_rrn_hint
        } else {
            dialog.minLength = 4
            dialog.maxLength = 4
            dialog.dialogTitle = R.string.print_slip_enter_rrn
            dialog.rrnHint = R.string.print_slip_enter_rrn_hint
        }

        // Stored so onDestroy can dismiss it.
        printSlipDialog = dialog
        printSlipDialog?.show()
    }

    override fun updateTerminals(list: List<TerminalBean>, sigmaPayTerminal: TerminalBean?) {
        timber().d("===> updateTerminals %s", list.size)
        // Sigma Pay terminals are removed from the rows because the separate sigmaPayTerminal
        // argument drives the Atol Pay block; e.g. a list of three with one Sigma Pay gives the
        // adapter two rows.
        terminalsAdapter?.updateTerminals(
            list.filter { terminal ->
                terminal.deviceCode != DeviceCode.SIGMA_PAY_POS
            })
        // A non-null Sigma Pay terminal shows the block and picks its layout from isPaired; null
        // hides the whole block.
        sigmaPayTerminal?.let {
            binding.atolPayView.viewVisible()
            binding.timber().i("SIGMA5PAY updateTerminals ${sigmaPayTerminal.isPaired}")
            setAtolPayTerminalState(it.isPaired)
        } ?: binding.atolPayView.viewGone()

        // The empty check receives the list as passed in, before the Sigma Pay filter.
        setupVisibilityOfTerminalsList(list)
    }

    override fun setAtolPayViewState(visible: Boolean) {
        binding.atolPayView.setVisible(visible)
    }

    override fun showQrPaymentsView(visible: Boolean) {
        binding.qrPayView.setVisible(visible)
    }

    /**
     * The two branches toggle the same seven views in opposite ways: connected shows only the
     * disconnect button and connected hint, disconnected shows the rest.
     */
    private fun setAtolPayTerminalState(connected: Boolean) {
        timber().i("SIGMA5PAY setAtolPayTerminalState $connected")
        if (connected) {
            binding.atolPayDisconnectedGroup.viewGone()
            binding.atolPayDisconnectButton.viewVisible()
            binding.atolPayConnectedHint.viewVisible()
            binding.atolPayInfoText.viewGone()
            binding.atolPayInstructionButton.viewGone()
            binding.atolPayConnectButton.viewGone()
            binding.atolPayInfoIcon.viewGone()
        } else {
            binding.atolPayDisconnectButton.viewGone()
            binding.atolPayConnectedHint.viewGone()
            binding.atolPayDisconnectedGroup.viewVisible()
            binding.atolPayInfoText.viewVisible()
            binding.atolPayInstructionButton.viewVisible()
            binding.atolPayConnectButton.viewVisible()
            binding.atolPayInfoIcon.viewVisible()
        }
    }

    override fun showAtolPayInstructions(url: String) {
        showFaq(url)
    }

    override fun showAtolPayLoginDialog(login: String, password: String, isKirgizia: Boolean) {
        // Dismissing the old dialog first keeps at most one login dialog open; the new one is
        // prefilled with the given login and password and reports back through the presenter's
        // auth and trouble callbacks.
        atolPayLoginDialog?.dismiss()
        atolPayLoginDialog = AtolPayConnectionDialog(
            requireContext(),
            isKirgizia,
            settingsTerminalsPresenter::onAtolPayRequestAuth,
            settingsTerminalsPresenter::onAtolPayAuthTrouble
        ).also {
            it.login = login
            it.password = password
            it.show()
        }
    }

    override fun showQrPayLoginDialog(url: String) {
        // The reference is replaced without dismissing an earlier dialog, and hideQrPayLoginDialog
        // dismisses only the latest one.
        qrCodePaymentDialog = QrCodePaymentConnectionDialog(requireContext(), url).apply {
            show()
        }
    }

    override fun hideQrPayLoginDialog() {
        qrCodePaymentDialog?.dismiss()
        qrCodePaymentDialog = null
    }

    override fun showQrPayStatus(connected: Boolean) {
        // Hint and connect button are opposites: connected shows the hint and hides the button.
        binding.qrPayConnectedHint.setVisible(connected)
        binding.qrPayConnectButton.setVisible(!connected)
    }

    override fun setQrPaymentDisabledState(disabled: SubscriptionStateModel.Disabled) {
        // Both controls are hidden and the container takes its blocked look from the given
        // Disabled state.
        binding.qrPayConnectedHint.setVisible(false)
        binding.qrPayConnectButton.setVisible(false)
        binding.qrPayConnectContainer.setSubscriptionBlockedState(disabled)
    }

    override fun hideAtolPayLoginDialog() {
        atolPayLoginDialog?.dismiss()
        atolPayLoginDialog = null
    }

    override fun showAtolPayLoginDialogError(error: String?) {
        timber().e("showAtolPayLoginDialogError: $error")
        // Known English errors map to localized texts, a message containing Cyrillic is shown as
        // it came, and anything else, including null, gets the generic text; e.g. "Timeout"
        // becomes the unable-to-connect string. If no login dialog is open, the message is only
        // logged.
        val errorMessage = when {
            error == "Unauthorized" -> getString(R.string.settings_terminal_error_unauthorized)
            error == "Network disconnected" -> getString(R.string.settings_terminal_error_offline)
            error != null && error.hasCyrillic() -> error
            else -> getString(R.string.settings_terminal_error_unable_to_connect)
        }
        atolPayLoginDialog?.showError(errorMessage)
    }

    override fun showSnackBar(@StringRes resId: Int, isError: Boolean) {
        // Hops to the UI thread, so this overload can be called from a background thread; the
        // String overload below does not.
        requireActivity().runOnUiThread {
            showToast(
                resId,
                toastType = if (isError) ToastType.ERROR else ToastType.DEFAULT
            )
        }
    }

    override fun showSnackBar(message: String?, isError: Boolean) {
        // A null message falls back to the generic error string.
        showToast(
            message ?: getString(R.string.error),
            toastType = if (isError) ToastType.ERROR else ToastType.DEFAULT
        )
    }

    override fun onTerminalEventSent(pm: TerminalNotificationPM) {
        // The device name, when present, follows the message after one space, e.g. message
        // "Connected" with name "POS-1" gives "Connected POS-1".
        val message = getString(pm.messageId) + if (pm.deviceName != null) {
            " " + pm.deviceName
        } else {
            ""
        }
        showToast(message, toastType = if (pm.isError) ToastType.ERROR else ToastType.DEFAULT)
    }

    private fun setupVisibilityOfTerminalsList(terminals: List<TerminalBean>) {
        // The presenter leaves the Sigma Pay terminal out of the list, so only a list with no row
        // counts as empty. The empty view gets blank texts, a FAQ link and a positive action that
        // asks the presenter for a connection request.
        if (terminals.isEmpty()) {
            binding.noItems.apply {
                viewVisible()
                setMode(
                    getMode(),
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings_pos_black_36_dp),
                    "",
                    "",
                    "",
                    ::showFaq,
                    true,
                    leaveRequestAction = settingsTerminalsPresenter::tryLeaveConnectionRequest
                )
            }
        } else {
            binding.noItems.viewGone()
        }
    }

    override fun onDestroy() {
        // Only the type, slip-count and print-slip dialogs are dismissed here; the QR dialog
        // reference is just cleared, and the Atol Pay login dialog is left as is.
        super.onDestroy()
        dialog?.dismiss()
        selectNumberPrintedSlipDialog?.dismiss()
        printSlipDialog?.dismiss()
        dialog = null
        printSlipDialog = null
        selectNumberPrintedSlipDialog = null
        qrCodePaymentDialog = null
    }
}
