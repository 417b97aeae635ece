/*
 * Records and forwards ResetRegistrationView calls for Moxy, using OneExecutionStateStrategy for
 * all three commands. Each command is queued in beforeApply, delivered to every attached view, and
 * then removed in afterApply. If no view is attached, the method returns early and the command
 * stays queued. It then runs once when a view attaches and is not replayed on any later attach.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.settings.presentation.model.Params

class `ResetRegistrationView$$State` :
    MvpViewState<ResetRegistrationView>(),
    ResetRegistrationView {
    override fun showResetCashRegisterDialog(param: Params) {
        val command = ShowResetCashRegisterDialogCommand(param)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and that is what keeps an undelivered command queued.
        // For example, showProgressDialog called while detached still opens the dialog on the next
        // attach.
        if (hasNotView()) return
        for (view in views) {
            view.showResetCashRegisterDialog(param)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowResetCashRegisterDialogCommand(
        val param: Params
    ) : ViewCommand<ResetRegistrationView>(
        "showResetCashRegisterDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetRegistrationView) {
            view.showResetCashRegisterDialog(param)
        }
    }

    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressDialog()
        }
        viewCommands.afterApply(command)
    }
    inner class ShowProgressDialogCommand :
        ViewCommand<ResetRegistrationView>("showProgressDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResetRegistrationView) {
            view.showProgressDialog()
        }
    }

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgressDialog()
        }
        viewCommands.afterApply(command)
    }
    inner class HideProgressDialogCommand :
        ViewCommand<ResetRegistrationView>("hideProgressDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResetRegistrationView) {
            view.hideProgressDialog()
        }
    }

}
