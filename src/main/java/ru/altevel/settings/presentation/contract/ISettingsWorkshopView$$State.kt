/*
 * Records and forwards every ISettingsWorkshopView call for Moxy. Each method wraps its arguments
 * in a command and passes it through viewCommands, which applies the command's strategy. The
 * method then invokes the same call on every attached view. Commands that stay in the queue are
 * replayed through apply when a view attaches. Every command here uses SkipStrategy except the
 * block-view pair, which uses AddToEndSingleStrategy, so only those two survive a call made while
 * no view is attached.
 */
package ru.altevel.settings.presentation.contract

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.settings.presentation.model.PrinterListItem
import ru.altevel.settings.presentation.model.ScreenState

/**
 * Implements the view interface itself, so a presenter talks to this object and never holds a view
 * directly.
 */
class `ISettingsWorkshopView$$State` : MvpViewState<ISettingsWorkshopView>(), ISettingsWorkshopView {
    override fun changeState(state: ScreenState) {
        val command = ChangeStateCommand(state)
        // beforeApply must run before the view check so the strategy sees every call, including
        // calls made while detached. For SkipStrategy it stores nothing.
        viewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply. For a SkipStrategy command
        // this means the call is dropped and never reaches a later view.
        if (hasNotView()) return
        for (view in views) {
            view.changeState(state)
        }
        // afterApply lets the strategy clean up after delivery. Nothing here is removed for
        // SkipStrategy because nothing was queued.
        viewCommands.afterApply(command)
    }
    /**
     * The command keeps the call's arguments so apply can repeat the call on a view. The tag
     * string identifies the command to the strategy.
     */
    inner class ChangeStateCommand(
        val state: ScreenState
    ) : ViewCommand<ISettingsWorkshopView>("changeState", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.changeState(state)
        }
    }

    /**
     * The list reference is stored in the command as given, but with SkipStrategy it is only used
     * for this one delivery.
     */
    override fun updatePrinters(printers: List<PrinterListItem>) {
        val command = UpdatePrintersCommand(printers)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updatePrinters(printers)
        }
        viewCommands.afterApply(command)
    }
    inner class UpdatePrintersCommand(
        val printers: List<PrinterListItem>
    ) : ViewCommand<ISettingsWorkshopView>("updatePrinters", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.updatePrinters(printers)
        }
    }

    /**
     * All three arguments are forwarded unchanged, so the view gets the workshop and device names
     * exactly as the caller passed them.
     */
    override fun onPrinterStatusChanged(item: PrinterListItem, workshopName: String, deviceName: String) {
        val command = OnPrinterStatusChangedCommand(item, workshopName, deviceName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onPrinterStatusChanged(item, workshopName, deviceName)
        }
        viewCommands.afterApply(command)
    }
    inner class OnPrinterStatusChangedCommand(
        val item: PrinterListItem,
        val workshopName: String,
        val deviceName: String
    ) : ViewCommand<ISettingsWorkshopView>("onPrinterStatusChanged", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.onPrinterStatusChanged(item, workshopName, deviceName)
        }
    }

    override fun onPrinterAdded() {
        val command = OnPrinterAddedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onPrinterAdded()
        }
        viewCommands.afterApply(command)
    }
    inner class OnPrinterAddedCommand :
        ViewCommand<ISettingsWorkshopView>("onPrinterAdded", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.onPrinterAdded()
        }
    }

    /**
     * The Throwable is handed to the view as is. A failure reported while detached is not shown
     * later.
     */
    override fun onAddPrinterError(throwable: Throwable) {
        val command = OnAddPrinterErrorCommand(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onAddPrinterError(throwable)
        }
        viewCommands.afterApply(command)
    }
    inner class OnAddPrinterErrorCommand(
        val throwable: Throwable
    ) : ViewCommand<ISettingsWorkshopView>("onAddPrinterError", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.onAddPrinterError(throwable)
        }
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowProgressCommand(
        val show: Boolean
    ) : ViewCommand<ISettingsWorkshopView>("showProgress", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.showProgress(show)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest entry of this command in the queue, so the
     * latest subscription state is what a reattached view receives.
     */
    override fun showBlockView(result: SubscriptionStateModel.Disabled) {
        val command = ShowBlockViewCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showBlockView(result)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Example: calls show, hide, show leave the queue as hide then show, so a reattached view
     * replays both and ends with the block view visible.
     */
    inner class ShowBlockViewCommand(
        val result: SubscriptionStateModel.Disabled
    ) : ViewCommand<ISettingsWorkshopView>("showBlockView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.showBlockView(result)
        }
    }

    /**
     * This command is queued separately from showBlockView, so a reattached view gets whichever of
     * the two was called last as the final step.
     */
    override fun hideBlockView() {
        val command = HideBlockViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideBlockView()
        }
        viewCommands.afterApply(command)
    }
    inner class HideBlockViewCommand :
        ViewCommand<ISettingsWorkshopView>("hideBlockView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.hideBlockView()
        }
    }

    override fun showEmptyView(show: Boolean) {
        val command = ShowEmptyViewCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showEmptyView(show)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowEmptyViewCommand(
        val show: Boolean
    ) : ViewCommand<ISettingsWorkshopView>("showEmptyView", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.showEmptyView(show)
        }
    }

    /**
     * Because both loading commands are skipped, a view attached after showLoadingIndicator but
     * before hideLoadingIndicator never sees the indicator at all.
     */
    override fun showLoadingIndicator() {
        val command = ShowLoadingIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingIndicator()
        }
        viewCommands.afterApply(command)
    }
    inner class ShowLoadingIndicatorCommand :
        ViewCommand<ISettingsWorkshopView>("showLoadingIndicator", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.showLoadingIndicator()
        }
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
    inner class HideLoadingIndicatorCommand :
        ViewCommand<ISettingsWorkshopView>("hideLoadingIndicator", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.hideLoadingIndicator()
        }
    }

    /**
     * The view receives a callback that it calls with a mode and four strings. If no view is
     * attached, the callback is never handed out and the caller is never called back.
     */
    override fun tryToLeaveHardwareRequest(action: (mode: SettingsEmptyView.Mode, workplaceName: String, deviceType: String, deviceName: String, message: String) -> Unit) {
        val command = TryToLeaveHardwareRequestCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.tryToLeaveHardwareRequest(action)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The lambda is held by the command only for the immediate delivery, because SkipStrategy
     * keeps nothing.
     */
    inner class TryToLeaveHardwareRequestCommand(
        val action: (mode: SettingsEmptyView.Mode, workplaceName: String, deviceType: String, deviceName: String, message: String) -> Unit
    ) : ViewCommand<ISettingsWorkshopView>("tryToLeaveHardwareRequest", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.tryToLeaveHardwareRequest(action)
        }
    }

    /**
     * text is a string resource id passed through as an Int. The view resolves it, and success
     * decides how the result is shown.
     */
    override fun showLeaveRequestResult(success: Boolean, @StringRes text: Int) {
        val command = ShowLeaveRequestResultCommand(success, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLeaveRequestResult(success, text)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowLeaveRequestResultCommand(
        val success: Boolean,
        @StringRes val text: Int
    ) : ViewCommand<ISettingsWorkshopView>("showLeaveRequestResult", SkipStrategy::class.java) {
        override fun apply(view: ISettingsWorkshopView) {
            view.showLeaveRequestResult(success, text)
        }
    }

}
