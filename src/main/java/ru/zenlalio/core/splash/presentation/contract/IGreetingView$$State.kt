/*
 * Moxy view state for the greeting screen, with a single continueFlow command. The call is queued,
 * applied to every attached view and then removed. With no view attached, it waits and runs once
 * on the next attach.
 */
package ru.zenlalio.core.splash.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `IGreetingView$$State` : MvpViewState<IGreetingView>(), IGreetingView {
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

    inner class ContinueFlowCommand :
        ViewCommand<IGreetingView>("continueFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IGreetingView) = view.continueFlow()
    }
}
