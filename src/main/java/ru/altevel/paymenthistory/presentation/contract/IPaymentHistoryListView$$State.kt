/*
 * Queues each call made on IPaymentHistoryListView as a command and delivers it to every attached
 * view. Each call follows the same sequence: beforeApply, an early return when no view is present,
 * a direct call on each view, then afterApply. The strategies differ per command. The history list
 * and both loading commands use AddToEndSingleStrategy and stay in viewCommands for replay. The
 * details, date and dialog commands use OneExecutionStateStrategy and are removed once delivered.
 */
package ru.altevel.paymenthistory.presentation.contract

import java.util.Date

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

class `IPaymentHistoryListView$$State` : MvpViewState<IPaymentHistoryListView>(), IPaymentHistoryListView {
    /**
     * Under AddToEndSingleStrategy, beforeApply removes any earlier UpdateHistoryCommand before
     * queuing this one. A view that attaches later therefore gets only the latest list, not every
     * intermediate one.
     */
    override fun updateHistory(items: List<PaymentHistoryItemVM>) {
        val command = UpdateHistoryCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateHistory(items)
        }

        // For AddToEndSingleStrategy this leaves the command queued, which lets a newly attached
        // view get the list back.
        viewCommands.afterApply(command)
    }

    override fun showOperationDetails(operation: PaymentHistoryItemVM) {
        val command = ShowOperationDetailsCommand(operation)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOperationDetails(operation)
        }

        viewCommands.afterApply(command)
    }

    override fun showOperationDetailsFromSearch(operation: PaymentHistoryItemVM) {
        val command = ShowOperationDetailsFromSearchCommand(operation)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOperationDetailsFromSearch(operation)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command classes, so both can sit in the queue at once, and each
     * call moves its own command to the end. For example, after showLoadingView then
     * hideLoadingView, a replay runs show first and hide last, and the view ends up hidden.
     */
    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoadingView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the date text is not kept after delivery, so a view that
     * attaches after it was delivered does not get it again.
     */
    override fun setSelectedDate(date: String) {
        val command = SetSelectedDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSelectedDate(date)
        }

        viewCommands.afterApply(command)
    }

    override fun showSelectDateDialog(date: Date) {
        val command = ShowSelectDateDialogCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSelectDateDialog(date)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSelectDateDialogCommand(val date: Date) : ViewCommand<IPaymentHistoryListView>("showSelectDateDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryListView) {
            view.showSelectDateDialog(date)
        }
    }

    inner class SetSelectedDateCommand(val date: String) : ViewCommand<IPaymentHistoryListView>("setSelectedDate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryListView) {
            view.setSelectedDate(date)
        }
    }

    inner class HideLoadingViewCommand : ViewCommand<IPaymentHistoryListView>("hideLoadingView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPaymentHistoryListView) {
            view.hideLoadingView()
        }
    }

    inner class ShowLoadingViewCommand : ViewCommand<IPaymentHistoryListView>("showLoadingView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPaymentHistoryListView) {
            view.showLoadingView()
        }
    }

    inner class ShowOperationDetailsFromSearchCommand(val operation: PaymentHistoryItemVM) : ViewCommand<IPaymentHistoryListView>("showOperationDetailsFromSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryListView) {
            view.showOperationDetailsFromSearch(operation)
        }
    }

    inner class ShowOperationDetailsCommand(val operation: PaymentHistoryItemVM) : ViewCommand<IPaymentHistoryListView>("showOperationDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryListView) {
            view.showOperationDetails(operation)
        }
    }

    /**
     * Holds the list reference passed in, and a replay delivers that same list object to the newly
     * attached view.
     */
    inner class UpdateHistoryCommand(val items: List<PaymentHistoryItemVM>) : ViewCommand<IPaymentHistoryListView>("updateHistory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPaymentHistoryListView) {
            view.updateHistory(items)
        }
    }
}
