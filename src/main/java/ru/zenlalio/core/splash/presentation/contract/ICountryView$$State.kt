/*
 * Moxy view state for the country screen. Each call becomes a command object that is queued, sent
 * to every attached view, and then dropped. Both commands use OneExecutionStateStrategy, so a
 * command issued while no view is attached waits in the queue and runs once on the next attach.
 */
package ru.zenlalio.core.splash.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ICountryView$$State` : MvpViewState<ICountryView>(), ICountryView {
    override fun updateViewButtons(isRussia: Boolean) {
        val command = UpdateViewButtonsCommand(isRussia)
        viewCommands.beforeApply(command)

        // With no view attached, the command that beforeApply queued stays there and is applied
        // when a view attaches instead.
        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.updateViewButtons(isRussia)
        }

        viewCommands.afterApply(command)
    }

    override fun continueFlow() {
        val command = ContinueFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.continueFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateViewButtonsCommand(val isRussia: Boolean) :
        ViewCommand<ICountryView>("updateViewButtons", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICountryView) = view.updateViewButtons(isRussia)
    }

    inner class ContinueFlowCommand :
        ViewCommand<ICountryView>("continueFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICountryView) = view.continueFlow()
    }
}
