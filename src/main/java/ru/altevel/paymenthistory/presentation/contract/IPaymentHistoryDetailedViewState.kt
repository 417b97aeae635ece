/*
 * Routes every presenter call for the payment detail screen through Moxy's command queue, so
 * attached views get the call now and views that attach later get whatever the queue still holds.
 * Each interface method wraps its arguments in a command object and lets that command's strategy
 * update the queue. It returns early if no view is attached; otherwise it calls the same method on
 * every attached view and then lets the strategy finish. The inner command classes pair a tag with
 * a strategy and repeat the call in apply when the queue is replayed onto a view. Their strategies
 * mirror the interface annotations, so changing one side alone makes queueing differ from what the
 * interface declares.
 */
package ru.altevel.paymenthistory.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.paymenthistory.domain.model.RefundPreparationEvent
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.transport.data.db.model.TransportType

// Moxy resolves the view state by this exact class name
class `IPaymentHistoryDetailedView$$State` : MvpViewState<IPaymentHistoryDetailedView>(), IPaymentHistoryDetailedView {

    /**
     * beforeApply runs before the view check, so the command enters the queue even when nothing is
     * attached. With OneExecutionStateStrategy it is appended here and removed by afterApply. It
     * therefore stays queued only when the early return skips afterApply.
     */
    override fun updateColorsForTransport(transportType: TransportType) {
        val command = UpdateColorsForTransportCommand(transportType)

        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached. Returning here skips afterApply, which
        // leaves a one-shot command waiting so the next attached view receives it exactly once.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly rather than through the queue replay.
        for (view in views) view.updateColorsForTransport(transportType)

        // For OneExecutionStateStrategy this removes the command just delivered, so a view
        // attaching later will not see it again.
        this.viewCommands.afterApply(command)
    }

    /**
     * This is one-shot like updateDetails, so once delivered it is dropped. A view that attaches
     * afterwards gets neither call from the queue.
     */
    override fun updateWithPaymentHistory(itemVM: PaymentHistoryItemVM) {
        val command = UpdateWithPaymentHistoryCommand(itemVM)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.updateWithPaymentHistory(itemVM)

        this.viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, beforeApply removes the queued ShowEmptyStateCommand, if any,
     * and appends this one, and afterApply leaves it in place. A view attaching later still shows
     * the empty state, and three calls leave one entry, not three.
     */
    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showEmptyState()

        this.viewCommands.afterApply(command)
    }

    override fun updateDetails(items: List<OrderDetailItemVM>) {
        val command = UpdateDetailsCommand(items)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.updateDetails(items)

        this.viewCommands.afterApply(command)
    }

    /**
     * Only the last value survives in the queue. For example, calling with true and then false
     * leaves a single command carrying false, and that is what a later view applies.
     */
    override fun setRefundButtonVisibility(visible: Boolean) {
        val command = SetRefundButtonVisibilityCommand(visible)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.setRefundButtonVisibility(visible)

        this.viewCommands.afterApply(command)
    }

    /**
     * Each visibility command class has its own slot in the queue, so setting the print button
     * never removes the queued refund button state, or the reverse.
     */
    override fun setPrintButtonVisibility(visible: Boolean) {
        val command = SetPrintButtonVisibilityCommand(visible)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.setPrintButtonVisibility(visible)

        this.viewCommands.afterApply(command)
    }

    /**
     * items may be null; it is passed unchanged both to the attached views and into the queued
     * command.
     */
    override fun setAssociatedOperations(items: List<PaymentHistoryItemVM>?, isRefund: Boolean, isTransport: Boolean, emailOrPhone: String) {
        val command = SetAssociatedOperationsCommand(items, isRefund, isTransport, emailOrPhone)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.setAssociatedOperations(items, isRefund, isTransport, emailOrPhone)

        this.viewCommands.afterApply(command)
    }

