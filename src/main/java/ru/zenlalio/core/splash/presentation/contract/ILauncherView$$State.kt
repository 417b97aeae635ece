/*
 * Moxy view state for the business-type screen. updateViewButtons and continueFlow each wrap their
 * call in a command, queue it, apply it to every attached view, and then remove it under
 * OneExecutionStateStrategy.
 */
package ru.zenlalio.core.splash.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.base.domain.model.BusinessType

class `ILauncherView$$State` : MvpViewState<ILauncherView>(), ILauncherView {
    override fun updateViewButtons(type: BusinessType) {
        val command = UpdateViewButtonsCommand(type)
        viewCommands.beforeApply(command)

        // If no view is attached yet, the command stays queued and is applied once when a view
        // attaches, so a selection made before attach still reaches the screen.
        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.updateViewButtons(type)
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

    /**
     * Keeps the selected type so the call can be applied later with the same argument.
     */
    inner class UpdateViewButtonsCommand(val type: BusinessType) :
        ViewCommand<ILauncherView>("updateViewButtons", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILauncherView) = view.updateViewButtons(type)
    }

    inner class ContinueFlowCommand :
        ViewCommand<ILauncherView>("continueFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILauncherView) = view.continueFlow()
    }
}
