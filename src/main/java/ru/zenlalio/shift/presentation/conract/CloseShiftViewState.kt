/*
 * Relays each CloseShiftView call to every attached view through a command queue, so Moxy can
 * replay commands to views that attach later according to each command's strategy. Each method
 * builds a command object holding its arguments, lets the queue record it, calls the views
 * directly, then tells the queue the command was applied. The inner command classes repeat the
 * same call through apply when the queue replays them.
 */
package ru.zenlalio.shift.presentation.conract

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.zenlalio.shift.presentation.model.CloseShiftViewModel

class `CloseShiftView$$State` : MvpViewState<CloseShiftView>(), CloseShiftView {
    override fun showProgressDialog() {
        val command: ViewCommand<CloseShiftView> =
            ShowProgressDialogCommand()
        // beforeApply lets the strategy decide whether to keep the command; with SkipStrategy it
        // is not kept.
        viewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, so only a command the
        // strategy kept can reach a view later.
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in views) view.showProgressDialog()
        // afterApply runs after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    /**
     * Used when the queue replays its commands to a view.
     */
    inner class ShowProgressDialogCommand :
        ViewCommand<CloseShiftView>("showProgressDialog", SkipStrategy::class.java) {
        override fun apply(view: CloseShiftView) {
            view.showProgressDialog()
        }
    }

    override fun closeProgressDialog() {
        val command: ViewCommand<CloseShiftView> =
            CloseProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in views) view.closeProgressDialog()
        viewCommands.afterApply(command)
    }

    inner class CloseProgressDialogCommand :
        ViewCommand<CloseShiftView>("closeProgressDialog", SkipStrategy::class.java) {
        override fun apply(view: CloseShiftView) {
            view.closeProgressDialog()
        }
    }

    override fun showOpenShiftView() {
        val command: ViewCommand<CloseShiftView> =
            ShowOpenShiftViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in views) view.showOpenShiftView()
        viewCommands.afterApply(command)
    }

    inner class ShowOpenShiftViewCommand :
        ViewCommand<CloseShiftView>("showOpenShiftView", SkipStrategy::class.java) {
        override fun apply(view: CloseShiftView) {
            view.showOpenShiftView()
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        val command: ViewCommand<CloseShiftView> =
            ShowErrorMessageCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in views) view.showErrorMessage(errorMessage)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the message, so a replay shows the same text.
     */
    inner class ShowErrorMessageCommand(
        val errorMessage: String
    ) :
        ViewCommand<CloseShiftView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: CloseShiftView) {
            view.showErrorMessage(errorMessage)
        }
    }

    override fun showNoInternetConnection() {
        val command: ViewCommand<CloseShiftView> =
            ShowNoInternetConnectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in views) view.showNoInternetConnection()
        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionCommand :
        ViewCommand<CloseShiftView>("showNoInternetConnection", SkipStrategy::class.java) {
        override fun apply(view: CloseShiftView) {
            view.showNoInternetConnection()
        }
    }

    override fun fillForm(closeShiftViewModel: CloseShiftViewModel) {
        val command: ViewCommand<CloseShiftView> =
            FillFormCommand(closeShiftViewModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in views) view.fillForm(closeShiftViewModel)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the view model for replay.
     */
    inner class FillFormCommand(
        val closeShiftViewModel: CloseShiftViewModel
    ) :
        ViewCommand<CloseShiftView>("fillForm", SkipStrategy::class.java) {
        override fun apply(view: CloseShiftView) {
            view.fillForm(closeShiftViewModel)
        }
    }

    override fun showSnackBar(@StringRes messageId: Int, isError: Boolean) {
        val command: ViewCommand<CloseShiftView> =
            ShowSnackBarCommand(messageId, isError)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in views) view.showSnackBar(messageId, isError)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps both arguments for replay.
     */
    inner class ShowSnackBarCommand(
        val messageId: Int,
        val isError: Boolean
    ) :
        ViewCommand<CloseShiftView>("showSnackBar", SkipStrategy::class.java) {
        override fun apply(view: CloseShiftView) {
            view.showSnackBar(messageId, isError)
        }
    }

    /**
     * Unlike the other commands this one uses OneExecutionStateStrategy. When no view is attached
     * it stays queued and is shown once a view attaches, and it is removed after being applied
     * once.
     */
    override fun showTrialTariffInfoDialog() {
        val command: ViewCommand<CloseShiftView> = ShowTrialTariffInfoDialogCommand()
        viewCommands.beforeApply(command)
        // Returning here leaves the command queued for the next view that attaches.
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in views) view.showTrialTariffInfoDialog()
        viewCommands.afterApply(command)
    }

    inner class ShowTrialTariffInfoDialogCommand :
        ViewCommand<CloseShiftView>("showTrialTariffInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CloseShiftView) {
            view.showTrialTariffInfoDialog()
        }
    }
}
