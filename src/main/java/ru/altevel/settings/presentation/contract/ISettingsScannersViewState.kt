/*
 * Lets a presenter drive the scanner settings screen whether or not a view is attached at the
 * moment of the call. Each method wraps its arguments in a command object, passes it to
 * viewCommands around the live delivery, and calls the views directly rather than through the
 * command. Each command's apply runs only when the queue later hands that command to a view. The
 * strategy class given to each command decides its fate: AddToEndStrategy keeps it for replay, and
 * OneExecutionStateStrategy drops it after one delivery. The commands for the parent hardware
 * contract come last.
 */
package ru.altevel.settings.presentation.contract

import kotlin.Unit
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenlalio.qasl_reader_lib.description.ScannerDescription
import ru.zenlalio.qasl_reader_lib.description.ScannerType
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.base.utils.diff_match_patch
import ru.altevel.settings.presentation.model.ScannerSettingsError

/**
 * Moxy view state for ISettingsScannersView. Every call is recorded as a command in viewCommands
 * and forwarded to each attached view, so a view that attaches later receives the queued commands.
 * Each method follows the same three steps.
 */
class `ISettingsScannersView$$State`:MvpViewState<ISettingsScannersView>(), ISettingsScannersView {

    /**
     * Stores the list reference as passed, not a copy, so a replay hands the view the same list
     * object the presenter sent.
     */
    inner class ShowScannerListCommand(
        val list: List<ScannerDescription>
    ) : ViewCommand<ISettingsScannersView>("showScannerList", AddToEndStrategy::class.java) {
        /**
         * Runs only on replay from the queue and repeats the original call with the stored
         * argument.
         */
        override fun apply(viewState: ISettingsScannersView) {
            viewState.showScannerList(list)
        }
    }

    /**
     * beforeApply must run before the view check, so the command is stored even when no view is
     * attached.
     */
    override fun showScannerList(list: List<ScannerDescription>) {
        val command = ShowScannerListCommand(list)
        viewCommands.beforeApply(command)

        // With no view attached this returns before afterApply. The command stays queued and
        // reaches the next view that attaches through its apply method.
        if (hasNotView()) {
            return
        }

        // Calls each attached view directly rather than through command.apply; both paths end in
        // the same view method with the same arguments.
        for (view in views) {
            view.showScannerList(list)
        }

        // Reached only after every attached view got the call. For a one-execution command, this
        // is the step that removes it from the queue.
        viewCommands.afterApply(command)
    }