    override fun showRefundError(textRes: Int) {
        val command = ShowRefundErrorCommand(textRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showRefundError(textRes)

        this.viewCommands.afterApply(command)
    }

    override fun showUnknownProductTypeDialog() {
        val command = ShowUnknownProductTypeDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showUnknownProductTypeDialog()

        this.viewCommands.afterApply(command)
    }

    override fun showNeedToConnectAtolPayToast() {
        val command = ShowNeedToConnectAtolPayToastCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showNeedToConnectAtolPayToast()

        this.viewCommands.afterApply(command)
    }

    /**
     * vm is nullable and reaches the view exactly as given, whether now or on replay.
     */
    override fun showRefundView(vm: PaymentHistoryItemVM?, items: List<OrderDetailItemVM>) {
        val command = ShowRefundViewCommand(vm, items)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showRefundView(vm, items)

        this.viewCommands.afterApply(command)
    }

    /**
     * Loading and hiding are both one-shot. If they happen while detached, both wait in the queue
     * and replay in call order, so show followed by hide ends with the indicator hidden.
     */
    override fun showLoadingView(textRes: Int) {
        val command = ShowLoadingViewCommand(textRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showLoadingView(textRes)

        this.viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.hideLoadingView()

        this.viewCommands.afterApply(command)
    }

    override fun showToast(textRes: Int, success: Boolean) {
        val command = ShowToastCommand(textRes, success)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showToast(textRes, success)

        this.viewCommands.afterApply(command)
    }

    /**
     * When no view is attached, this stays queued, so the next view to attach is closed as soon as
     * the queue replays.
     */
    override fun closeView() {
        val command = CloseViewCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.closeView()

        this.viewCommands.afterApply(command)
    }

    /**
     * Each call appends its own entry, so two calls made while detached replay as two dialogs.
     */
    override fun showSelectOperationDialog(items: List<PaymentHistoryItemVM>) {
        val command = ShowSelectOperationDialogCommand(items)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showSelectOperationDialog(items)

        this.viewCommands.afterApply(command)
    }

    override fun showAssociatedPaymentOperation(itemVM: PaymentHistoryItemVM) {
        val command = ShowAssociatedPaymentOperationCommand(itemVM)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showAssociatedPaymentOperation(itemVM)

        this.viewCommands.afterApply(command)
    }

    /**
     * The event object is held by the queued command until delivery, so a late-attaching view sees
     * the same instance.
     */
    override fun showSelectCardRefundOptionDialog(event: RefundPreparationEvent) {
        val command = ShowSelectCardRefundOptionDialogCommand(event)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showSelectCardRefundOptionDialog(event)

        this.viewCommands.afterApply(command)
    }

    override fun showCancelRefundView(item: PaymentHistoryItemVM, details: List<OrderDetailItemVM>, emailOrPhone: String) {
        val command = ShowCancelRefundViewCommand(item, details, emailOrPhone)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showCancelRefundView(item, details, emailOrPhone)

        this.viewCommands.afterApply(command)
    }

    /**
     * Declared inner, so each instance keeps a reference to the enclosing state. The tag string
     * equals the interface method name, and the strategy matches the interface default.
     */
    inner class ShowCancelRefundViewCommand(
            val item: PaymentHistoryItemVM,
            val details: List<OrderDetailItemVM>,
            val emailOrPhone: String) : ViewCommand<IPaymentHistoryDetailedView>(
                "showCancelRefundView",
                OneExecutionStateStrategy::class.java) {
        /**
         * The queue calls this when replaying onto a newly attached view; the arguments are the
         * ones captured when the presenter made the call.
         */
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showCancelRefundView(item, details, emailOrPhone)
        }
    }

    inner class ShowSelectCardRefundOptionDialogCommand(
            val event: RefundPreparationEvent) : ViewCommand<IPaymentHistoryDetailedView>(
            "showSelectCardRefundOptionDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showSelectCardRefundOptionDialog(event)
        }
    }

