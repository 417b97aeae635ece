/*
 * Mirrors the comment dialog's view calls into a command queue so a presenter can drive the dialog
 * while no view is attached. Each call builds a command, records it through viewCommands, forwards
 * it to every attached view and finishes with afterApply. All six commands here use
 * OneExecutionStateStrategy, since the dialog adds no methods of its own beyond the base view.
 */
package ru.altevel.order.presentation.order.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.base.presentation.ui.toasts.ToastType

/**
 * Presenters hold this in place of the view; the real dialogs are the entries in views.
 */
class `ICommentDialogView$$State` :
        MvpViewState<ICommentDialogView>(),
        ICommentDialogView {
    
    override fun showToast(messageId: Int, type: ToastType) {
        val viewCommand = ShowToastCommand(messageId, type)
        // beforeApply runs first so the command is kept even when no view is present.
        viewCommands.beforeApply(viewCommand)
        // Returning here leaves the command queued; it is applied once a view attaches.
        if (hasNotView()) return
        for (viewAction in views) {
            viewAction.showToast(messageId, type)
        }
        // With OneExecutionStateStrategy the command is expected to leave the queue after it has
        // reached a view.
        viewCommands.afterApply(viewCommand)
    }
    
    /**
     * This is the text overload; its command class carries a 1 in the name to tell it apart from
     * the resource-id overload.
     */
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
     * Takes the title and message as text.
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
    
    /**
     * Takes resource ids for the title and message.
     */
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
     * A hide call made with no view still waits in the queue like the others.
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
     * Dismiss also waits in the queue when no view is attached.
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
     * Carries the message resource id and toast type; apply repeats the call on the view.
     */
    inner class ShowToastCommand(
            val arg0: Int,
            val arg1: ToastType) :
            ViewCommand<ICommentDialogView>("showToast",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICommentDialogView) {
            viewAction.showToast(arg0, arg1)
        }
    }
    
    /**
     * Carries the message text and toast type under the same "showToast" tag.
     */
    inner class ShowToast1Command(
            val arg0: String,
            val arg1: ToastType) :
            ViewCommand<ICommentDialogView>("showToast",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICommentDialogView) {
            viewAction.showToast(arg0, arg1)
        }
    }
    
    inner class ShowLoadingIndicatorCommand(
            val arg0: String,
            val arg1: String) :
            ViewCommand<ICommentDialogView>("showLoadingIndicator",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICommentDialogView) {
            viewAction.showLoadingIndicator(arg0, arg1)
        }
    }
    
    /**
     * Holds the two resource ids for the indicator.
     */
    inner class ShowLoadingIndicator1Command(
            val arg0: Int,
            val arg1: Int) :
            ViewCommand<ICommentDialogView>("showLoadingIndicator",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICommentDialogView) {
            viewAction.showLoadingIndicator(arg0, arg1)
        }
    }
    
    /**
     * Has no state; apply only hides the indicator.
     */
    inner class HideLoadingIndicatorCommand :
            ViewCommand<ICommentDialogView>("hideLoadingIndicator",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICommentDialogView) {
            viewAction.hideLoadingIndicator()
        }
    }
    
    /**
     * Has no state; apply only forwards dismiss.
     */
    inner class DismissCommand :
            ViewCommand<ICommentDialogView>("dismiss",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(viewAction: ICommentDialogView) {
            viewAction.dismiss()
        }
    }
    
}
