/*
 * Relays each RegistrationFormView call from the presenter to every attached view and records it
 * as a ViewCommand in Moxy's command queue. Each method builds its command, hands it to
 * viewCommands.beforeApply, returns early when no view is attached, and otherwise calls the same
 * method on each view before calling afterApply. The strategy class given to each command decides
 * what happens to it. SkipStrategy commands are not kept, so a call made with no view is lost,
 * while OneExecutionStateStrategy commands stay queued until a view receives them once. The inner
 * command classes store the call's arguments so apply can pass them to a view.
 */
package ru.altevel.auth.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.altevel.auth.domain.model.AccountRegistration
import ru.altevel.auth.domain.model.RegistrationDataStatus

// Moxy locates the view state by this class name
class `RegistrationFormView$$State` : MvpViewState<RegistrationFormView>(), RegistrationFormView {

    /**
     * The command is built and passed to beforeApply first so its strategy sees it even with no
     * view attached. With SkipStrategy nothing is queued, so an email status set while detached is
     * not replayed later.
     */
    override fun setEmailStatus(status: RegistrationDataStatus) {
        val command = SetEmailStatusCommand(status)
        viewCommands.beforeApply(command)

        // Returns when the views set is empty. Skipping afterApply here only matters for
        // strategies that keep commands, as the navigation methods below do.
        if (hasNotView()) return

        for (view in views) {
            view.setEmailStatus(status)
        }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    override fun setPhoneStatus(status: RegistrationDataStatus) {
        val command = SetPhoneStatusCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPhoneStatus(status)
        }

        viewCommands.afterApply(command)
    }

    override fun setCodeStatus(status: RegistrationDataStatus) {
        val command = SetCodeStatusCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCodeStatus(status)
        }

        viewCommands.afterApply(command)
    }

    override fun setLicenseStatus(status: RegistrationDataStatus) {
        val command = SetLicenseStatusCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLicenseStatus(status)
        }

        viewCommands.afterApply(command)
    }

    override fun setRegistrationButtonEnabled(isEnabled: Boolean) {
        val command = SetRegistrationButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setRegistrationButtonEnabled(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorNotification(errorMessageId: Int) {
        val command = ShowErrorNotificationCommand(errorMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorNotification(errorMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command uses OneExecutionStateStrategy. If no view is attached, the early return leaves
     * it queued without afterApply, so the screen opens when a view next attaches. Once a view has
     * received it, afterApply removes it so it runs only once.
     */
    override fun startAccountRegistrationScreen(accountRegistration: AccountRegistration) {
        val command = StartAccountRegistrationScreenCommand(accountRegistration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startAccountRegistrationScreen(accountRegistration)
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
     * clearPhone is only passed through; the command keeps it so a view that attaches later gets
     * the same value.
     */
    override fun startActivationNewScreen(clearPhone: String) {
        val command = StartActivationNewScreenCommand(clearPhone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startActivationNewScreen(clearPhone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps clearPhone so apply can hand it to a view that attaches after the call. The first
     * constructor argument is the command tag, spelled as the interface method name.
     */
    inner class StartActivationNewScreenCommand(
        val clearPhone: String
    ) : ViewCommand<RegistrationFormView>(
        "startActivationNewScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationFormView) {
            view.startActivationNewScreen(clearPhone)
        }
    }

    inner class StartWelcomeScreenCommand : ViewCommand<RegistrationFormView>(
        "startWelcomeScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationFormView) {
            view.startWelcomeScreen()
        }
    }

    inner class StartAccountRegistrationScreenCommand(
        val accountRegistration: AccountRegistration
    ) : ViewCommand<RegistrationFormView>(
        "startAccountRegistrationScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationFormView) {
            view.startAccountRegistrationScreen(accountRegistration)
        }
    }

    /**
     * SkipStrategy does not store this command, so a notification raised while no view is attached
     * is not shown later.
     */
    inner class ShowErrorNotificationCommand(
        val errorMessageId: Int
    ) : ViewCommand<RegistrationFormView>(
        "showErrorNotification", SkipStrategy::class.java
    ) {
        override fun apply(view: RegistrationFormView) {
            view.showErrorNotification(errorMessageId)
        }
    }

    inner class SetRegistrationButtonEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<RegistrationFormView>(
        "setRegistrationButtonEnabled", SkipStrategy::class.java
    ) {
        override fun apply(view: RegistrationFormView) {
            view.setRegistrationButtonEnabled(isEnabled)
        }
    }

    inner class SetLicenseStatusCommand(
        val status: RegistrationDataStatus
    ) : ViewCommand<RegistrationFormView>(
        "setLicenseStatus", SkipStrategy::class.java
    ) {
        override fun apply(view: RegistrationFormView) {
            view.setLicenseStatus(status)
        }
    }

    inner class SetCodeStatusCommand(
        val status: RegistrationDataStatus
    ) : ViewCommand<RegistrationFormView>(
        "setCodeStatus", SkipStrategy::class.java
    ) {
        override fun apply(view: RegistrationFormView) {
            view.setCodeStatus(status)
        }
    }

    inner class SetPhoneStatusCommand(
        val status: RegistrationDataStatus
    ) : ViewCommand<RegistrationFormView>(
        "setPhoneStatus", SkipStrategy::class.java
    ) {
        override fun apply(view: RegistrationFormView) {
            view.setPhoneStatus(status)
        }
    }

    /**
     * Like the other three field-status commands, it carries one RegistrationDataStatus and uses
     * SkipStrategy, matching the interface's class-level default.
     */
    inner class SetEmailStatusCommand(
        val status: RegistrationDataStatus
    ) : ViewCommand<RegistrationFormView>(
        "setEmailStatus", SkipStrategy::class.java
    ) {
        override fun apply(view: RegistrationFormView) {
            view.setEmailStatus(status)
        }
    }
}
