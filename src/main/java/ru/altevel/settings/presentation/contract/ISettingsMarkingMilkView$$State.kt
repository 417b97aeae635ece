/*
 * Buffers calls to the milk marking settings view so that a presenter can call it whether or not a
 * view is attached. Each method wraps its arguments in a command, lets the command's strategy
 * record it in viewCommands, forwards the call to every attached view, and then lets the strategy
 * settle the queue. Both commands use OneExecutionStateStrategy, so a command made while no view
 * is attached waits and is delivered once to the next view.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ISettingsMarkingMilkView$$State` : MvpViewState<ISettingsMarkingMilkView>(), ISettingsMarkingMilkView {

    override fun setMilkOwnerToggle(toggled: Boolean, enabled: Boolean) {
                val command = SetMilkOwnerToggleCommand(toggled, enabled)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.setMilkOwnerToggle(toggled, enabled)
        }

        viewCommands.afterApply(command)

    }

    inner class SetMilkOwnerToggleCommand(val toggled: Boolean, val enabled: Boolean) : ViewCommand<ISettingsMarkingMilkView>("setMilkOwnerToggle",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsMarkingMilkView) {
            view.setMilkOwnerToggle(toggled, enabled)
        }
    }

    override fun setMilkDateToggle(toggled: Boolean, enabled: Boolean) {
                        val command = SetMilkDateToggleCommand(toggled, enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setMilkDateToggle(toggled, enabled)
        }

        viewCommands.afterApply(command)

    }

    inner class SetMilkDateToggleCommand(val toggled: Boolean, val enabled: Boolean) : ViewCommand<ISettingsMarkingMilkView>("setMilkDateToggle",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsMarkingMilkView) {
            view.setMilkDateToggle(toggled, enabled)
        }
    }


}
