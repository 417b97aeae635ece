package ru.zenlalio.shift.presentation.conract

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.zenlalio.shift.presentation.model.CloseShiftViewModel

/**
 * Each call is wrapped in a command, passed through its strategy, then forwarded to every attached
 * view.
 */
class `CloseShiftView$$State` : MvpViewState<CloseShiftView>(), CloseShiftView {
    override fun showProgressDialog() {
        val command: ViewCommand<CloseShiftView> =
            ShowProgressDialogCommand()
        // beforeApply runs before the view check, so the strategy can queue or ignore the command
        // even when no view is attached.
        mViewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped. A command its strategy queued stays queued
        // and is applied when a view attaches.
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in mViews) view.showProgressDialog()
        // afterApply lets the strategy drop or keep the command once the views have received it.
        mViewCommands.afterApply(command)
    }

    /**
     * The strategy passed here must match the one on the interface method. SkipStrategy comes from
     * the interface-level annotation.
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
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in mViews) view.closeProgressDialog()
        mViewCommands.afterApply(command)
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
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in mViews) view.showOpenShiftView()
        mViewCommands.afterApply(command)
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
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in mViews) view.showErrorMessage(errorMessage)
        mViewCommands.afterApply(command)
    }

    /**
     * The argument is kept in the command so apply can repeat the call with the same value.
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
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in mViews) view.showNoInternetConnection()
        mViewCommands.afterApply(command)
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
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in mViews) view.fillForm(closeShiftViewModel)
        mViewCommands.afterApply(command)
    }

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
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in mViews) view.showSnackBar(messageId, isError)
        mViewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(
        val messageId: Int,
        val isError: Boolean
    ) :
        ViewCommand<CloseShiftView>("showSnackBar", SkipStrategy::class.java) {
        override fun apply(view: CloseShiftView) {
            view.showSnackBar(messageId, isError)
        }
    }

    override fun showTrialTariffInfoDialog() {
        val command: ViewCommand<CloseShiftView> = ShowTrialTariffInfoDialogCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else for (view: CloseShiftView in mViews) view.showTrialTariffInfoDialog()
        mViewCommands.afterApply(command)
    }

    inner class ShowTrialTariffInfoDialogCommand :
        ViewCommand<CloseShiftView>("showTrialTariffInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CloseShiftView) {
            view.showTrialTariffInfoDialog()
        }
    }
}
