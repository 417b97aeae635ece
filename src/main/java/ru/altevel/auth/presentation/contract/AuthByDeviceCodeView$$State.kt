/*
 * Records each call made on an AuthByDeviceCodeView, including the two methods it inherits from
 * BaseActivationView, in a Moxy command queue and forwards it to every attached view. Every
 * override wraps its arguments in an inner command class carrying a strategy and passes it to the
 * queue before checking for views. It then delivers the call and calls afterApply. Calls made
 * while no view is attached stay in the queue for replay on the next attach. The strategies match
 * the annotations on the interfaces.
 */
package ru.altevel.auth.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Being an AuthByDeviceCodeView itself, it can be called in place of a real view; the views it
 * forwards to come from MvpViewState.
 */
open class `AuthByDeviceCodeView$$State` : MvpViewState<AuthByDeviceCodeView>(), AuthByDeviceCodeView {

    /**
     * The welcome screen is started once. If no view is attached, the command waits in the queue;
     * after it has run it is removed, so re-attaching does not start it again.
     */
    inner class StartWelcomeScreenCommand : ViewCommand<AuthByDeviceCodeView>("startWelcomeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(commandView: AuthByDeviceCodeView) {
            commandView.startWelcomeScreen()
        }
    }

    inner class ShowDialogAnotherCashRegisterIsOnlineCommand(val nameCashRegister: String) : ViewCommand<AuthByDeviceCodeView>("showDialogAnotherCashRegisterIsOnline", OneExecutionStateStrategy::class.java) {
        override fun apply(commandView: AuthByDeviceCodeView) {
            commandView.showDialogAnotherCashRegisterIsOnline(nameCashRegister)
        }
    }

    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<AuthByDeviceCodeView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: AuthByDeviceCodeView) {
            commandView.showProgress(show)
        }
    }

    /**
     * Queued until first delivered, then dropped. Each call adds its own command, so two codes
     * reported while detached are both shown once, in order.
     */
    inner class ShowUnknownErrorCommand(val responseCode: Int) : ViewCommand<AuthByDeviceCodeView>("showUnknownError", OneExecutionStateStrategy::class.java) {
        override fun apply(commandView: AuthByDeviceCodeView) {
            commandView.showUnknownError(responseCode)
        }
    }

    /**
     * Unlike the error commands around it, this one keeps its latest instance after delivery. A
     * view attached later still receives the last message and isDialog pair, and a second call
     * replaces the first.
     */
    inner class ShowRegistrationErrorCommand(val message: Int, val isDialog: Boolean) : ViewCommand<AuthByDeviceCodeView>("showRegistrationError", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: AuthByDeviceCodeView) {
            commandView.showRegistrationError(message, isDialog)
        }
    }

    inner class ShowDeviceCodeErrorCommand : ViewCommand<AuthByDeviceCodeView>("showDeviceCodeError", OneExecutionStateStrategy::class.java) {
        override fun apply(commandView: AuthByDeviceCodeView) {
            commandView.showDeviceCodeError()
        }
    }

    /**
     * The load screen command stays queued after delivery and is replayed on each attach, while
     * the pin screen command below runs only once.
     */
    inner class StartLoadScreenCommand : ViewCommand<AuthByDeviceCodeView>("startLoadScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: AuthByDeviceCodeView) {
            commandView.startLoadScreen()
        }
    }

    inner class StartPinScreenCommand : ViewCommand<AuthByDeviceCodeView>("startPinScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(commandView: AuthByDeviceCodeView) {
            commandView.startPinScreen()
        }
    }

    /**
     * Keeps only the latest selected api text, which a re-attached view receives again.
     */
    inner class SetupSelectedApiCommand(val selectedApi: String) : ViewCommand<AuthByDeviceCodeView>("setupSelectedApi", AddToEndSingleStrategy::class.java) {
        override fun apply(commandView: AuthByDeviceCodeView) {
            commandView.setupSelectedApi(selectedApi)
        }
    }

    inner class StartDeviceCodeInformationDialogCommand : ViewCommand<AuthByDeviceCodeView>("startDeviceCodeInformationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(commandView: AuthByDeviceCodeView) {
            commandView.startDeviceCodeInformationDialog()
        }
    }
    
    override fun startWelcomeScreen() {
        val command = StartWelcomeScreenCommand()
        // Recording happens before the view check, so a command issued while detached is not lost.
        viewCommands.beforeApply(command)
        // When no view is attached, afterApply is not reached, so the one-execution command stays
        // queued for the next attach.
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.startWelcomeScreen()
        }

        // For this one-execution command, afterApply removes it from the queue once every attached
        // view has run it.
        viewCommands.afterApply(command)
    }

    override fun showDialogAnotherCashRegisterIsOnline(nameCashRegister: String) {
        val command = ShowDialogAnotherCashRegisterIsOnlineCommand(nameCashRegister)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showDialogAnotherCashRegisterIsOnline(nameCashRegister)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last showProgress value is kept, so true then false while detached replays just
     * false.
     */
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

    override fun showUnknownError(responseCode: Int) {
        val command = ShowUnknownErrorCommand(responseCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showUnknownError(responseCode)
        }

        viewCommands.afterApply(command)
    }

    override fun showRegistrationError(message: Int, isDialog: Boolean) {
        val command = ShowRegistrationErrorCommand(message, isDialog)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showRegistrationError(message, isDialog)
        }

        viewCommands.afterApply(command)
    }

    override fun showDeviceCodeError() {
        val command = ShowDeviceCodeErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.showDeviceCodeError()
        }

        viewCommands.afterApply(command)
    }

    override fun startLoadScreen() {
        val command = StartLoadScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.startLoadScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun startPinScreen() {
        val command = StartPinScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.startPinScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun setupSelectedApi(selectedApi: String) {
        val command = SetupSelectedApiCommand(selectedApi)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.setupSelectedApi(selectedApi)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The information dialog is one-execution. It opens for the views attached at the time of the
     * call, or for the next view to attach, and not again on later attaches.
     */
    override fun startDeviceCodeInformationDialog() {
        val command = StartDeviceCodeInformationDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (cmd in views) {
            cmd.startDeviceCodeInformationDialog()
        }

        viewCommands.afterApply(command)
    }


}
