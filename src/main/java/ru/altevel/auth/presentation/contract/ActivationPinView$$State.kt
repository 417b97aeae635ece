/*
 * Records every call made on an ActivationPinView in a Moxy command queue and passes it on to all
 * views attached at that moment. A view attached later is brought up to date by replaying the
 * queue. Each view method has a matching inner command class that stores its arguments and names
 * the strategy that decides how the queue changes. Each override builds that command, lets the
 * queue apply the strategy, delivers the call directly if any view is attached, and then lets the
 * strategy run its post-delivery step. The strategies chosen match the annotations on
 * ActivationPinView.
 */
package ru.altevel.auth.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ActivationPinView itself, so any call made on it is recorded here and then passed on
 * to the views held by MvpViewState.
 */
open class `ActivationPinView$$State` : MvpViewState<ActivationPinView>(), ActivationPinView {

    /**
     * With AddToEndSingleStrategy, a new command replaces any earlier queued command of the same
     * kind and goes to the end, so only the latest label is kept for replay. For example,
     * setPinApiLabel("A") then setPinApiLabel("B") while detached leaves just the "B" command.
     */
    inner class SetPinApiLabelCommand(val text: String) : ViewCommand<ActivationPinView>("setPinApiLabel", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.setPinApiLabel(text)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the command queued only until it has been delivered once. An
     * error raised while no view is attached is shown on the next attach and is not repeated on
     * later re-attaches.
     */
    inner class ShowPinCodeErrorCommand(val messageId: Int) : ViewCommand<ActivationPinView>("showPinCodeError", OneExecutionStateStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.showPinCodeError(messageId)
        }
    }

    inner class GotoLoadScreenCommand : ViewCommand<ActivationPinView>("gotoLoadScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.gotoLoadScreen()
        }
    }

    inner class ShowStartViewCommand : ViewCommand<ActivationPinView>("showStartView", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.showStartView()
        }
    }

    inner class ShowOpenShiftViewCommand(val isTransport: Boolean) : ViewCommand<ActivationPinView>("showOpenShiftView", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.showOpenShiftView(isTransport)
        }
    }

    inner class ShowCloseShiftViewCommand(val isTransport: Boolean) : ViewCommand<ActivationPinView>("showCloseShiftView", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.showCloseShiftView(isTransport)
        }
    }

    inner class ShowOfflineCommand : ViewCommand<ActivationPinView>("showOffline", OneExecutionStateStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.showOffline()
        }
    }

    /**
     * Only the latest progress state is kept. showProgress(true) followed by showProgress(false)
     * before any view attaches replays just showProgress(false), so a new view receives only
     * false.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<ActivationPinView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.showProgress(show)
        }
    }

    inner class ShowBlockedTokenDialogCommand(val tokenStatusText: String) : ViewCommand<ActivationPinView>("showBlockedTokenDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.showBlockedTokenDialog(tokenStatusText)
        }
    }

    /**
     * Show and hide are separate kinds, so both can be queued at once. After showCloudView,
     * hideCloudView, showCloudView, the first show is removed and the queue holds hide then show,
     * so replay ends with showCloudView.
     */
    inner class ShowCloudViewCommand : ViewCommand<ActivationPinView>("showCloudView", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.showCloudView()
        }
    }
    inner class HideCloudViewCommand : ViewCommand<ActivationPinView>("hideCloudView", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.hideCloudView()
        }
    }

    inner class BuildPlankAppUpdateCommand(val version: String, val url: String) : ViewCommand<ActivationPinView>("buildPlankAppUpdate", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: ActivationPinView) {
            commandView.buildPlankAppUpdate(version, url)
        }
    }

    override fun setPinApiLabel(text: String) {
        val command = SetPinApiLabelCommand(text)
        // The command enters the queue before the attachment check, so it is recorded even when no
        // view exists and can be replayed later. Moving this after the return would lose calls
        // made while detached.
        viewCommands.beforeApply(command)
        // With no attached view nothing is delivered now and afterApply is skipped, so a
        // one-execution command stays queued until a view attaches.
        if (hasNotView()) {
            return
        }

        // The loop variable cmd holds an attached view, and each view receives the same argument.
        for (cmd in views) {
            cmd.setPinApiLabel(text)
        }

        // Runs the strategy's post-delivery step only after every view got the call. For
        // OneExecutionStateStrategy this removes the command from the queue; for
        // AddToEndSingleStrategy it leaves it queued.
        viewCommands.afterApply(command)
    }

    override fun showPinCodeError(messageId: Int) {
        val command = ShowPinCodeErrorCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showPinCodeError(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun gotoLoadScreen() {
        val command = GotoLoadScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.gotoLoadScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun showStartView() {
        val command = ShowStartViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showStartView()
        }

        viewCommands.afterApply(command)
    }

    override fun showOpenShiftView(isTransport: Boolean) {
        val command = ShowOpenShiftViewCommand(isTransport)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showOpenShiftView(isTransport)
        }

        viewCommands.afterApply(command)
    }

    override fun showCloseShiftView(isTransport: Boolean) {
        val command = ShowCloseShiftViewCommand(isTransport)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showCloseShiftView(isTransport)
        }

        viewCommands.afterApply(command)
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showOffline()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The blocked-token dialog text waits in the queue while no view is attached and is dropped
     * after its first delivery.
     */
    override fun showBlockedTokenDialog(tokenStatusText: String) {
        val command = ShowBlockedTokenDialogCommand(tokenStatusText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showBlockedTokenDialog(tokenStatusText)
        }

        viewCommands.afterApply(command)
    }

    override fun showCloudView() {
        val command = ShowCloudViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showCloudView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideCloudView() {
        val command = HideCloudViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.hideCloudView()
        }

        viewCommands.afterApply(command)
    }

    override fun buildPlankAppUpdate(version: String, url: String) {
        val command = BuildPlankAppUpdateCommand(version, url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.buildPlankAppUpdate(version, url)
        }

        viewCommands.afterApply(command)
    }
}