    inner class HideScannerListCommand : ViewCommand<ISettingsScannersView>("hideScannerList", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) {
            viewState.hideScannerList()
        }
    }

    override fun hideScannerList() {
        val command = HideScannerListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideScannerList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy matches the interface annotation, so the flag is delivered once
     * and not replayed on reattach. If no view is attached, it waits in the queue until one is.
     */
    inner class ShowSlowModeCommand(
        val show: Boolean
    ) : ViewCommand<ISettingsScannersView>("showSlowMode", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) {
            viewState.showSlowMode(show)
        }
    }

    /**
     * Example: showSlowMode(true) with no view attached returns early, and the command stays
     * queued. The next view to attach receives showSlowMode(true) once, then afterApply drops it.
     */
    override fun showSlowMode(show: Boolean) {
        val command = ShowSlowModeCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSlowMode(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends this hide after any earlier show calls in the queue, so a replay
     * runs them in the order they were made.
     */
    inner class HideScannerSettingsCommand : ViewCommand<ISettingsScannersView>("hideScannerSettings", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) {
            viewState.hideScannerSettings()
        }
    }

    override fun hideScannerSettings() {
        val command = HideScannerSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideScannerSettings()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showHidSettings and showVComSettings are separate commands, both appended to the queue. A
     * replay repeats them in call order, each with the scannerType it stored.
     */
    inner class ShowHidSettingsCommand(
        val scannerType: ScannerType
    ) : ViewCommand<ISettingsScannersView>("showHidSettings", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) {
            viewState.showHidSettings(scannerType)
        }
    }

    override fun showHidSettings(scannerType: ScannerType) {
        val command = ShowHidSettingsCommand(scannerType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showHidSettings(scannerType)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowVComSettingsCommand(
        val scannerType: ScannerType
    ) : ViewCommand<ISettingsScannersView>("showVComSettings", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) {
            viewState.showVComSettings(scannerType)
        }
    }

    override fun showVComSettings(scannerType: ScannerType) {
        val command = ShowVComSettingsCommand(scannerType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showVComSettings(scannerType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution, as in the interface. Its counterpart hideCheckScanner is queued with
     * AddToEndStrategy, so once this show has been delivered, only the hide remains for replay.
     */
    inner class ShowCheckScannerCommand : ViewCommand<ISettingsScannersView>("showCheckScanner", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) {
            viewState.showCheckScanner()
        }
    }

    override fun showCheckScanner() {
        val command = ShowCheckScannerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCheckScanner()
        }

        viewCommands.afterApply(command)
    }

    inner class HideCheckScannerCommand : ViewCommand<ISettingsScannersView>("hideCheckScanner", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) {
            viewState.hideCheckScanner()
        }
    }

    override fun hideCheckScanner() {
        val command = HideCheckScannerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideCheckScanner()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showCodeOk and showCodeFail are both appended to the queue, so a replay presents every
     * result in sequence and leaves the view on the last one sent.
     */
    inner class ShowCodeOkCommand : ViewCommand<ISettingsScannersView>("showCodeOk", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) {
            viewState.showCodeOk()
        }
    }

    override fun showCodeOk() {
        val command = ShowCodeOkCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCodeOk()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the diff list reference and the showFixButton flag together, so a replay passes both
     * to the view unchanged.
     */
    inner class ShowCodeFailCommand(
        val diff: List<diff_match_patch.Diff>,
        val showFixButton: Boolean
    ) : ViewCommand<ISettingsScannersView>("showCodeFail", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) { viewState.showCodeFail(diff, showFixButton) }
    }

    override fun showCodeFail(diff: List<diff_match_patch.Diff>, showFixButton: Boolean) {
        val command = ShowCodeFailCommand(diff, showFixButton)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCodeFail(diff, showFixButton)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoSubscriptionCommand : ViewCommand<ISettingsScannersView>("showNoSubscription", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) { viewState.showNoSubscription() }
    }

    override fun showNoSubscription() {
        val command = ShowNoSubscriptionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoSubscription()
        }

        viewCommands.afterApply(command)
    }

    /**
     * These boolean show commands use AddToEndStrategy, unlike showSlowMode. Each true or false
     * call is therefore replayed in order, and the view ends with the last value sent.
     */
    inner class ShowAtolScannerProfitCommand(
        val show: Boolean
    ) : ViewCommand<ISettingsScannersView>("showAtolScannerProfit", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) { viewState.showAtolScannerProfit(show) }
    }

    override fun showAtolScannerProfit(show: Boolean) {
        val command = ShowAtolScannerProfitCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAtolScannerProfit(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowChargingModeCommand(
        val show: Boolean
    ) : ViewCommand<ISettingsScannersView>("showChargingMode", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) { viewState.showChargingMode(show) }
    }

    override fun showChargingMode(show: Boolean) {
        val command = ShowChargingModeCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showChargingMode(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Every error sent is queued and replayed, so a view that attaches later sees all past errors
     * in order, not just the newest.
     */
    inner class ShowErrorCommand(
        val scannerSettingsError: ScannerSettingsError
    ) : ViewCommand<ISettingsScannersView>("showError", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) { viewState.showError(scannerSettingsError) }
    }

    override fun showError(scannerSettingsError: ScannerSettingsError) {
        val command = ShowErrorCommand(scannerSettingsError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(scannerSettingsError)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowCheckVersionCommand : ViewCommand<ISettingsScannersView>("showCheckVersion", AddToEndStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) { viewState.showCheckVersion() }
    }

    override fun showCheckVersion() {
        val command = ShowCheckVersionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCheckVersion()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The commands from here on implement the parent hardware view contract. All of them use
     * OneExecutionStateStrategy, so each is delivered once and then removed rather than replayed.
     */
    inner class ShowEmptyViewCommand(
        val show: Boolean
    ) : ViewCommand<ISettingsScannersView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) { viewState.showEmptyView(show) }
    }

    override fun showEmptyView(show: Boolean) {
        val command = ShowEmptyViewCommand(show)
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
     * Show and hide of the loading indicator are both one-execution. A view that attaches after
     * both were delivered gets neither of them; if neither was delivered, it gets both in call
     * order.
     */
    inner class ShowLoadingIndicatorCommand : ViewCommand<ISettingsScannersView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) { viewState.showLoadingIndicator() }
    }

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

    inner class HideLoadingIndicatorCommand : ViewCommand<ISettingsScannersView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) { viewState.hideLoadingIndicator() }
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
     * Stores the callback itself, so the view receives the same function object on live delivery
     * and on a queued delivery alike.
     */
    inner class TryToLeaveHardwareRequestCommand(
        val action: (mode: SettingsEmptyView.Mode, text: String, title: String, ok: String, cancel: String) -> Unit
    ) : ViewCommand<ISettingsScannersView>("tryToLeaveHardwareRequest", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) { viewState.tryToLeaveHardwareRequest(action) }
    }

    /**
     * If several views are attached, each one receives the same action in the loop below.
     */
    override fun tryToLeaveHardwareRequest(action: (mode: SettingsEmptyView.Mode, text: String, title: String, ok: String, cancel: String) -> Unit) {
        val command = TryToLeaveHardwareRequestCommand(action)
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
     * success and text are stored together, so both reach the view in the same call.
     */
    inner class ShowLeaveRequestResultCommand(
        val success: Boolean,
        val text: Int,
    ) : ViewCommand<ISettingsScannersView>("showLeaveRequestResult", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: ISettingsScannersView) {
            viewState.showLeaveRequestResult(success, text)
        }
    }

    /**
     * As with every method here, a call made while no view is attached is not lost. It waits until
     * a view attaches and is then removed after that one delivery.
     */
    override fun showLeaveRequestResult(success: Boolean, text: Int) {
        val command = ShowLeaveRequestResultCommand(success, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLeaveRequestResult(success, text)
        }

        viewCommands.afterApply(command)
    }
}
