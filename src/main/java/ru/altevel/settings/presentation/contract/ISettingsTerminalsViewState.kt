/*
 * Sits between a presenter and any attached terminal-settings views, turning each interface call
 * into a command object that it queues and forwards. Every method follows the same order: build
 * the command, pass it to viewCommands.beforeApply so its strategy can queue or drop it, return if
 * no view is attached, call the method on each view, then call viewCommands.afterApply so one-shot
 * commands leave the queue. When a view attaches later, Moxy replays the queued commands through
 * each inner class's apply. Methods inherited from ISettingsHardwareView are bridged in the same
 * way.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.settings.presentation.model.TerminalNotificationPM

/**
 * Gets the views list and the viewCommands queue from MvpViewState, so a caller can treat this
 * object as the view whether or not a real view is attached.
 */
class `ISettingsTerminalsView$$State` :
    MvpViewState<ISettingsTerminalsView>(),
    ISettingsTerminalsView {
    override fun showDiscoveringProgress(show: Boolean) {
        // The command captures the arguments first so the same values can be replayed later. For
        // example, a view that attaches after showDiscoveringProgress(true) receives true from the
        // queue.
        val command = ShowDiscoveringProgressCommand(
            show
        )

        // This must run before the view check. AddToEndSingleStrategy drops any earlier
        // showDiscoveringProgress command and appends this one, so the queue holds at most one,
        // and a call made while no view is attached is still kept for replay.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns early and skips afterApply, so the command
        // stays queued until a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDiscoveringProgress(show)
        }

        // For AddToEndSingleStrategy, afterApply leaves the command in place, so a view created
        // again later still receives the latest value.
        viewCommands.afterApply(command)
    }

    override fun updateTerminals(
        list: List<TerminalBean>,
        sigmaPayTerminal: TerminalBean?
    ) {
        // sigmaPayTerminal may be null; the command stores it as given, and replay passes null
        // through unchanged.
        val command = UpdateTerminalsCommand(
            list,
            sigmaPayTerminal
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateTerminals(list, sigmaPayTerminal)
        }

        viewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showContent()
        }

        viewCommands.afterApply(command)
    }

    /**
     * setAtolPayViewState and showQrPaymentsView use different tags, so each keeps its own latest
     * value. For example, setAtolPayViewState(true), showQrPaymentsView(false),
     * setAtolPayViewState(false) leaves one command of each, both holding false.
     */
    override fun setAtolPayViewState(visible: Boolean) {
        val command = SetAtolPayViewStateCommand(
            visible
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setAtolPayViewState(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun showQrPaymentsView(visible: Boolean) {
        val command = ShowQrPaymentsViewCommand(
            visible
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showQrPaymentsView(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The hide command stays queued after delivery and is replayed on every later attach, while a
     * delivered showAtolPayLoginDialog is removed. A re-created view therefore gets the hide again
     * but never the earlier show.
     */
    override fun hideAtolPayLoginDialog() {
        val command = HideAtolPayLoginDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideAtolPayLoginDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot: when a view is attached, afterApply removes the command at once. Otherwise
     * it waits in the queue and is removed after its first replay.
     */
    override fun showAtolPayInstructions(url: String) {
        val command = ShowAtolPayInstructionsCommand(
            url
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAtolPayInstructions(url)
        }

        viewCommands.afterApply(command)
    }

    override fun showAtolPayLoginDialog(
        login: String,
        password: String,
        isKirgizia: Boolean
    ) {
        // The login and password are held in the command until it has been delivered, so a dialog
        // requested while no view is attached still opens with them once a view attaches.
        val command = ShowAtolPayLoginDialogCommand(
            login,
            password,
            isKirgizia
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAtolPayLoginDialog(login, password, isKirgizia)
        }

        viewCommands.afterApply(command)
    }

    /**
     * error may be null and is passed through unchanged; what a null error displays is decided by
     * the view.
     */
    override fun showAtolPayLoginDialogError(error: String?) {
        val command = ShowAtolPayLoginDialogErrorCommand(
            error
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAtolPayLoginDialogError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(resId: Int, isError: Boolean) {
        val command = ShowSnackBarCommand(
            resId,
            isError
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackBar(resId, isError)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(message: String?, isError: Boolean) {
        // Both snack bar overloads share the tag showSnackBar. One-shot commands are removed one
        // by one after delivery rather than replaced by tag, so two messages sent while detached
        // are both replayed, in call order.
        val command = ShowSnackBar1Command(
            message,
            isError
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackBar(message, isError)
        }

        viewCommands.afterApply(command)
    }

    override fun onTerminalEventSent(pm: TerminalNotificationPM) {
        val command = OnTerminalEventSentCommand(
            pm
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onTerminalEventSent(pm)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy's beforeApply stores nothing, so if no view is attached this selection request
     * is lost and no later attach shows it.
     */
    override fun showIngenicoTerminalSelection(deviceBean: TerminalBean) {
        val command = ShowIngenicoTerminalSelectionCommand(
            deviceBean
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showIngenicoTerminalSelection(deviceBean)
        }

        viewCommands.afterApply(command)
    }

    /**
     * numberPrintedSlip is not checked against minCountSlip..maxCountSlip here; any range
     * enforcement is left to the view. Because the command is skipped rather than stored, the
     * action lambda is not retained beyond this call.
     */
    override fun showSelectedNumberSlipDialog(
        numberPrintedSlip: Int,
        minCountSlip: Int,
        maxCountSlip: Int,
        action: (Int) -> Unit
    ) {
        val command = ShowSelectedNumberSlipDialogCommand(
            numberPrintedSlip,
            minCountSlip,
            maxCountSlip,
            action
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSelectedNumberSlipDialog(numberPrintedSlip, minCountSlip, maxCountSlip, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Reaches only the views attached now. The String that comes back through action is supplied
     * by the view.
     */
    override fun showPrintSlipDialog(code: DeviceCode, action: (String) -> Unit) {
        val command = ShowPrintSlipDialogCommand(
            code,
            action
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPrintSlipDialog(code, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the Atol pair, the QR show and hide are both one-shot, so neither is replayed once
     * delivered. For example, a view re-created after hideQrPayLoginDialog receives nothing for
     * this dialog.
     */
    override fun showQrPayLoginDialog(url: String) {
        val command = ShowQrPayLoginDialogCommand(
            url
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showQrPayLoginDialog(url)
        }

        viewCommands.afterApply(command)
    }

    override fun hideQrPayLoginDialog() {
        val command = HideQrPayLoginDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideQrPayLoginDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The connected flag is not restored to a re-created view; only a call that has not yet been
     * delivered is replayed.
     */
    override fun showQrPayStatus(connected: Boolean) {
        val command = ShowQrPayStatusCommand(
            connected
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showQrPayStatus(connected)
        }

        viewCommands.afterApply(command)
    }

    override fun setQrPaymentDisabledState(disabled: SubscriptionStateModel.Disabled) {
        val command = SetQrPaymentDisabledStateCommand(
            disabled
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setQrPaymentDisabledState(disabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot, unlike the skipped Ingenico selection, so a connection dialog requested
     * while detached still appears on the next attach.
     */
    override fun showConnectionDialog(deviceBean: TerminalBean) {
        val command = ShowConnectionDialogCommand(
            deviceBean
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConnectionDialog(deviceBean)
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here the methods come from ISettingsHardwareView. Their commands use
     * OneExecutionStateStrategy, so showEmptyView(true), for example, is not restored to a
     * re-created view once delivered.
     */
    override fun showEmptyView(show: Boolean) {
        val command = ShowEmptyViewCommand(
            show
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmptyView(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide loading are separate one-shot commands. If both are called while detached,
     * both replay in call order, so the indicator ends hidden.
     */
    override fun showLoadingIndicator() {
        val command = ShowLoadingIndicatorCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingIndicator()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingIndicator() {
        val command = HideLoadingIndicatorCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoadingIndicator()
        }

        viewCommands.afterApply(command)
    }

    /**
     * When no view is attached, the five-argument callback waits in the queue until delivered,
     * which keeps everything it captures alive until then.
     */
    override fun tryToLeaveHardwareRequest(action: (SettingsEmptyView.Mode, String, String, String, String) -> Unit) {
        val command = TryToLeaveHardwareRequestCommand(
            action
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.tryToLeaveHardwareRequest(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * text is an Int passed straight through to the view with the same one-shot handling.
     */
    override fun showLeaveRequestResult(
        success: Boolean,
        text: Int
    ) {
        val command = ShowLeaveRequestResultCommand(
            success,
            text
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLeaveRequestResult(success, text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Commands are inner classes, so each holds a reference to this state object. The queue calls
     * apply when replaying to a view that attaches later, and the tag string identifies the
     * command to strategies that match by tag.
     */
    inner class ShowLeaveRequestResultCommand(
        val success: Boolean,
        val text: Int
    ) : ViewCommand<ISettingsTerminalsView>("showLeaveRequestResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showLeaveRequestResult(success, text)
        }
    }

    inner class TryToLeaveHardwareRequestCommand(
        val action: (SettingsEmptyView.Mode, String, String, String, String) -> Unit
    ) : ViewCommand<ISettingsTerminalsView>("tryToLeaveHardwareRequest", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.tryToLeaveHardwareRequest(action)
        }
    }

    /**
     * This command has no arguments, so replay only repeats the call.
     */
    inner class HideLoadingIndicatorCommand :
        ViewCommand<ISettingsTerminalsView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.hideLoadingIndicator()
        }
    }

    inner class ShowLoadingIndicatorCommand :
        ViewCommand<ISettingsTerminalsView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showLoadingIndicator()
        }
    }

    inner class ShowEmptyViewCommand(
        val show: Boolean
    ) : ViewCommand<ISettingsTerminalsView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showEmptyView(show)
        }
    }

    inner class ShowConnectionDialogCommand(
        val deviceBean: TerminalBean
    ) : ViewCommand<ISettingsTerminalsView>("showConnectionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showConnectionDialog(deviceBean)
        }
    }

    inner class SetQrPaymentDisabledStateCommand(
        val disabled: SubscriptionStateModel.Disabled
    ) : ViewCommand<ISettingsTerminalsView>("setQrPaymentDisabledState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.setQrPaymentDisabledState(disabled)
        }
    }

    inner class ShowQrPayStatusCommand(
        val connected: Boolean
    ) : ViewCommand<ISettingsTerminalsView>("showQrPayStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showQrPayStatus(connected)
        }
    }

    inner class HideQrPayLoginDialogCommand :
        ViewCommand<ISettingsTerminalsView>("hideQrPayLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.hideQrPayLoginDialog()
        }
    }

    inner class ShowQrPayLoginDialogCommand(
        val url: String
    ) : ViewCommand<ISettingsTerminalsView>("showQrPayLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showQrPayLoginDialog(url)
        }
    }

    /**
     * SkipStrategy never places this command in the queue, so replay never reaches this apply.
     */
    inner class ShowPrintSlipDialogCommand(
        val code: DeviceCode,
        val action: (String) -> Unit
    ) : ViewCommand<ISettingsTerminalsView>("showPrintSlipDialog", SkipStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showPrintSlipDialog(code, action)
        }
    }

    inner class ShowSelectedNumberSlipDialogCommand(
        val numberPrintedSlip: Int,
        val minCountSlip: Int,
        val maxCountSlip: Int,
        val action: (Int) -> Unit
    ) : ViewCommand<ISettingsTerminalsView>("showSelectedNumberSlipDialog", SkipStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showSelectedNumberSlipDialog(numberPrintedSlip, minCountSlip, maxCountSlip, action)
        }
    }

    inner class ShowIngenicoTerminalSelectionCommand(
        val deviceBean: TerminalBean
    ) : ViewCommand<ISettingsTerminalsView>("showIngenicoTerminalSelection", SkipStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showIngenicoTerminalSelection(deviceBean)
        }
    }

    inner class OnTerminalEventSentCommand(
        val pm: TerminalNotificationPM
    ) : ViewCommand<ISettingsTerminalsView>("onTerminalEventSent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.onTerminalEventSent(pm)
        }
    }

    inner class ShowSnackBar1Command(
        val message: String?,
        val isError: Boolean
    ) : ViewCommand<ISettingsTerminalsView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showSnackBar(message, isError)
        }
    }

    inner class ShowSnackBarCommand(
        val resId: Int,
        val isError: Boolean
    ) : ViewCommand<ISettingsTerminalsView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showSnackBar(resId, isError)
        }
    }

    inner class ShowAtolPayLoginDialogErrorCommand(
        val error: String?
    ) : ViewCommand<ISettingsTerminalsView>("showAtolPayLoginDialogError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showAtolPayLoginDialogError(error)
        }
    }

    inner class ShowAtolPayLoginDialogCommand(
        val login: String,
        val password: String,
        val isKirgizia: Boolean
    ) : ViewCommand<ISettingsTerminalsView>("showAtolPayLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showAtolPayLoginDialog(login, password, isKirgizia)
        }
    }

    inner class ShowAtolPayInstructionsCommand(
        val url: String
    ) : ViewCommand<ISettingsTerminalsView>("showAtolPayInstructions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showAtolPayInstructions(url)
        }
    }

    /**
     * The queue uses the strategy class passed here, not the interface annotation, so the two must
     * be changed together for a method's replay behaviour to change.
     */
    inner class HideAtolPayLoginDialogCommand :
        ViewCommand<ISettingsTerminalsView>("hideAtolPayLoginDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.hideAtolPayLoginDialog()
        }
    }

    inner class ShowQrPaymentsViewCommand(
        val visible: Boolean
    ) : ViewCommand<ISettingsTerminalsView>("showQrPaymentsView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showQrPaymentsView(visible)
        }
    }

    inner class SetAtolPayViewStateCommand(
        val visible: Boolean
    ) : ViewCommand<ISettingsTerminalsView>("setAtolPayViewState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.setAtolPayViewState(visible)
        }
    }

    inner class ShowContentCommand :
        ViewCommand<ISettingsTerminalsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showContent()
        }
    }

    /**
     * Replays the list and the nullable terminal from the last updateTerminals call.
     */
    inner class UpdateTerminalsCommand(
        val list: List<TerminalBean>,
        val sigmaPayTerminal: TerminalBean?
    ) : ViewCommand<ISettingsTerminalsView>("updateTerminals", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.updateTerminals(list, sigmaPayTerminal)
        }
    }

    /**
     * AddToEndSingleStrategy uses this tag, which equals the method name, to find and remove the
     * previous progress command.
     */
    inner class ShowDiscoveringProgressCommand(
        val show: Boolean
    ) : ViewCommand<ISettingsTerminalsView>("showDiscoveringProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISettingsTerminalsView) {
            view.showDiscoveringProgress(show)
        }
    }
}
