/*
 * Records each call the presenter makes on the refund view as a Moxy command and forwards it to
 * every attached view, so a view that attaches later (for example after being recreated) is
 * brought up to date by replaying the queue. Each override builds one command object holding its
 * arguments and lets viewCommands apply that command's strategy. It then calls the same method on
 * every view in views, and finally lets the strategy run its after-dispatch step. The inner
 * command classes carry the arguments, a tag and a strategy class, and their apply method repeats
 * the call during replay. The strategy each command uses has to agree with the @StateStrategyType
 * annotations on IPaymentHistoryRefundView.
 */
package ru.altevel.paymenthistory.presentation.contract

import java.math.BigDecimal
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

// Moxy resolves the view state by this exact class name
class `IPaymentHistoryRefundView$$State` : MvpViewState<IPaymentHistoryRefundView>(), IPaymentHistoryRefundView {

    /**
     * Every override below follows these same four steps. UpdateDetailsCommand uses
     * OneExecutionStateStrategy, so the list reaches each view at most once. An attached view gets
     * it now; otherwise the list arrives when a view attaches, and the command is then dropped.
     */
    override fun updateDetails(items: List<OrderDetailItemVM>) {
        val command = UpdateDetailsCommand(items)
        // beforeApply runs before the view check so the command enters the queue even when no view
        // is attached; moving it after the check would lose calls made while the screen is
        // detached.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and the command waits in the queue.
        // afterApply is not reached, so a one-execution command is not removed before any view has
        // seen it.
        if (hasNotView()) {
            return
        }

        // views can hold more than one view; each receives the same arguments in iteration order.
        views.forEach { it.updateDetails(items) }

        // For OneExecutionStateStrategy this removes the delivered command from the queue, so a
        // later re-attach does not repeat it; for AddToEndSingleStrategy the command stays queued
        // for replay.
        viewCommands.afterApply(command)
    }

    /**
     * UpdateTotalCommand uses AddToEndSingleStrategy, so a newer total replaces the queued one.
     * Example: calling with "10" and then "25" while detached leaves only the "25" command. The
     * view shows 25 on attach, and shows 25 again after every re-attach.
     */
    override fun updateTotal(total: String) {
        val command = UpdateTotalCommand(total)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.updateTotal(total) }

