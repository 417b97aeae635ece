/*
 * Buffers presenter calls for ISettingsTestView so that none is lost while no view is attached.
 * Each override wraps its arguments in a one-execution command, queues it in viewCommands, calls
 * every attached view directly and then removes the command. If no view is attached, it returns
 * early and the command waits to be replayed through its apply method when a view attaches.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.base.presentation.ui.toasts.ToastType

/**
 * MvpViewState requires its type argument to be an MvpView, so ISettingsTestView must reach
 * MvpView through IBaseView.
 */
class `ISettingsTestView$$State` : MvpViewState<ISettingsTestView>(), ISettingsTestView {

    class GoToMainScreenCommand : ViewCommand<ISettingsTestView>("goToMainScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTestView) {
            view.goToMainScreen()
        }
    }

    /**
     * Example: goToMainScreen is called while detached, so it returns at hasNotView with the
     * command still queued. When a view attaches, it navigates once, and the command is gone
     * before any later reattach.
     */
    override fun goToMainScreen() {
        `ISettingsTestView$$State`.GoToMainScreenCommand().also { command ->
            viewCommands.beforeApply(command)
            // Returning here skips afterApply, and that is what keeps the command queued.
            if (hasNotView()) return@goToMainScreen
            views.forEach {
                it.goToMainScreen()
            }
            // Without this call, the navigation would be replayed once more on the next attach.
            viewCommands.afterApply(command)
        }
    }

    /**
     * Both toast overloads use the tag showToast. ShowToastCommand carries an Int messageId and
     * ShowToast1Command a String message, and the overload is chosen by argument type.
     */
    override fun showToast(messageId: Int, type: ToastType) {
        `ISettingsTestView$$State`.ShowToastCommand(messageId, type).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showToast
            views.forEach {
                it.showToast(messageId, type)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showToast(message: String, type: ToastType) {
        `ISettingsTestView$$State`.ShowToast1Command(message, type).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showToast
            views.forEach {
                it.showToast(message, type)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showLoadingIndicator(title: String, message: String) {
        `ISettingsTestView$$State`.ShowLoadingIndicatorCommand(title, message).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showLoadingIndicator
            views.forEach {
                it.showLoadingIndicator(title, message)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showLoadingIndicator(titleId: Int, messageId: Int) {
        `ISettingsTestView$$State`.ShowLoadingIndicator1Command(titleId, messageId).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showLoadingIndicator
            views.forEach {
                it.showLoadingIndicator(titleId, messageId)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * A hide called after a show while detached is queued behind it, so on attach the indicator is
     * shown and then hidden in that order.
     */
    override fun hideLoadingIndicator() {
        `ISettingsTestView$$State`.HideLoadingIndicatorCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@hideLoadingIndicator
            views.forEach {
                it.hideLoadingIndicator()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun dismiss() {
        `ISettingsTestView$$State`.DismissCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@dismiss
            views.forEach {
                it.dismiss()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * apply runs when queued commands replay to an attaching view. Live delivery above calls the
     * views directly, so a change to a call must be made in both places.
     */
    class DismissCommand : ViewCommand<ISettingsTestView>("dismiss", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTestView) {
            view.dismiss()
        }
    }

    class HideLoadingIndicatorCommand : ViewCommand<ISettingsTestView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTestView) {
            view.hideLoadingIndicator()
        }
    }

    class ShowLoadingIndicator1Command(val titleId: Int, val messageId: Int)
        : ViewCommand<ISettingsTestView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTestView) {
            view.showLoadingIndicator(titleId, messageId)
        }
    }

    class ShowLoadingIndicatorCommand(val title: String, val message: String)
        : ViewCommand<ISettingsTestView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTestView) {
            view.showLoadingIndicator(title, message)
        }
    }

    class ShowToast1Command(val message: String, val type: ToastType)
        : ViewCommand<ISettingsTestView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTestView) {
            view.showToast(message, type)
        }
    }

    class ShowToastCommand(val messageId: Int, val type: ToastType)
        : ViewCommand<ISettingsTestView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsTestView) {
            view.showToast(messageId, type)
        }
    }

}
