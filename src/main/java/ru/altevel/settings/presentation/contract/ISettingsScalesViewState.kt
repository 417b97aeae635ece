/*
 * Passes each call on the scales settings screen to every attached view and records it as a Moxy
 * command, so that views attached later are served according to the command's strategy. Each
 * override wraps its arguments in a command and passes it to viewCommands.beforeApply. It returns
 * early if no view is attached; otherwise it calls the same method on every view and then calls
 * afterApply. Each inner command class replays one stored call onto a single view through apply.
 * The block view commands use AddToEndSingleStrategy; all the others use
 * OneExecutionStateStrategy.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.views.SettingsEmptyView

/**
 * Every override follows the same order: create the command, call beforeApply, check for a view,
 * loop over the views, call afterApply. A change to delivery has to be repeated in each method.
 */
class `ISettingsScalesView$$State` : MvpViewState<ISettingsScalesView>(), ISettingsScalesView {

    /**
     * Заполнить список
     */
    override fun onScalesListUpdated(list: List<DeviceBean>) {
        val onScalesListUpdatedCommand = OnScalesListUpdatedCommand(list)
        // The command is registered before the view check. A call made while no view is attached
        // is therefore still recorded, and its strategy decides how long it stays.
        viewCommands.beforeApply(onScalesListUpdatedCommand)
        // With no view attached, the method returns before afterApply. The post-delivery step then
        // runs only for calls that actually reached views.
        if (hasNotView()) return
        // Several views may be attached at once, and each one receives the same list reference.
        for (view in views) {
            view.onScalesListUpdated(list)
        }
        viewCommands.afterApply(onScalesListUpdatedCommand)
    }

    override fun onError() {
        val onErrorCommand = OnErrorCommand()
        viewCommands.beforeApply(onErrorCommand)
        if (hasNotView()) return
        for (view in views) {
            view.onError()
        }
        viewCommands.afterApply(onErrorCommand)
    }

    /**
     * Показать вью блокировки функционала
     */
    override fun showBlockView(result: SubscriptionStateModel.Disabled) {
        // Unlike the other commands here, the block view commands are kept in the queue under
        // AddToEndSingleStrategy. A view that attaches later therefore still gets the latest block
        // state.
        val showBlockViewCommand = ShowBlockViewCommand(result)
        viewCommands.beforeApply(showBlockViewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showBlockView(result)
        }
        viewCommands.afterApply(showBlockViewCommand)
    }

    /**
     * Скрыть вью блокировки функционала
     */
    override fun hideBlockView() {
        val hideBlockViewCommand = HideBlockViewCommand()
        viewCommands.beforeApply(hideBlockViewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.hideBlockView()
        }
        viewCommands.afterApply(hideBlockViewCommand)
    }

    /**
     * Показать заглушку отсутствия данных
     */
    override fun showEmptyView(show: Boolean) {
        // The command captures the flag, so a queued call applies the value given at call time
        // rather than a later one.
        val showEmptyViewCommand = ShowEmptyViewCommand(show)
        viewCommands.beforeApply(showEmptyViewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showEmptyView(show)
        }
        viewCommands.afterApply(showEmptyViewCommand)
    }

    /**
     * Показать загрузку
     */
    override fun showLoadingIndicator() {
        val showLoadingIndicatorCommand = ShowLoadingIndicatorCommand()
        viewCommands.beforeApply(showLoadingIndicatorCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingIndicator()
        }
        viewCommands.afterApply(showLoadingIndicatorCommand)
    }

    /**
     * Скрыть загрузку
     */
    override fun hideLoadingIndicator() {
        val hideLoadingIndicatorCommand = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(hideLoadingIndicatorCommand)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoadingIndicator()
        }
        viewCommands.afterApply(hideLoadingIndicatorCommand)
    }

    override fun tryToLeaveHardwareRequest(
        action: (SettingsEmptyView.Mode, String, String, String, String) -> Unit
    ) {
        // The command stores the callback itself. While the command stays queued, it keeps alive
        // whatever the lambda captures, and a view attached later receives the same function
        // object.
        val command = TryToLeaveHardwareRequestCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.tryToLeaveHardwareRequest(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showLeaveRequestResult(success: Boolean, text: Int) {
        val command = ShowLeaveRequestResultCommand(success, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLeaveRequestResult(success, text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class calls exactly the method named in its tag on one view. Its tag and
     * strategy class have to stay in line with the interface method and its annotation.
     */
    inner class OnScalesListUpdatedCommand(
            val list : List<DeviceBean>
    ) : ViewCommand<ISettingsScalesView>("onScalesListUpdated", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsScalesView) {
            view.onScalesListUpdated(list)
        }
    }

    /**
     * Commands without arguments hold no state, so any instance replays identically.
     */
    inner class OnErrorCommand
        : ViewCommand<ISettingsScalesView>("onError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsScalesView) {
            view.onError()
        }
    }

    inner class ShowBlockViewCommand(
        val result : SubscriptionStateModel.Disabled
    ) : ViewCommand<ISettingsScalesView>("showBlockView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISettingsScalesView) {
            view.showBlockView(result)
        }
    }

    inner class HideBlockViewCommand
        : ViewCommand<ISettingsScalesView>("hideBlockView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISettingsScalesView) {
            view.hideBlockView()
        }
    }

    /**
     * The inherited methods also get OneExecutionStateStrategy here: showEmptyView, the loading
     * indicator pair and the two leave-request methods.
     */
    inner class ShowEmptyViewCommand(
        val show: Boolean
    ) : ViewCommand<ISettingsScalesView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsScalesView) {
            view.showEmptyView(show)
        }
    }

    inner class ShowLoadingIndicatorCommand
        : ViewCommand<ISettingsScalesView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsScalesView) {
            view.showLoadingIndicator()
        }
    }

    inner class HideLoadingIndicatorCommand
        : ViewCommand<ISettingsScalesView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsScalesView) {
            view.hideLoadingIndicator()
        }
    }

    inner class TryToLeaveHardwareRequestCommand(
        val action: (SettingsEmptyView.Mode, String, String, String, String) -> Unit
    ) : ViewCommand<ISettingsScalesView>("tryToLeaveHardwareRequest", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsScalesView) {
            view.tryToLeaveHardwareRequest(action)
        }
    }

    /**
     * The success flag and the Int text are stored side by side and applied together in a single
     * call, so a replay never separates them.
     */
    inner class ShowLeaveRequestResultCommand(
        val success: Boolean,
        val text: Int
    ) : ViewCommand<ISettingsScalesView>("showLeaveRequestResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsScalesView) {
            view.showLeaveRequestResult(success, text)
        }
    }

}
