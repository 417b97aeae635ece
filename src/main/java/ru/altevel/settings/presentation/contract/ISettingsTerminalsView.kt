/*
 * Declares the calls a presenter makes on the terminal settings screen, on top of the shared
 * hardware-screen contract it extends. Each method's Moxy strategy decides how the call is
 * replayed. AddToEndSingleStrategy keeps only the latest call per method and replays it to a view
 * that attaches later. OneExecutionStateStrategy delivers a call once, queuing it until a view
 * exists. SkipStrategy reaches only views attached at that moment.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.settings.presentation.model.TerminalNotificationPM

interface ISettingsTerminalsView : ISettingsHardwareView {

    /**
     * This is persistent screen state: a re-created view shows whatever value was sent last. For
     * example, showDiscoveringProgress(true) followed by showDiscoveringProgress(false) replays
     * only false.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDiscoveringProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTerminals(list: List<TerminalBean>, sigmaPayTerminal: TerminalBean?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAtolPayViewState(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showQrPaymentsView(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideAtolPayLoginDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAtolPayInstructions(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAtolPayLoginDialog(login: String, password: String, isKirgizia: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAtolPayLoginDialogError(error: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackBar(resId: Int, isError: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackBar(message: String?, isError: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onTerminalEventSent(pm: TerminalNotificationPM)

    /**
     * Under SkipStrategy, if no view is attached when these are called, the dialog and its
     * callback are dropped instead of being shown later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showIngenicoTerminalSelection(deviceBean: TerminalBean)

    @StateStrategyType(SkipStrategy::class)
    fun showSelectedNumberSlipDialog(
        numberPrintedSlip: Int,
        minCountSlip: Int,
        maxCountSlip: Int,
        action: (Int) -> Unit
    )

    @StateStrategyType(SkipStrategy::class)
    fun showPrintSlipDialog(code: DeviceCode, action: (String) -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showQrPayLoginDialog(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideQrPayLoginDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showQrPayStatus(connected: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setQrPaymentDisabledState(disabled: SubscriptionStateModel.Disabled)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConnectionDialog(deviceBean: TerminalBean)
}