        viewCommands.afterApply(command)
    }

    override fun setSelectButtonState(isEmptyState: Boolean) {
        val command = SetSelectButtonStateCommand(isEmptyState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setSelectButtonState(isEmptyState) }

        viewCommands.afterApply(command)
    }

    override fun setSelectAllButtonVisibility(visible: Boolean) {
        val command = SetSelectAllButtonVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setSelectAllButtonVisibility(visible) }

        viewCommands.afterApply(command)
    }

    override fun setRightButtonEnabled(enabled: Boolean) {
        val command = SetRightButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setRightButtonEnabled(enabled) }

        viewCommands.afterApply(command)
    }

    /**
     * deselectItem, selectItem and updateItem pass index through untouched; nothing here checks
     * that it is in range for the view's list.
     */
    override fun deselectItem(item: OrderDetailItemVM, index: Int) {
        val command = DeselectItemCommand(item, index)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.deselectItem(item, index) }

        viewCommands.afterApply(command)
    }

    override fun selectItem(item: OrderDetailItemVM, index: Int) {
        val command = SelectItemCommand(item, index)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.selectItem(item, index) }

        viewCommands.afterApply(command)
    }

    override fun updateItem(item: OrderDetailItemVM, index: Int) {
        val command = UpdateItemCommand(item, index)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.updateItem(item, index) }

        viewCommands.afterApply(command)
    }

    /**
     * updateItems has no arguments, so its command has no fields and replay simply asks the view
     * to refresh again.
     */
    override fun updateItems() {
        val command = UpdateItemsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.updateItems() }

        viewCommands.afterApply(command)
    }

    /**
     * The two showErrorDialog overloads map to ShowErrorDialogCommand and ShowErrorDialog1Command.
     * Both commands share the tag "showErrorDialog" but are separate classes.
     */
    override fun showErrorDialog(text: Int) {
        val command = ShowErrorDialogCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorDialog(text) }

        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(title: Int, text: Int) {
        val command = ShowErrorDialog1Command(title, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorDialog(title, text) }

        viewCommands.afterApply(command)
    }

    override fun showScanMarkDialog(item: OrderDetailItemVM, index: Int) {
        val command = ShowScanMarkDialogCommand(item, index)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showScanMarkDialog(item, index) }

        viewCommands.afterApply(command)
    }

    override fun showSelectProductTypeDialog(item: OrderDetailItemVM, productTypes: List<ProductType>, index: Int) {
        val command = ShowSelectProductTypeDialogCommand(item, productTypes, index)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showSelectProductTypeDialog(item, productTypes, index) }

        viewCommands.afterApply(command)
    }

    override fun showQuantityDialog(item: OrderDetailItemVM, index: Int, isCustomSumRefundEnabled: Boolean) {
        val command = ShowQuantityDialogCommand(item, index, isCustomSumRefundEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showQuantityDialog(item, index, isCustomSumRefundEnabled) }

        viewCommands.afterApply(command)
    }

    override fun showWrongQuantityToast() {
        val command = ShowWrongQuantityToastCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showWrongQuantityToast() }

        viewCommands.afterApply(command)
    }

    /**
     * clearScanDialogInput uses AddToEndSingleStrategy, so at most one such command sits in the
     * queue. Because afterApply leaves it there, it is replayed on every re-attach.
     */
    override fun clearScanDialogInput() {
        val command = ClearScanDialogInputCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.clearScanDialogInput() }

        viewCommands.afterApply(command)
    }

    /**
     * updateMarkCount uses AddToEndSingleStrategy, so only the latest pair stays queued. Example:
     * calls with (1, 5) and then (2, 5) leave just (2, 5) for a view that attaches later.
     */
    override fun updateMarkCount(count: Int, size: Int) {
        val command = UpdateMarkCountCommand(count, size)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.updateMarkCount(count, size) }

        viewCommands.afterApply(command)
    }

    override fun dismissScanDialog() {
        val command = DismissScanDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.dismissScanDialog() }

        viewCommands.afterApply(command)
    }

    override fun showCommentView(vm: PaymentHistoryItemVM, price: BigDecimal) {
        val command = ShowCommentViewCommand(vm, price)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showCommentView(vm, price) }

        viewCommands.afterApply(command)
    }

    /**
     * Scanner codes also go through the queue: a code received while no view is attached is
     * delivered once, when a view attaches.
     */
    override fun onScannerVcomEventReceived(code: String) {
        val command = OnScannerVcomEventReceivedCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.onScannerVcomEventReceived(code) }

        viewCommands.afterApply(command)
    }

    override fun showMakeCustomRefundToggleEnabled() {
        val command = ShowMakeCustomRefundToggleEnabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMakeCustomRefundToggleEnabled() }

        viewCommands.afterApply(command)
    }

    override fun showMakeCustomRefundToggleDisabled(model: SubscriptionStateModel.Disabled) {
        val command = ShowMakeCustomRefundToggleDisabledCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMakeCustomRefundToggleDisabled(model) }

        viewCommands.afterApply(command)
    }

    override fun showDataMatrixDetails(status: String) {
        val command = ShowDataMatrixDetailsCommand(status)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showDataMatrixDetails(status) }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the list reference it was given, so a delayed delivery sees that list as
     * it is at delivery time.
     */
    override fun showFfd12ErrorDialog(errorItems: List<OrderDetailItemVM>, type: DataMatrixStatus.FFD12Status, canSellErrorStatuses: Boolean) {
        val command = ShowFfd12ErrorDialogCommand(errorItems, type, canSellErrorStatuses)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showFfd12ErrorDialog(errorItems, type, canSellErrorStatuses) }

        viewCommands.afterApply(command)
    }

    /**
     * markingData may be null and is passed through unchanged, so the view's implementation has to
     * accept null.
     */
    override fun showScanDataMatrixToDeleteDialog(markingData: MarkingData?, orderItem: OrderDetailItemVM, index: Int) {
        val command = ShowScanDataMatrixToDeleteDialogCommand(markingData, orderItem, index)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showScanDataMatrixToDeleteDialog(markingData, orderItem, index) }

        viewCommands.afterApply(command)
    }

    /**
     * Both showToast variants are one-execution. A toast requested while detached appears once on
     * attach and is not shown again after a later re-attach.
     */
    override fun showToast(text: Int, type: ToastType) {
        val command = ShowToastCommand(text, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(text, type) }

        viewCommands.afterApply(command)
    }

    override fun showToast(text: String, type: ToastType) {
        val command = ShowToast1Command(text, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(text, type) }

        viewCommands.afterApply(command)
    }

    /**
     * Loading-indicator calls are one-execution, so a show and a hide made while detached are both
     * queued. They are replayed in call order when a view attaches.
     */
    override fun showLoadingIndicator(title: String, message: String) {
        val command = ShowLoadingIndicatorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoadingIndicator(title, message) }

        viewCommands.afterApply(command)
    }

    override fun showLoadingIndicator(title: Int, message: Int) {
        val command = ShowLoadingIndicator1Command(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoadingIndicator(title, message) }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingIndicator() {
        val command = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.hideLoadingIndicator() }

        viewCommands.afterApply(command)
    }

    /**
     * dismiss is queued like the other one-execution commands and reaches a view only once.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.dismiss() }

        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag. The second is the strategy class that
     * viewCommands consults in beforeApply and afterApply.
     */
    inner class DismissCommand : ViewCommand<IPaymentHistoryRefundView>("dismiss", OneExecutionStateStrategy::class.java) {
        /**
         * The queue calls apply when replaying to a newly attached view; it repeats the original
         * call with the stored arguments.
         */
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.dismiss()
        }
    }
    inner class HideLoadingIndicatorCommand : ViewCommand<IPaymentHistoryRefundView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.hideLoadingIndicator()
        }
    }
    /**
     * Int variant of showLoadingIndicator; it shares its tag with the String variant below but is
     * a separate class.
     */
    inner class ShowLoadingIndicator1Command(
        val title: Int,
        val message: Int
    ) : ViewCommand<IPaymentHistoryRefundView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showLoadingIndicator(title, message)
        }
    }
    inner class ShowLoadingIndicatorCommand(
        val title: String,
        val message: String
    ) : ViewCommand<IPaymentHistoryRefundView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showLoadingIndicator(title, message)
        }
    }
    /**
     * String variant of showToast; ShowToastCommand below carries the Int variant with the same
     * tag.
     */
    inner class ShowToast1Command(
        val text: String,
        val type: ToastType
    ) : ViewCommand<IPaymentHistoryRefundView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showToast(text, type)
        }
    }
    inner class ShowToastCommand(
        val text: Int,
        val type: ToastType
    ) : ViewCommand<IPaymentHistoryRefundView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showToast(text, type)
        }
    }
    /**
     * Fields are vals, so the stored arguments cannot be reassigned between queuing and replay.
     */
    inner class ShowScanDataMatrixToDeleteDialogCommand(
        val markingData: MarkingData?,
        val orderItem: OrderDetailItemVM,
        val index: Int
    ) : ViewCommand<IPaymentHistoryRefundView>("showScanDataMatrixToDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showScanDataMatrixToDeleteDialog(markingData, orderItem, index)
        }
    }
    /**
     * canSellErrorStatuses is forwarded exactly as given; no decision about it is made here.
     */
    inner class ShowFfd12ErrorDialogCommand(
        val errorItems: List<OrderDetailItemVM>,
        val type: DataMatrixStatus.FFD12Status,
        val canSellErrorStatuses: Boolean
    ) : ViewCommand<IPaymentHistoryRefundView>("showFfd12ErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showFfd12ErrorDialog(errorItems, type, canSellErrorStatuses)
        }
    }
    inner class ShowDataMatrixDetailsCommand(
        val status: String
    ) : ViewCommand<IPaymentHistoryRefundView>("showDataMatrixDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showDataMatrixDetails(status)
        }
    }
    inner class ShowMakeCustomRefundToggleDisabledCommand(
        val model: SubscriptionStateModel.Disabled
    ) : ViewCommand<IPaymentHistoryRefundView>("showMakeCustomRefundToggleDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showMakeCustomRefundToggleDisabled(model)
        }
    }
    inner class ShowMakeCustomRefundToggleEnabledCommand : ViewCommand<IPaymentHistoryRefundView>("showMakeCustomRefundToggleEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showMakeCustomRefundToggleEnabled()
        }
    }
    /**
     * code is stored as received and passed to the view without checks.
     */
    inner class OnScannerVcomEventReceivedCommand(
        val code: String
    ) : ViewCommand<IPaymentHistoryRefundView>("onScannerVcomEventReceived", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.onScannerVcomEventReceived(code)
        }
    }
    inner class ShowCommentViewCommand(
        val vm: PaymentHistoryItemVM,
        val price: BigDecimal
    ) : ViewCommand<IPaymentHistoryRefundView>("showCommentView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showCommentView(vm, price)
        }
    }
    inner class DismissScanDialogCommand : ViewCommand<IPaymentHistoryRefundView>("dismissScanDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.dismissScanDialog()
        }
    }
    /**
     * One of the three commands here that use AddToEndSingleStrategy, matching the annotation on
     * updateMarkCount in the interface; the two must be changed together.
     */
    inner class UpdateMarkCountCommand(
        val count: Int,
        val size: Int
    ) : ViewCommand<IPaymentHistoryRefundView>("updateMarkCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.updateMarkCount(count, size)
        }
    }
    /**
     * This command has no fields, so every instance has the same effect and keeping only the
     * newest loses nothing.
     */
    inner class ClearScanDialogInputCommand : ViewCommand<IPaymentHistoryRefundView>("clearScanDialogInput", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.clearScanDialogInput()
        }
    }
    inner class ShowWrongQuantityToastCommand : ViewCommand<IPaymentHistoryRefundView>("showWrongQuantityToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showWrongQuantityToast()
        }
    }
    inner class ShowQuantityDialogCommand(
        val item: OrderDetailItemVM,
        val index: Int,
        val isCustomSumRefundEnabled: Boolean
    ) : ViewCommand<IPaymentHistoryRefundView>("showQuantityDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showQuantityDialog(item, index, isCustomSumRefundEnabled)
        }
    }
    inner class ShowSelectProductTypeDialogCommand(
        val item: OrderDetailItemVM,
        val productTypes: List<ProductType>,
        val index: Int
    ) : ViewCommand<IPaymentHistoryRefundView>("showSelectProductTypeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showSelectProductTypeDialog(item, productTypes, index)
        }
    }
    inner class ShowScanMarkDialogCommand(
        val item: OrderDetailItemVM,
        val index: Int
    ) : ViewCommand<IPaymentHistoryRefundView>("showScanMarkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showScanMarkDialog(item, index)
        }
    }
    /**
     * Variant with both title and text as Int values, forwarded unchanged.
     */
    inner class ShowErrorDialog1Command(
        val title: Int,
        val text: Int
    ) : ViewCommand<IPaymentHistoryRefundView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showErrorDialog(title, text)
        }
    }
    inner class ShowErrorDialogCommand(
        val text: Int
    ) : ViewCommand<IPaymentHistoryRefundView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.showErrorDialog(text)
        }
    }
    /**
     * One-execution, so a refresh requested while detached runs once on attach.
     */
    inner class UpdateItemsCommand : ViewCommand<IPaymentHistoryRefundView>("updateItems", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.updateItems()
        }
    }
    inner class UpdateItemCommand(
        val item: OrderDetailItemVM,
        val index: Int
    ) : ViewCommand<IPaymentHistoryRefundView>("updateItem", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.updateItem(item, index)
        }
    }
    inner class SelectItemCommand(
        val item: OrderDetailItemVM,
        val index: Int
    ) : ViewCommand<IPaymentHistoryRefundView>("selectItem", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.selectItem(item, index)
        }
    }
    inner class DeselectItemCommand(
        val item: OrderDetailItemVM,
        val index: Int
    ) : ViewCommand<IPaymentHistoryRefundView>("deselectItem", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.deselectItem(item, index)
        }
    }
    inner class SetRightButtonEnabledCommand(
        val enabled: Boolean
    ) : ViewCommand<IPaymentHistoryRefundView>("setRightButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.setRightButtonEnabled(enabled)
        }
    }
    inner class SetSelectAllButtonVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<IPaymentHistoryRefundView>("setSelectAllButtonVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.setSelectAllButtonVisibility(visible)
        }
    }
    inner class SetSelectButtonStateCommand(
        val isEmptyState: Boolean
    ) : ViewCommand<IPaymentHistoryRefundView>("setSelectButtonState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.setSelectButtonState(isEmptyState)
        }
    }
    /**
     * Uses AddToEndSingleStrategy in line with the interface annotation. The total arrives as a
     * ready String, and nothing here formats or rounds it.
     */
    inner class UpdateTotalCommand(
        val total: String
    ) : ViewCommand<IPaymentHistoryRefundView>("updateTotal", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.updateTotal(total)
        }
    }
    /**
     * Uses OneExecutionStateStrategy even though it carries the whole list, so a view that
     * re-attaches after delivery does not receive the details again from this queue.
     */
    inner class UpdateDetailsCommand(
        val items: List<OrderDetailItemVM>
    ) : ViewCommand<IPaymentHistoryRefundView>("updateDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPaymentHistoryRefundView) {
            mvpView.updateDetails(items)
        }
    }
}
