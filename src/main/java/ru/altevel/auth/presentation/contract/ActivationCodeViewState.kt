/*
 * Moxy view state for ActivationCodeView. Each call is wrapped in a ViewCommand, queued in
 * viewCommands, sent to every attached view, then handed back to the queue so its strategy can
 * keep or drop it. The queue lets a view that attaches later, for example after a configuration
 * change, receive the commands it missed. Each command class carries the method name and a
 * strategy matching the interface's annotation for that method.
 */
package ru.altevel.auth.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Besides ActivationCodeView's own methods, it also overrides
 * showDialogAnotherCashRegisterIsOnline and startWelcomeScreen, which reach it through
 * BaseActivationView.
 */
class `ActivationCodeView$$State` :
    MvpViewState<ActivationCodeView>(),
    ActivationCodeView {
    override fun updateAuthorizationHintMessage() {
        val command = UpdateAuthorizationHintMessageCommand()
        // beforeApply runs first, so the command is in the queue even when no view is attached.
        // With AddToEndSingleStrategy it also removes an older queued command of the same kind.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued and runs when a
        // view next attaches.
        if (hasNotView()) return

        for (view in views) {
            view.updateAuthorizationHintMessage()
        }

        // afterApply lets the strategy finish. For AddToEndSingleStrategy the command stays for
        // replay; for OneExecutionStateStrategy it is removed now that the views have received it.
        viewCommands.afterApply(command)
    }

    override fun updateWaitTime(timeLeft: Int) {
        // Example: updateWaitTime(30) then updateWaitTime(29) leave only the 29 command queued, so
        // a newly attached view shows 29.
        val command = UpdateWaitTimeCommand(timeLeft)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateWaitTime(timeLeft)
        }

        viewCommands.afterApply(command)
    }

    override fun setApiLabel(text: String) {
        val command = SetApiLabelCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setApiLabel(text)
        }

        viewCommands.afterApply(command)
    }

    override fun startPinScreen() {
        // If startPinScreen is called while no view is attached, it stays in the queue, runs once
        // on the next attached view, and is then removed.
        val command = StartPinScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startPinScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun startLoadScreen() {
        val command = StartLoadScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startLoadScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun showRegistrationError(message: Int) {
        val command = ShowRegistrationErrorCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRegistrationError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showUnknownError(responseCode: Int) {
        val command = ShowUnknownErrorCommand(responseCode)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnknownError(responseCode)
        }

        viewCommands.afterApply(command)
    }

    override fun resetAuthCode() {
        val command = ResetAuthCodeCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.resetAuthCode()
        }

        viewCommands.afterApply(command)
    }

    override fun showDeviceCodeError() {
        val command = ShowDeviceCodeErrorCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDeviceCodeError()
        }

        viewCommands.afterApply(command)
    }

    override fun showTooManyAttemptsDialog() {
        val command = ShowTooManyAttemptsDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTooManyAttemptsDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun setRequestCodeButtonEnabled(enabled: Boolean) {
        val command = SetRequestCodeButtonEnabledCommand(enabled)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setRequestCodeButtonEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        // Calling showProgress(true) and then showProgress(false) keeps only the false command, so
        // a re-attached view never gets a stale spinner.
        val command = ShowProgressCommand(show)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showDialogAnotherCashRegisterIsOnline(nameCashRegister: String) {
        val command = ShowDialogAnotherCashRegisterIsOnlineCommand(nameCashRegister)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDialogAnotherCashRegisterIsOnline(nameCashRegister)
        }

        viewCommands.afterApply(command)
    }

    override fun startWelcomeScreen() {
        val command = StartWelcomeScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startWelcomeScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The first argument is the command's tag, which is the method name. The second is the
     * strategy class the queue consults in beforeApply and afterApply.
     */
    inner class UpdateAuthorizationHintMessageCommand :
        ViewCommand<ActivationCodeView>("updateAuthorizationHintMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.updateAuthorizationHintMessage()
        }
    }

    /**
     * timeLeft is captured in the command, so a later replay passes the same value that was
     * originally sent.
     */
    inner class UpdateWaitTimeCommand(val timeLeft: Int) :
        ViewCommand<ActivationCodeView>("updateWaitTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.updateWaitTime(this.timeLeft)
        }
    }

    inner class SetApiLabelCommand(val text: String) :
        ViewCommand<ActivationCodeView>("setApiLabel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.setApiLabel(this.text)
        }
    }

    inner class StartPinScreenCommand :
        ViewCommand<ActivationCodeView>("startPinScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.startPinScreen()
        }
    }

    inner class StartLoadScreenCommand :
        ViewCommand<ActivationCodeView>("startLoadScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.startLoadScreen()
        }
    }

    inner class ShowRegistrationErrorCommand(val message: Int) :
        ViewCommand<ActivationCodeView>("showRegistrationError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.showRegistrationError(message)
        }
    }

    /**
     * responseCode is stored with the command and passed unchanged to each view, once.
     */
    inner class ShowUnknownErrorCommand(val responseCode: Int) :
        ViewCommand<ActivationCodeView>("showUnknownError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.showUnknownError(responseCode)
        }
    }

    inner class ResetAuthCodeCommand :
        ViewCommand<ActivationCodeView>("resetAuthCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.resetAuthCode()
        }
    }

    inner class ShowDeviceCodeErrorCommand :
        ViewCommand<ActivationCodeView>("showDeviceCodeError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.showDeviceCodeError()
        }
    }

    inner class ShowTooManyAttemptsDialogCommand :
        ViewCommand<ActivationCodeView>("showTooManyAttemptsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.showTooManyAttemptsDialog()
        }
    }

    inner class SetRequestCodeButtonEnabledCommand(val enabled: Boolean) :
        ViewCommand<ActivationCodeView>("setRequestCodeButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.setRequestCodeButtonEnabled(enabled)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, matching the explicit annotation on showProgress in
     * ActivationCodeView, so the last progress state survives reattachment.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<ActivationCodeView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.showProgress(show)
        }
    }

    /**
     * The cash register name is stored for one delivery only; once the command is applied to a
     * view, it is removed.
     */
    inner class ShowDialogAnotherCashRegisterIsOnlineCommand(val nameCashRegister: String) :
        ViewCommand<ActivationCodeView>("showDialogAnotherCashRegisterIsOnline", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.showDialogAnotherCashRegisterIsOnline(nameCashRegister)
        }
    }

    /**
     * Like the other navigation commands, it uses OneExecutionStateStrategy, so the welcome screen
     * is not reopened when a view attaches again.
     */
    inner class StartWelcomeScreenCommand :
        ViewCommand<ActivationCodeView>("startWelcomeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActivationCodeView) {
            view.startWelcomeScreen()
        }
    }
}
