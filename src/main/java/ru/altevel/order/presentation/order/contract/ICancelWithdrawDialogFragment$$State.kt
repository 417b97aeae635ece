/*
 * Keeps the dialog's view commands so a presenter can call the dialog while no view is attached
 * and have the calls delivered later. Every interface method wraps its arguments in an inner
 * command, records it in viewCommands, calls each attached view if there is one, then lets the
 * queue react after delivery. setReasons uses AddToEndStrategy, so the reasons stay queued and are
 * replayed to a view that attaches later. Toasts, loading indicators and dismiss use
 * OneExecutionStateStrategy and are meant to run once.
 */
package ru.altevel.order.presentation.order.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.order.domain.model.ReasonVM

/**
 * Stands in for the dialog view: presenters call it, and it fans each call out to all entries in
 * views.
 */
class `ICancelWithdrawDialogFragment$$State` : MvpViewState<ICancelWithdrawDialogFragment>(), ICancelWithdrawDialogFragment {
    override fun setReasons(reasons: ArrayList<ReasonVM>) {
        val viewCommand = SetReasonsCommand(reasons)
        // Recording happens before the no-view check, so a call made while no dialog is attached
        // is not lost.
        viewCommands.beforeApply(viewCommand)
        // With no view the command stays in the queue and is applied when a view attaches.
        if (hasNotView()) return
        for (viewAction in views) {
            viewAction.setReasons(reasons)
        }
        // After delivery the strategy may drop the command. With AddToEndStrategy it is kept, so
        // each later setReasons adds another entry, and these are replayed in call order.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The two showToast overloads get separate command classes, ShowToastCommand and
     * ShowToast1Command, both tagged "showToast".
     */
    override fun showToast(messageId: Int, type: ToastType) {
        val viewCommand = ShowToastCommand(messageId, type)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (viewAction in views) {
            viewAction.showToast(messageId, type)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showToast(message: String, type: ToastType) {
        val viewCommand = ShowToast1Command(message, type)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (viewAction in views) {
            viewAction.showToast(message, type)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Takes title and message as strings; the overload below takes resource ids instead.
     */
    override fun showLoadingIndicator(title: String, message: String) {
        val viewCommand = ShowLoadingIndicatorCommand(title, message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (viewAction in views) {
            viewAction.showLoadingIndicator(title, message)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showLoadingIndicator(titleId: Int, messageId: Int) {
        val viewCommand = ShowLoadingIndicator1Command(titleId, messageId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (viewAction in views) {
            viewAction.showLoadingIndicator(titleId, messageId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued like the show commands, so a hide issued with no view is still delivered once a view
     * attaches.
     */
    override fun hideLoadingIndicator() {
        val viewCommand = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (viewAction in views) {
            viewAction.hideLoadingIndicator()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Recorded and sent the same way; a dismiss issued with no view waits in the queue until a
     * view attaches.
     */
    override fun dismiss() {
        val viewCommand = DismissCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (viewAction in views) {
            viewAction.dismiss()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the list given to setReasons; apply passes that same list reference to the view each
     * time the command is replayed.
     */
    inner class SetReasonsCommand(val reasons: ArrayList<ReasonVM>) : ViewCommand<ICancelWithdrawDialogFragment>("setReasons", AddToEndStrategy::class.java) {
        override fun apply(viewAction: ICancelWithdrawDialogFragment) {
            viewAction.setReasons(reasons)
        }
    }

    /**
     * arg0 is the string resource id and arg1 the toast type, both passed through to the view.
     */
    inner class ShowToastCommand(val arg0: Int, val arg1: ToastType) : ViewCommand<ICancelWithdrawDialogFragment>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICancelWithdrawDialogFragment) {
            viewAction.showToast(arg0, arg1)
        }
    }

    /**
     * Same as the command above, but with a literal message text.
     */
    inner class ShowToast1Command(val arg0: String, val arg1: ToastType) : ViewCommand<ICancelWithdrawDialogFragment>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICancelWithdrawDialogFragment) {
            viewAction.showToast(arg0, arg1)
        }
    }

    inner class ShowLoadingIndicatorCommand(val arg0: String, val arg1: String) : ViewCommand<ICancelWithdrawDialogFragment>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICancelWithdrawDialogFragment) {
            viewAction.showLoadingIndicator(arg0, arg1)
        }
    }

    /**
     * Takes resource ids for the title and message.
     */
    inner class ShowLoadingIndicator1Command(val arg0: Int, val arg1: Int) : ViewCommand<ICancelWithdrawDialogFragment>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICancelWithdrawDialogFragment) {
            viewAction.showLoadingIndicator(arg0, arg1)
        }
    }

    inner class HideLoadingIndicatorCommand : ViewCommand<ICancelWithdrawDialogFragment>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICancelWithdrawDialogFragment) {
            viewAction.hideLoadingIndicator()
        }
    }

    /**
     * Has no arguments; apply only forwards the dismiss call.
     */
    inner class DismissCommand : ViewCommand<ICancelWithdrawDialogFragment>("dismiss", OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICancelWithdrawDialogFragment) {
            viewAction.dismiss()
        }
    }
}
