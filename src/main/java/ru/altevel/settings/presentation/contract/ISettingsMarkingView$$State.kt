/*
 * Keeps the marking settings view in step with its presenter as views attach and detach. Each of
 * the five methods builds a command holding its arguments, passes it to viewCommands.beforeApply,
 * calls the same method on every attached view, and then passes it to afterApply. All commands use
 * OneExecutionStateStrategy, so a command made while no view is attached is held and replayed once
 * on the next attach, and is not kept for later reattaches.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.base.domain.model.SubscriptionStateModel

class `ISettingsMarkingView$$State` : MvpViewState<ISettingsMarkingView>(), ISettingsMarkingView {

    override fun setStatusSellToggle(toggled: Boolean, enabled: Boolean) {
                val command = SetStatusSellToggleCommand(toggled, enabled)
        viewCommands.beforeApply(command)

        // With no attached view the method stops before afterApply, which leaves the command
        // queued for the next view that attaches.
        if (hasNotView()) return

        for (view in views) {
            view.setStatusSellToggle(toggled, enabled)
        }

        viewCommands.afterApply(command)

    }

    /**
     * The string is the command's tag and matches the name of the view method it replays.
     */
    inner class SetStatusSellToggleCommand(val toggled: Boolean, val enabled: Boolean) : ViewCommand<ISettingsMarkingView>("setStatusSellToggle",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsMarkingView) {
            view.setStatusSellToggle(toggled, enabled)
        }
    }

    override fun setCanSellAnywayVisibility(visible: Boolean) {
                val command = SetCanSellAnywayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCanSellAnywayVisibility(visible)
        }

        viewCommands.afterApply(command)

    }

    inner class SetCanSellAnywayVisibilityCommand(val visible: Boolean) : ViewCommand<ISettingsMarkingView>("setCanSellAnywayVisibility",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsMarkingView) {
            view.setCanSellAnywayVisibility(visible)
        }
    }

    override fun setMarkingSellToggle(toggled: Boolean) {
                val command = SetMarkingSellToggleCommand(toggled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setMarkingSellToggle(toggled)
        }

        viewCommands.afterApply(command)

    }

    inner class SetMarkingSellToggleCommand(val toggled: Boolean) : ViewCommand<ISettingsMarkingView>("setMarkingSellToggle",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsMarkingView) {
            view.setMarkingSellToggle(toggled)
        }
    }

    /**
     * A null model is stored and forwarded as it is, so the view receives null both now and on
     * replay.
     */
    override fun setMarkingPlaceholderState(model: SubscriptionStateModel.Disabled?) {
                val command = SetMarkingPlaceholderStateCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setMarkingPlaceholderState(model)
        }

        viewCommands.afterApply(command)

    }

    /**
     * The command holds a reference to the model until the command is delivered.
     */
    inner class SetMarkingPlaceholderStateCommand(val model: SubscriptionStateModel.Disabled?) : ViewCommand<ISettingsMarkingView>("setMarkingPlaceholderState",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsMarkingView) {
            view.setMarkingPlaceholderState(model)
        }
    }

    /**
     * As with the other methods, each call adds a separate command, so calls made while detached
     * are all replayed in order on attach. For example, visible true followed by false reaches the
     * view as two calls, and the button ends up hidden.
     */
    override fun setMilkButtonVisibility(visible: Boolean) {
                val command = SetMilkButtonVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setMilkButtonVisibility(visible)
        }

        viewCommands.afterApply(command)

    }

    inner class SetMilkButtonVisibilityCommand(val visible: Boolean) : ViewCommand<ISettingsMarkingView>("setMilkButtonVisibility",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsMarkingView) {
            view.setMilkButtonVisibility(visible)
        }
    }


}