    inner class ShowAssociatedPaymentOperationCommand(
            val itemVM: PaymentHistoryItemVM) : ViewCommand<IPaymentHistoryDetailedView>(
                "showAssociatedPaymentOperation",
                OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showAssociatedPaymentOperation(itemVM)
        }
    }

    inner class ShowSelectOperationDialogCommand(
            val items: List<PaymentHistoryItemVM>) : ViewCommand<IPaymentHistoryDetailedView>(
            "showSelectOperationDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showSelectOperationDialog(items)
        }
    }

    /**
     * This carries no arguments, so every queued instance replays identically.
     */
    inner class CloseViewCommand : ViewCommand<IPaymentHistoryDetailedView>(
            "closeView",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.closeView()
        }
    }

    /**
     * Both textRes and success are captured, so a replayed toast has the text and styling choice
     * of the original call.
     */
    inner class ShowToastCommand(
            val textRes: Int,
            val success: Boolean) : ViewCommand<IPaymentHistoryDetailedView>(
                "showToast",
                OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showToast(textRes, success)
        }
    }

    inner class HideLoadingViewCommand : ViewCommand<IPaymentHistoryDetailedView>(
            "hideLoadingView",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.hideLoadingView()
        }
    }

    /**
     * Paired with HideLoadingViewCommand below; both use the one-shot strategy, so their relative
     * order in the queue decides the final indicator state.
     */
    inner class ShowLoadingViewCommand(
            val textRes: Int) : ViewCommand<IPaymentHistoryDetailedView>(
                "showLoadingView",
                OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showLoadingView(textRes)
        }
    }

    /**
     * vm keeps its nullable type, so a null passed by the presenter replays as null.
     */
    inner class ShowRefundViewCommand(
            val vm: PaymentHistoryItemVM?,
            val items: List<OrderDetailItemVM>) : ViewCommand<IPaymentHistoryDetailedView>(
                "showRefundView",
                OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showRefundView(vm, items)
        }
    }

    inner class ShowNeedToConnectAtolPayToastCommand : ViewCommand<IPaymentHistoryDetailedView>(
            "showNeedToConnectAtolPayToast",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showNeedToConnectAtolPayToast()
        }
    }

    inner class ShowUnknownProductTypeDialogCommand : ViewCommand<IPaymentHistoryDetailedView>(
            "showUnknownProductTypeDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showUnknownProductTypeDialog()
        }
    }

    inner class ShowRefundErrorCommand(
            val textRes: Int) : ViewCommand<IPaymentHistoryDetailedView>(
                "showRefundError",
                OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showRefundError(textRes)
        }
    }

    /**
     * This captures all four arguments, including the nullable items list, so a replay reproduces
     * the exact original call.
     */
    inner class SetAssociatedOperationsCommand(
            val items: List<PaymentHistoryItemVM>?,
            val isRefund: Boolean,
            val isTransport: Boolean,
            val emailOrPhone: String) : ViewCommand<IPaymentHistoryDetailedView>(
                "setAssociatedOperations",
                OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.setAssociatedOperations(items, isRefund, isTransport, emailOrPhone)
        }
    }

    /**
     * AddToEndSingleStrategy keeps at most one command of this class in the queue. It agrees with
     * the annotation on setPrintButtonVisibility.
     */
    inner class SetPrintButtonVisibilityCommand(
            val visible: Boolean) : ViewCommand<IPaymentHistoryDetailedView>(
                "setPrintButtonVisibility",
                AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.setPrintButtonVisibility(visible)
        }
    }

    /**
     * This follows the same single-slot rule as the print command, but it is a separate class, so
     * the two slots never replace each other.
     */
    inner class SetRefundButtonVisibilityCommand(
            val visible: Boolean) : ViewCommand<IPaymentHistoryDetailedView>(
                "setRefundButtonVisibility",
                AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.setRefundButtonVisibility(visible)
        }
    }

    /**
     * This is one-shot, unlike the visibility commands: once applied to a view it leaves the
     * queue.
     */
    inner class UpdateDetailsCommand(
            val items: List<OrderDetailItemVM>) : ViewCommand<IPaymentHistoryDetailedView>(
                "updateDetails",
                OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.updateDetails(items)
        }
    }

    /**
     * This is the only argument-free command kept across reattachments; every other argument-free
     * command here is one-shot.
     */
    inner class ShowEmptyStateCommand : ViewCommand<IPaymentHistoryDetailedView>(
            "showEmptyState",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.showEmptyState()
        }
    }

    /**
     * Like UpdateDetailsCommand, this is removed after delivery, so the entry header is not
     * restored by replay alone.
     */
    inner class UpdateWithPaymentHistoryCommand(
            val itemVM: PaymentHistoryItemVM) : ViewCommand<IPaymentHistoryDetailedView>(
                "updateWithPaymentHistory",
                OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.updateWithPaymentHistory(itemVM)
        }
    }

    /**
     * apply passes back the transportType captured at call time, so a late replay colors the view
     * for the value the presenter sent then.
     */
    inner class UpdateColorsForTransportCommand(
            val transportType: TransportType) : ViewCommand<IPaymentHistoryDetailedView>(
                "updateColorsForTransport",
                OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryDetailedView) {
            view.updateColorsForTransport(transportType)
        }
    }

}
