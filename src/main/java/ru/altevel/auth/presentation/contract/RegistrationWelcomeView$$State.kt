/*
 * Records each RegistrationWelcomeView call in a Moxy command queue and forwards it to every
 * attached view, so a view that attaches later gets what it missed. Each method builds a command,
 * passes it to viewCommands.beforeApply, calls the same method on all views, then calls
 * afterApply. If no view is attached, it returns right after beforeApply and leaves the command
 * queued. The inner command classes hold the arguments, a tag and a strategy, and their apply
 * replays the call on one view.
 */
package ru.altevel.auth.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The class implements the view interface itself, so a presenter can call it as if it were a view
 * while MvpViewState handles delivery to the real views.
 */
class `RegistrationWelcomeView$$State` : MvpViewState<RegistrationWelcomeView>(), RegistrationWelcomeView {
    override fun startRegistrationNewKassaScreen() {
        val viewCommand = StartRegistrationNewKassaScreenCommand()
        // The command is queued before the attachment check, so a call made while no view is
        // attached is kept and delivered when a view attaches.
        viewCommands.beforeApply(viewCommand)

        // With no views, afterApply is skipped too, so a one-execution command stays queued until
        // a view receives it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startRegistrationNewKassaScreen()
        }

        // For OneExecutionStateStrategy this removes the command once the attached views have run
        // it, so it is not replayed on reattach.
        viewCommands.afterApply(viewCommand)
    }

    override fun startRegistrationScreen() {
        val viewCommand = StartRegistrationScreenCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startRegistrationScreen()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun startAuthByDeviceCodeScreen() {
        val viewCommand = StartAuthByDeviceCodeScreenCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startAuthByDeviceCodeScreen()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun startSingleApp() {
        val viewCommand = StartSingleAppCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startSingleApp()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showMigrationDialog() {
        val viewCommand = ShowMigrationDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMigrationDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setApiSwitcher(text: String) {
        // Under AddToEndSingleStrategy the new command replaces any queued one with the same tag,
        // so after two calls only the second text is replayed.
        val viewCommand = SetApiSwitcherCommand(text)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setApiSwitcher(text)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setBusinessType(typeId: Int) {
        val viewCommand = SetBusinessTypeCommand(typeId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBusinessType(typeId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The tag string identifies the command in the queue, and the strategy class decides when it
     * is kept or dropped.
     */
    inner class StartRegistrationNewKassaScreenCommand :
        ViewCommand<RegistrationWelcomeView>("startRegistrationNewKassaScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationWelcomeView) {
            view.startRegistrationNewKassaScreen()
        }
    }

    inner class StartRegistrationScreenCommand :
        ViewCommand<RegistrationWelcomeView>("startRegistrationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationWelcomeView) {
            view.startRegistrationScreen()
        }
    }

    inner class StartAuthByDeviceCodeScreenCommand :
        ViewCommand<RegistrationWelcomeView>("startAuthByDeviceCodeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationWelcomeView) {
            view.startAuthByDeviceCodeScreen()
        }
    }
    inner class StartSingleAppCommand :
        ViewCommand<RegistrationWelcomeView>("startSingleApp", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationWelcomeView) {
            view.startSingleApp()
        }
    }

    inner class ShowMigrationDialogCommand :
        ViewCommand<RegistrationWelcomeView>("showMigrationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationWelcomeView) {
            view.showMigrationDialog()
        }
    }

    /**
     * The class keeps text so apply can repeat the call on a view that attaches later.
     */
    inner class SetApiSwitcherCommand(val text: String) :
        ViewCommand<RegistrationWelcomeView>("setApiSwitcher", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegistrationWelcomeView) {
            view.setApiSwitcher(text)
        }
    }

    inner class SetBusinessTypeCommand(val typeId: Int) :
        ViewCommand<RegistrationWelcomeView>("setBusinessType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegistrationWelcomeView) {
            view.setBusinessType(typeId)
        }
    }
}
