/*
 * Moxy's queueing proxy for ITapsView. Each override wraps its arguments in a ViewCommand, passes
 * it to viewCommands.beforeApply, calls the same method on every attached view and then calls
 * afterApply. Every command uses OneExecutionStateStrategy, so a call made while no view is
 * attached waits in the queue and reaches the next attached view once. A call made while a view is
 * present is removed right after delivery.
 */
package com.altevel.beertap.presentation.tapstab.contract

import com.altevel.beertap.domain.model.BeerTapItemVM

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.base.presentation.ui.toasts.ToastType

// Moxy view state; the name follows Moxy's "$$State" convention.
class `ITapsView$$State` : MvpViewState<ITapsView>(), ITapsView {

    /**
     * A tap chosen while no view is attached is kept and shown when a view attaches, then dropped.
     */
    override fun showSelectTapVolume(tap: BeerTapItemVM) {
        val command = ShowSelectTapVolumeCommand(tap)
        viewCommands.beforeApply(command)

        // Leaving before afterApply is what keeps the command in the queue.
        if (hasNotView()) return

        for (view in views) {
            view.showSelectTapVolume(tap)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference, so if the caller changes the list after this
     * call, a queued command delivers the changed contents.
     */
    override fun updateItems(taps: List<BeerTapItemVM>) {
        val command = UpdateItemsCommand(taps)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateItems(taps)
        }

        // Removing the command here means a view that attaches afterwards gets no list unless
        // updateItems is called again.
        viewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads use distinct command classes, ShowToastCommand and
     * ShowToast1Command.
     */
    override fun showToast(messageRes: Int, type: ToastType) {
        val command = ShowToastCommand(messageRes, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageRes, type)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String, type: ToastType) {
        val command = ShowToast1Command(message, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message, type)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingIndicator(title: String, message: String) {
        val command = ShowLoadingIndicatorCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingIndicator(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same pairing as the toast overloads: the Int form uses ShowLoadingIndicator1Command.
     */
    override fun showLoadingIndicator(titleRes: Int, messageRes: Int) {
        val command = ShowLoadingIndicator1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingIndicator(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingIndicator() {
        val command = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingIndicator()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Forwarded to every attached view, or held for the next one if none is attached.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismiss()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag is the method name and the strategy is OneExecutionStateStrategy, as for every
     * command in this class.
     */
    inner class DismissCommand : ViewCommand<ITapsView>("dismiss", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITapsView) {
            view.dismiss()
        }
    }

    inner class HideLoadingIndicatorCommand : ViewCommand<ITapsView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITapsView) {
            view.hideLoadingIndicator()
        }
    }

    /**
     * Shares the showLoadingIndicator tag with ShowLoadingIndicatorCommand; the strategy tracks
     * instances, not tags, so both can sit in the queue together.
     */
    inner class ShowLoadingIndicator1Command(val titleRes: Int, val messageRes: Int) : ViewCommand<ITapsView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITapsView) {
            view.showLoadingIndicator(titleRes, messageRes)
        }
    }

    inner class ShowLoadingIndicatorCommand(val title: String, val message: String) : ViewCommand<ITapsView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITapsView) {
            view.showLoadingIndicator(title, message)
        }
    }

    inner class ShowToast1Command(val message: String, val type: ToastType) : ViewCommand<ITapsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITapsView) {
            view.showToast(message, type)
        }
    }

    inner class ShowToastCommand(val messageRes: Int, val type: ToastType) : ViewCommand<ITapsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITapsView) {
            view.showToast(messageRes, type)
        }
    }

    inner class ShowSelectTapVolumeCommand(val tap: BeerTapItemVM) : ViewCommand<ITapsView>("showSelectTapVolume", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITapsView) {
            view.showSelectTapVolume(tap)
        }
    }

    /**
     * Stores the list as passed, and apply hands that same list to the view.
     */
    inner class UpdateItemsCommand(val taps: List<BeerTapItemVM>) : ViewCommand<ITapsView>("updateItems", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITapsView) {
            view.updateItems(taps)
        }
    }
}
