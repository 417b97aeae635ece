/*
 * Mirrors IOrderView as a Moxy view state, so a presenter can issue UI calls whether or not a
 * screen is attached. Each override wraps its arguments in a command object and passes it to
 * viewCommands.beforeApply, where the command's strategy updates the stored queue. Only then does
 * it check for attached views, forward the call to each one and finish with
 * viewCommands.afterApply. The inner command classes share no state; each captures its arguments
 * and replays the same view method in apply when a view attaches later. Their strategies decide
 * what survives: one-execution commands run once and are then removed, add-to-end-single commands
 * keep only the newest instance of their class, and skip commands are never stored.
 */
package ru.altevel.order.presentation.order.contract

import android.view.View
import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.egais.presentation.ui.dialog.FauUtmDialogType
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.Supplier
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.ChildMenuItemModel
import ru.altevel.mainmenu.domain.model.ModifierGroupInfo
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.model.ClientItemVM
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.ReasonVM
import ru.altevel.order.domain.model.SubtotalItemVM

/**
 * Moxy view state: each call is recorded as a command (kept or dropped by its strategy)
 * and forwarded to all attached views.
 */
class `IOrderView$$State` : MvpViewState<IOrderView>(), IOrderView {


    /**
     * Uses a one-execution command, so a supplier update sent while no view is attached waits for
     * the next attach and is then applied once. A null supplier is forwarded as null together with
     * the show flag; this method does no null handling of its own.
     */
    override fun updateSupplierInformation(supplier: Supplier?, show: Boolean) {
        val command = UpdateSupplierInformationCommand(supplier, show)
        // beforeApply has to come before the view check because it is the step that stores the
        // command under its strategy. Because of that order, a call made while detached is still
        // replayed later, or, for skip commands, is deliberately dropped.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply. That is what leaves a one-execution command in the
        // queue instead of removing it, so it can run on the next attach.
        if (hasNotView()) return

        // Every attached view receives the same arguments. With two views attached, this single
        // call updates both of them.
        for (view in views) {
            view.updateSupplierInformation(supplier, show)
        }

        // afterApply lets the strategy clean up after delivery. For the one-execution strategy
        // used here it removes the command, so a view that attaches afterwards does not receive
        // the supplier update a second time.
        viewCommands.afterApply(command)
    }

    /**
     * The ten arguments are copied positionally into ShowActionsDialogCommand and back out in its
     * apply. Several neighbouring parameters are Booleans, so a swap in either place would still
     * compile while passing flags to the wrong slots.
     */
    override fun showActionsDialog(businessType: BusinessType, isCancelOrderPossible: Boolean, isWithdrawPossible: Boolean, isCommentExists: Boolean, isOrderSplitAvailable: Boolean, isPrecheckCancelPossible: Boolean, isAdvanceAvailable: Boolean, hasOffsetAdvance: Boolean, orderWriteOffSubscription: SubscriptionsState, checkPostponeSubscription: SubscriptionsState) {
        val command = ShowActionsDialogCommand(businessType, isCancelOrderPossible, isWithdrawPossible, isCommentExists, isOrderSplitAvailable, isPrecheckCancelPossible, isAdvanceAvailable, hasOffsetAdvance, orderWriteOffSubscription, checkPostponeSubscription)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showActionsDialog(businessType, isCancelOrderPossible, isWithdrawPossible, isCommentExists, isOrderSplitAvailable, isPrecheckCancelPossible, isAdvanceAvailable, hasOffsetAdvance, orderWriteOffSubscription, checkPostponeSubscription)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Sends no arguments, so the command only marks that the dialog should open. Called while
     * detached, the dialog opens once on the next attach.
     */
    override fun showLoyaltyCardsDialog() {
        val command = ShowLoyaltyCardsDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoyaltyCardsDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores the caller's ArrayList reference. If the caller changes that list before
     * a detached view reattaches, the replayed dialog sees the changed contents.
     */
    override fun showCancelOrder(cancelReasons: ArrayList<ReasonVM>) {
        val command = ShowCancelOrderCommand(cancelReasons)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCancelOrder(cancelReasons)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes the same delivery path as showCancelOrder but carries withdraw reasons. Its list
     * reference is captured the same way and reaches the view only once.
     */
    override fun showWithdrawOrder(withdrawReasons: ArrayList<ReasonVM>) {
        val command = ShowWithdrawOrderCommand(withdrawReasons)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showWithdrawOrder(withdrawReasons)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Disabled model is stored under the name model in ShowClientsLockCommand, and that same
     * instance is handed back when the command is replayed.
     */
    override fun showClientsLock(disabled: SubscriptionStateModel.Disabled) {
        val command = ShowClientsLockCommand(disabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showClientsLock(disabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each changed item needs its own call. The strategy is one-execution rather than
     * add-to-end-single, so several item changes made while detached all stay queued and replay in
     * call order. For example, create A, update A and then delete B arrive as three separate calls
     * on reattach.
     */
    override fun createUpdateDeleteOrderItem(vm: OrderItemVM, isAdvanceEnabled: Boolean) {
        val command = CreateUpdateDeleteOrderItemCommand(vm, isAdvanceEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.createUpdateDeleteOrderItem(vm, isAdvanceEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The dialog gets the OrderItemVM instance passed here. While queued, the command keeps that
     * same object.
     */
    override fun showItemManualDiscountDialog(vm: OrderItemVM) {
        val command = ShowItemManualDiscountDialogCommand(vm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showItemManualDiscountDialog(vm)
        }

        viewCommands.afterApply(command)
    }

    /**
     * startPaymentChooseScriptDialog and startPaymentWithBonusDialog use separate command classes.
     * If both are called while detached, both dialogs are started on reattach, in the order they
     * were called.
     */
    override fun startPaymentChooseScriptDialog() {
        val command = StartPaymentChooseScriptDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startPaymentChooseScriptDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Behaves like startPaymentChooseScriptDialog: it is one-execution and carries no arguments.
     */
    override fun startPaymentWithBonusDialog() {
        val command = StartPaymentWithBonusDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startPaymentWithBonusDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the first of three showProductDetailsDialog overloads, each with its own command
     * class. All three use the same tag, but their strategy is one-execution and does not compare
     * tags, so one overload never replaces another in the queue.
     */
    override fun showProductDetailsDialog(vm: OrderItemVM, modifiers: List<ModifierGroupInfo>, variations: ArrayList<VariationModel>) {
        val command = ShowProductDetailsDialogCommand(vm, modifiers, variations)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProductDetailsDialog(vm, modifiers, variations)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The UUID is passed through unchanged, so the view learns which variation was deleted.
     */
    override fun showProductVariationDeletedDialog(uuid: UUID) {
        val command = ShowProductVariationDeletedDialogCommand(uuid)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProductVariationDeletedDialog(uuid)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Sends the whole item list as one command. The strategy is one-execution, so once delivered
     * the list is not given again by this state to a view that attaches later.
     */
    override fun setOrderAndOrderItems(orderItems: List<OrderItemVM>, isAdvanceEnabled: Boolean) {
        val command = SetOrderAndOrderItemsCommand(orderItems, isAdvanceEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setOrderAndOrderItems(orderItems, isAdvanceEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries a single OrderItemVM for the footer. Footer calls made while detached stack up and
     * all replay in order, because the strategy is one-execution.
     */
    override fun updateFooterInfo(vm: OrderItemVM) {
        val command = UpdateFooterInfoCommand(vm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateFooterInfo(vm)
        }

        viewCommands.afterApply(command)
    }

    /**
     * setEmptyPrechekPrice and setPrecheckTotalPrice are separate add-to-end-single commands, and
     * each replaces only an earlier command of its own class. Both kinds can sit in the queue
     * together, and whichever was called last sits at the end. For example, total 100, then empty,
     * then total 250 leaves [empty, total 250], so a reattaching view ends on 250.
     */
    override fun setEmptyPrechekPrice() {
        val command = SetEmptyPrechekPriceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setEmptyPrechekPrice()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under add-to-end-single the command stays queued after delivery because afterApply does not
     * remove it. Each newly attached view is therefore shown the latest amount.
     */
    override fun setPrecheckTotalPrice(amount: BigDecimal) {
        val command = SetPrecheckTotalPriceCommand(amount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPrecheckTotalPrice(amount)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single keeps only the newest subtotal command. A view recreated later gets the
     * most recent SubtotalItemVM, not every intermediate one.
     */
    override fun updateOrderSubtotal(vm: SubtotalItemVM) {
        val command = UpdateOrderSubtotalCommand(vm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateOrderSubtotal(vm)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one-execution, so after the current order is removed on an attached view, a later
     * attach does not repeat the removal.
     */
    override fun removeCurrentOrder(isAdvanceEnabled: Boolean) {
        val command = RemoveCurrentOrderCommand(isAdvanceEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.removeCurrentOrder(isAdvanceEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one-execution, so the indicator's visibility is not replayed to a view that attaches
     * after delivery. Such a view receives the value only if this is called again.
     */
    override fun setLoyaltyActionIndicatorVisible(visible: Boolean) {
        val command = SetLoyaltyActionIndicatorVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoyaltyActionIndicatorVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * setPaymentButtonToPrecheck and setPaymentButtonToPay are separate one-execution commands.
     * Called while detached as precheck and then pay, both replay in that order and the view ends
     * in the pay state.
     */
    override fun setPaymentButtonToPrecheck() {
        val command = SetPaymentButtonToPrecheckCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPaymentButtonToPrecheck()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The counterpart of setPaymentButtonToPrecheck. The queue order between the two decides which
     * state a reattaching view ends in.
     */
    override fun setPaymentButtonToPay() {
        val command = SetPaymentButtonToPayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPaymentButtonToPay()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A navigation request with no arguments. Called while detached, it runs once on the next
     * attach and is then dropped.
     */
    override fun backToMenuFragment() {
        val command = BackToMenuFragmentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.backToMenuFragment()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one-execution and has no arguments. A view attaching after delivery is not shown the
     * in-payment state by this state.
     */
    override fun showOrderInPayment() {
        val command = ShowOrderInPaymentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOrderInPayment()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The view gets the item to price freely. While the command is queued it keeps the same
     * OrderItemVM instance.
     */
    override fun showFreePriceDialog(vm: OrderItemVM) {
        val command = ShowFreePriceDialogCommand(vm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFreePriceDialog(vm)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution popup request. Two calls while detached queue two commands, and both run on
     * reattach.
     */
    override fun showPopupWithDeferredOrders() {
        val command = ShowPopupWithDeferredOrdersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPopupWithDeferredOrders()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The highlight flag is not kept after delivery. Calls made while detached replay in order, so
     * the last flag sent wins on the view.
     */
    override fun indicateDiscountButton(highlightIndicator: Boolean) {
        val command = IndicateDiscountButtonCommand(highlightIndicator)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.indicateDiscountButton(highlightIndicator)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same pattern as indicateDiscountButton, applied to the client button.
     */
    override fun indicateClientButton(highlightIndicator: Boolean) {
        val command = IndicateClientButtonCommand(highlightIndicator)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.indicateClientButton(highlightIndicator)
        }

        viewCommands.afterApply(command)
    }

    /**
     * removeLoyaltyCard and addLoyaltyCard are queued independently. Remove followed by add while
     * detached replays as remove and then add, leaving the added card.
     */
    override fun removeLoyaltyCard() {
        val command = RemoveLoyaltyCardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.removeLoyaltyCard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The ClientItemVM is stored as client in AddLoyaltyCardCommand and is passed back unchanged
     * on replay.
     */
    override fun addLoyaltyCard(vm: ClientItemVM) {
        val command = AddLoyaltyCardCommand(vm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addLoyaltyCard(vm)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both Boolean flags travel together in one command. Their order must match between the
     * constructor call and apply, since swapping two Booleans would still compile.
     */
    override fun setKitchenButtonEnabled(workshopItems: Boolean, workshopPrinters: Boolean) {
        val command = SetKitchenButtonEnabledCommand(workshopItems, workshopPrinters)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setKitchenButtonEnabled(workshopItems, workshopPrinters)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one-execution, so a loading state of true delivered to one view is not replayed to a
     * view that attaches later.
     */
    override fun setPaymentButtonLoadingState(isLoading: Boolean) {
        val command = SetPaymentButtonLoadingStateCommand(isLoading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPaymentButtonLoadingState(isLoading)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single keeps only the newest badge command. Calls with 3 and then 5 leave just
     * the 5 queued, so a reattaching view shows 5. A value of 0 is forwarded like any other
     * number.
     */
    override fun setActiveOrdersBadgeNumber(badgeNumber: Int) {
        val command = SetActiveOrdersBadgeNumberCommand(badgeNumber)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setActiveOrdersBadgeNumber(badgeNumber)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opens the dialog once. A call while detached is held until the next attach.
     */
    override fun showDialogSno() {
        val command = ShowDialogSnoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDialogSno()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Although named like an event, this is sent to the view as a one-execution command. A call
     * while detached runs once on reattach.
     */
    override fun snoConfirmClicked() {
        val command = SnoConfirmClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.snoConfirmClicked()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is a one-execution notice with no arguments, delivered once.
     */
    override fun showCurrentOrderDividedBySno() {
        val command = ShowCurrentOrderDividedBySnoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCurrentOrderDividedBySno()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same one-execution path as the other loyalty dialog requests.
     */
    override fun showLoyaltyCommonDialog() {
        val command = ShowLoyaltyCommonDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoyaltyCommonDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution dialog request that is held while detached and shown once.
     */
    override fun showAskAboutExpensesDialog() {
        val command = ShowAskAboutExpensesDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAskAboutExpensesDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one of four amount-input dialogs that take an IOrderItem and differ only in the view
     * method they reach. Each has its own command class, so calling two of them while detached
     * opens both on reattach.
     */
    override fun showInputPrepaymentAmountDialog(orderItem: IOrderItem) {
        val command = ShowInputPrepaymentAmountDialogCommand(orderItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInputPrepaymentAmountDialog(orderItem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The same delivery path as showInputPrepaymentAmountDialog, routed to the offset-prepayment
     * dialog.
     */
    override fun showInputOffsetPrepaymentAmountDialog(orderItem: IOrderItem) {
        val command = ShowInputOffsetPrepaymentAmountDialogCommand(orderItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInputOffsetPrepaymentAmountDialog(orderItem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The same delivery path, routed to the installment dialog.
     */
    override fun showInputInstallmentPaymentAmountDialog(orderItem: IOrderItem) {
        val command = ShowInputInstallmentPaymentAmountDialogCommand(orderItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInputInstallmentPaymentAmountDialog(orderItem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The same delivery path, routed to the credit dialog.
     */
    override fun showInputCreditPaymentAmountDialog(orderItem: IOrderItem) {
        val command = ShowInputCreditPaymentAmountDialogCommand(orderItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInputCreditPaymentAmountDialog(orderItem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: beforeApply stores nothing, so a toast error raised while no view is attached
     * is lost rather than shown later.
     */
    override fun showToastError(messageRes: Int) {
        val command = ShowToastErrorCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToastError(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy, as with showToastError. A snackbar requested while detached never appears.
     */
    override fun showSnackbar(messageRes: Int) {
        val command = ShowSnackbarCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null comment is forwarded as null, so the view decides what an absent comment means.
     */
    override fun showCommentFragment(comment: String?) {
        val command = ShowCommentFragmentCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCommentFragment(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opens the advance-sum input once. A call while detached waits for the next attach.
     */
    override fun showAdvanceSumInputFragment() {
        val command = ShowAdvanceSumInputFragmentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAdvanceSumInputFragment()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Order instance is captured by reference and given to the dialog when the command runs.
     */
    override fun showDivideOrderDialog(order: Order) {
        val command = ShowDivideOrderDialogCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDivideOrderDialog(order)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one-execution, so a new view attaching later does not learn the enabled flag from
     * this state.
     */
    override fun showDiscountEnabled(enabled: Boolean) {
        val command = ShowDiscountEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDiscountEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The four arguments travel together; fromOrder, showSellAnywayButton and needToLogCisActions
     * are all Booleans, so their order must stay aligned with apply.
     */
    override fun showMarkingSyncErrorDialog(items: List<OrderItem>, fromOrder: Boolean, showSellAnywayButton: Boolean, needToLogCisActions: Boolean) {
        val command = ShowMarkingSyncErrorDialogCommand(items, fromOrder, showSellAnywayButton, needToLogCisActions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMarkingSyncErrorDialog(items, fromOrder, showSellAnywayButton, needToLogCisActions)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showMarkingSyncLoading and hideMarkingSyncLoading are separate one-execution commands. Show
     * then hide while detached replays both in order, so the view ends with the loader hidden.
     */
    override fun showMarkingSyncLoading(showInterruptButton: Boolean) {
        val command = ShowMarkingSyncLoadingCommand(showInterruptButton)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMarkingSyncLoading(showInterruptButton)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The counterpart to showMarkingSyncLoading. Without it queued after a show, a reattaching
     * view would run the show and be left with the loader visible.
     */
    override fun hideMarkingSyncLoading() {
        val command = HideMarkingSyncLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideMarkingSyncLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The text is forwarded unchanged to the view.
     */
    override fun showDataMatrixDetails(text: String) {
        val command = ShowDataMatrixDetailsCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDataMatrixDetails(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The status argument is stored under the name type in ShowFfd12ErrorDialogCommand and is
     * passed back in the same position on replay.
     */
    override fun showFfd12ErrorDialog(errorItems: List<OrderItem>, status: DataMatrixStatus.FFD12Status, canSellErrorStatuses: Boolean) {
        val command = ShowFfd12ErrorDialogCommand(errorItems, status, canSellErrorStatuses)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFfd12ErrorDialog(errorItems, status, canSellErrorStatuses)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The anchor View is captured in the command. If the call is queued while detached, the replay
     * passes that same View object to the newly attached view.
     */
    override fun showOptions(anchor: View, vm: OrderItemVM) {
        val command = ShowOptionsCommand(anchor, vm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOptions(anchor, vm)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like showOptions, this captures the anchor View along with the item and its
     * DataMatrixStatus, and replays them as given.
     */
    override fun showDataMatrixMenu(anchor: View, vm: OrderItemVM, status: DataMatrixStatus) {
        val command = ShowDataMatrixMenuCommand(anchor, vm, status)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDataMatrixMenu(anchor, vm, status)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other two overloads, its command is one-execution, so it is applied once and not
     * re-applied to views that attach later.
     */
    override fun showProductDetailsDialog(model: AddFreePriceItemModel) {
        val command = ShowProductDetailsDialog1Command(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProductDetailsDialog(model)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Hiding is a one-execution command like showing. A show and a hide queued while detached run
     * in call order.
     */
    override fun hideScanMarkDialog() {
        val command = HideScanMarkDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideScanMarkDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The nullable uuid and options are forwarded as they are, so a null for either reaches the
     * view unchanged.
     */
    override fun showProductDetailsDialog(model: ChildMenuItemModel, uuid: UUID?, isRequired: Boolean, options: List<String>?) {
        val command = ShowProductDetailsDialog2Command(model, uuid, isRequired, options)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProductDetailsDialog(model, uuid, isRequired, options)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The text may be null. messageRes, type and text are replayed together in the order given.
     */
    override fun showFauUtmDialog(messageRes: Int, type: FauUtmDialogType, text: String?) {
        val command = ShowFauUtmDialogCommand(messageRes, type, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFauUtmDialog(messageRes, type, text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The counterpart to showFauUtmDialog. Queued after a show, it leaves the reattaching view
     * with the dialog closed.
     */
    override fun hideFauUtmDialog() {
        val command = HideFauUtmDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideFauUtmDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The products list, the nullable WeightBarcodeModel and the nullable barcode are forwarded as
     * given. An empty products list is passed on without any check here.
     */
    override fun showProductDialog(products: List<ProductModel>, model: WeightBarcodeModel?, barcode: String?) {
        val command = ShowProductDialogCommand(products, model, barcode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProductDialog(products, model, barcode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution notice with no arguments. A scan that fails while detached is reported once
     * on reattach.
     */
    override fun noProductFoundByBarCode() {
        val command = NoProductFoundByBarCodeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.noProductFoundByBarCode()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The animation targets the item with this UUID. Queued while detached, it plays once on the
     * next attach.
     */
    override fun showAddedAnimation(uuid: UUID) {
        val command = ShowAddedAnimationCommand(uuid)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAddedAnimation(uuid)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: an error raised while no view is attached is dropped, not replayed.
     */
    override fun showError(titleRes: Int, messageRes: Int) {
        val command = ShowErrorCommand(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy, like showError, for errors when adding a DataMatrix.
     */
    override fun showDataMatrixAddedError(titleRes: Int, messageRes: Int) {
        val command = ShowDataMatrixAddedErrorCommand(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDataMatrixAddedError(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy as well. This state does no thread switching; it forwards on the calling
     * thread.
     */
    override fun showErrorThreadSafe(titleRes: Int, messageRes: Int) {
        val command = ShowErrorThreadSafeCommand(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorThreadSafe(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy, so a toast requested while detached is lost.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToastCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The overload with a ToastType has its own command class but the same tag. Under skip
     * strategy neither is stored, so the shared tag has no effect here.
     */
    override fun showToast(messageRes: Int, type: ToastType) {
        val command = ShowToast1Command(messageRes, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageRes, type)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A skip-strategy toast that carries a ready string instead of a resource id.
     */
    override fun showClientToast(message: String) {
        val command = ShowClientToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showClientToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The params object is replayed as given. Queued while detached, the scan dialog opens once on
     * reattach.
     */
    override fun showScanMarkDialog(params: IBaseMenuView.ScanMarkDialogParams) {
        val command = ShowScanMarkDialogCommand(params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showScanMarkDialog(params)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same delivery as showScanMarkDialog, with DataMatrix scan params.
     */
    override fun showScanDataMatrixDialog(params: IBaseMenuView.ScanDataMatrixDialogParams) {
        val command = ShowScanDataMatrixDialogCommand(params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showScanDataMatrixDialog(params)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution hide request with no arguments.
     */
    override fun hideDeleteDataMatrixDialog() {
        val command = HideDeleteDataMatrixDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideDeleteDataMatrixDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The counterpart to showScanDataMatrixDialog. A show and then a hide queued together end with
     * the dialog closed.
     */
    override fun hideScanDataMatrixDialog() {
        val command = HideScanDataMatrixDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideScanDataMatrixDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The params object is forwarded unchanged to the delete dialog.
     */
    override fun showDataMatrixDeleteDialog(params: DeleteDataMatrixDialogParams) {
        val command = ShowDataMatrixDeleteDialogCommand(params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDataMatrixDeleteDialog(params)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution notice with no arguments.
     */
    override fun showDataMatrixNotFoundDialog() {
        val command = ShowDataMatrixNotFoundDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDataMatrixNotFoundDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The barcode is required and the product may be null. Both are forwarded as given.
     */
    override fun showCreateProductDialog(barcode: String, product: RateGoodProduct?) {
        val command = ShowCreateProductDialogCommand(barcode, product)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCreateProductDialog(barcode, product)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A scan passed in here reaches the view as a one-execution command. A scan made while
     * detached is delivered once on reattach, and two scans are delivered in order.
     */
    override fun onScannerEventReceived(barcode: String) {
        val command = OnScannerEventReceivedCommand(barcode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onScannerEventReceived(barcode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single keeps only the latest progress flag. true and then false leaves only false
     * queued, so a reattaching view shows no progress.
     */
    override fun setRequestProductFromServerProgress(inProgress: Boolean) {
        val command = SetRequestProductFromServerProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setRequestProductFromServerProgress(inProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Disabled model is forwarded unchanged to the DataMatrix subscription dialog.
     */
    override fun showSubscriptionDataMatrixDisableDialog(disabled: SubscriptionStateModel.Disabled) {
        val command = ShowSubscriptionDataMatrixDisableDialogCommand(disabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSubscriptionDataMatrixDisableDialog(disabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The same pattern as showClientsLock, applied to the discount feature.
     */
    override fun showBlockDiscount(disabled: SubscriptionStateModel.Disabled) {
        val command = ShowBlockDiscountCommand(disabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBlockDiscount(disabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showTransportPrintingView and hideTransportPrintingView are separate one-execution commands
     * and replay in call order.
     */
    override fun showTransportPrintingView() {
        val command = ShowTransportPrintingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTransportPrintingView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The counterpart to showTransportPrintingView, with no arguments.
     */
    override fun hideTransportPrintingView() {
        val command = HideTransportPrintingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideTransportPrintingView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Nine arguments, several of them nullable, are copied positionally into the command and back
     * out in apply. quantity and the three optional BigDecimal values share a type, so a
     * misordering would still compile.
     */
    override fun showZeroRemaindersDialog(orderItemId: UUID?, modifierAndGroups: List<MenuModifierAndGroup>, quantity: BigDecimal, productUuid: UUID?, markingData: List<MarkingData>, markingCodes: List<String>?, remainder: BigDecimal?, stockAmount: BigDecimal?, sellAmount: BigDecimal?) {
        val command = ShowZeroRemaindersDialogCommand(orderItemId, modifierAndGroups, quantity, productUuid, markingData, markingCodes, remainder, stockAmount, sellAmount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showZeroRemaindersDialog(orderItemId, modifierAndGroups, quantity, productUuid, markingData, markingCodes, remainder, stockAmount, sellAmount)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution error notice with no arguments.
     */
    override fun showMarkingSnoError() {
        val command = ShowMarkingSnoErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMarkingSnoError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution dialog request with no arguments.
     */
    override fun showUnknownProductTypeDialog() {
        val command = ShowUnknownProductTypeDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnknownProductTypeDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution dialog request with no arguments.
     */
    override fun showInvalidSupplierDialog() {
        val command = ShowInvalidSupplierDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInvalidSupplierDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses skip strategy, unlike most dialog requests here, so the message is dropped if no view
     * is attached.
     */
    override fun showSwitchToVcomMessage() {
        val command = ShowSwitchToVcomMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSwitchToVcomMessage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The UUID is forwarded unchanged. Queued while detached, the tap selection opens once on
     * reattach.
     */
    override fun showSelectBeerTapDialog(uuid: UUID) {
        val command = ShowSelectBeerTapDialogCommand(uuid)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSelectBeerTapDialog(uuid)
        }

        viewCommands.afterApply(command)
    }



    /**
     * Each command below pairs a tag, here the method name, with a strategy class, which the
     * library uses to place or drop the command in the queue. Its stored fields are exactly the
     * arguments needed to repeat the call.
     */
    inner class UpdateSupplierInformationCommand(
        val supplier: Supplier?,
        val show: Boolean
    ) : ViewCommand<IOrderView>("updateSupplierInformation", OneExecutionStateStrategy::class.java) {
        /**
         * MvpViewState calls apply when replaying a queued command to a view that attaches later.
         * It repeats the original view call with the captured arguments.
         */
        override fun apply(view: IOrderView) {
            view.updateSupplierInformation(supplier, show)
        }
    }

    /**
     * Ten fields mirror the method's parameters one to one. Their order in apply must match the
     * interface, or the Boolean flags end up in the wrong places.
     */
    inner class ShowActionsDialogCommand(
        val businessType: BusinessType,
        val isCancelOrderPossible: Boolean,
        val isWithdrawPossible: Boolean,
        val isCommentExists: Boolean,
        val isOrderSplitAvailable: Boolean,
        val isPrecheckCancelPossible: Boolean,
        val isAdvanceAvailable: Boolean,
        val hasOffsetAdvance: Boolean,
        val orderWriteOffSubscription: SubscriptionsState,
        val checkPostponeSubscription: SubscriptionsState
    ) : ViewCommand<IOrderView>("showActionsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showActionsDialog(businessType, isCancelOrderPossible, isWithdrawPossible, isCommentExists, isOrderSplitAvailable, isPrecheckCancelPossible, isAdvanceAvailable, hasOffsetAdvance, orderWriteOffSubscription, checkPostponeSubscription)
        }
    }

    /**
     * Has no fields, so every instance replays an identical call.
     */
    inner class ShowLoyaltyCardsDialogCommand : ViewCommand<IOrderView>("showLoyaltyCardsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showLoyaltyCardsDialog()
        }
    }

    /**
     * Holds the caller's reason list by reference. Any change to that list before replay is
     * visible to the dialog.
     */
    inner class ShowCancelOrderCommand(
        val cancelReasons: ArrayList<ReasonVM>
    ) : ViewCommand<IOrderView>("showCancelOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showCancelOrder(cancelReasons)
        }
    }

    inner class ShowWithdrawOrderCommand(
        val withdrawReasons: ArrayList<ReasonVM>
    ) : ViewCommand<IOrderView>("showWithdrawOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showWithdrawOrder(withdrawReasons)
        }
    }

    /**
     * Stores the argument as model. apply passes it back to showClientsLock in the same position.
     */
    inner class ShowClientsLockCommand(
        val model: SubscriptionStateModel.Disabled
    ) : ViewCommand<IOrderView>("showClientsLock", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showClientsLock(model)
        }
    }

    /**
     * One-execution: several instances can be queued at once and each runs exactly once.
     */
    inner class CreateUpdateDeleteOrderItemCommand(
        val orderItemVM: OrderItemVM,
        val isAdvanceEnabled: Boolean
    ) : ViewCommand<IOrderView>("createUpdateDeleteOrderItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.createUpdateDeleteOrderItem(orderItemVM, isAdvanceEnabled)
        }
    }

    inner class ShowItemManualDiscountDialogCommand(
        val orderItemVM: OrderItemVM
    ) : ViewCommand<IOrderView>("showItemManualDiscountDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showItemManualDiscountDialog(orderItemVM)
        }
    }

    inner class StartPaymentChooseScriptDialogCommand : ViewCommand<IOrderView>("startPaymentChooseScriptDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.startPaymentChooseScriptDialog()
        }
    }

    inner class StartPaymentWithBonusDialogCommand : ViewCommand<IOrderView>("startPaymentWithBonusDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.startPaymentWithBonusDialog()
        }
    }

    /**
     * Shares its tag with ShowProductDetailsDialog1Command and ShowProductDetailsDialog2Command.
     * Under this strategy the tag does not merge or replace them.
     */
    inner class ShowProductDetailsDialogCommand(
        val orderItemVM: OrderItemVM,
        val modifiers: List<ModifierGroupInfo>,
        val variations: ArrayList<VariationModel>
    ) : ViewCommand<IOrderView>("showProductDetailsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showProductDetailsDialog(orderItemVM, modifiers, variations)
        }
    }

    inner class ShowProductVariationDeletedDialogCommand(
        val id: UUID
    ) : ViewCommand<IOrderView>("showProductVariationDeletedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showProductVariationDeletedDialog(id)
        }
    }

    /**
     * Holds the full list reference. As a one-execution command it is removed once delivered.
     */
    inner class SetOrderAndOrderItemsCommand(
        val orderItems: List<OrderItemVM>,
        val isAdvanceEnabled: Boolean
    ) : ViewCommand<IOrderView>("setOrderAndOrderItems", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.setOrderAndOrderItems(orderItems, isAdvanceEnabled)
        }
    }

    inner class UpdateFooterInfoCommand(
        val orderItemVM: OrderItemVM
    ) : ViewCommand<IOrderView>("updateFooterInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.updateFooterInfo(orderItemVM)
        }
    }

    /**
     * Add-to-end-single removes only an earlier SetEmptyPrechekPriceCommand. A queued
     * SetPrecheckTotalPriceCommand is left in place, and queue order decides which state a
     * reattaching view ends in.
     */
    inner class SetEmptyPrechekPriceCommand : ViewCommand<IOrderView>("setEmptyPrechekPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.setEmptyPrechekPrice()
        }
    }

    /**
     * Stays queued after delivery, so every later attach replays the latest amount until a newer
     * command of this class replaces it.
     */
    inner class SetPrecheckTotalPriceCommand(
        val amount: BigDecimal
    ) : ViewCommand<IOrderView>("setPrecheckTotalPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.setPrecheckTotalPrice(amount)
        }
    }

    /**
     * Add-to-end-single: a newer subtotal replaces this one in the queue, and the replacement
     * moves to the end.
     */
    inner class UpdateOrderSubtotalCommand(
        val itemVM: SubtotalItemVM
    ) : ViewCommand<IOrderView>("updateOrderSubtotal", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.updateOrderSubtotal(itemVM)
        }
    }

    /**
     * The one flag is replayed unchanged. The command is dropped after it runs.
     */
    inner class RemoveCurrentOrderCommand(
        val isAdvanceEnabled: Boolean
    ) : ViewCommand<IOrderView>("removeCurrentOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.removeCurrentOrder(isAdvanceEnabled)
        }
    }

    inner class SetLoyaltyActionIndicatorVisibleCommand(
        val visible: Boolean
    ) : ViewCommand<IOrderView>("setLoyaltyActionIndicatorVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.setLoyaltyActionIndicatorVisible(visible)
        }
    }

    /**
     * SetPaymentButtonToPrecheckCommand and SetPaymentButtonToPayCommand have no fields. Only
     * their relative order in the queue decides the final button state.
     */
    inner class SetPaymentButtonToPrecheckCommand : ViewCommand<IOrderView>("setPaymentButtonToPrecheck", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.setPaymentButtonToPrecheck()
        }
    }

    inner class SetPaymentButtonToPayCommand : ViewCommand<IOrderView>("setPaymentButtonToPay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.setPaymentButtonToPay()
        }
    }

    inner class BackToMenuFragmentCommand : ViewCommand<IOrderView>("backToMenuFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.backToMenuFragment()
        }
    }

    inner class ShowOrderInPaymentCommand : ViewCommand<IOrderView>("showOrderInPayment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showOrderInPayment()
        }
    }

    inner class ShowFreePriceDialogCommand(
        val vm: OrderItemVM
    ) : ViewCommand<IOrderView>("showFreePriceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showFreePriceDialog(vm)
        }
    }

    inner class ShowPopupWithDeferredOrdersCommand : ViewCommand<IOrderView>("showPopupWithDeferredOrders", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showPopupWithDeferredOrders()
        }
    }

    inner class IndicateDiscountButtonCommand(
        val highlightIndicator: Boolean
    ) : ViewCommand<IOrderView>("indicateDiscountButton", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.indicateDiscountButton(highlightIndicator)
        }
    }

    inner class IndicateClientButtonCommand(
        val highlightIndicator: Boolean
    ) : ViewCommand<IOrderView>("indicateClientButton", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.indicateClientButton(highlightIndicator)
        }
    }

    inner class RemoveLoyaltyCardCommand : ViewCommand<IOrderView>("removeLoyaltyCard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.removeLoyaltyCard()
        }
    }

    /**
     * Stores the client view model under the name client and passes it back unchanged.
     */
    inner class AddLoyaltyCardCommand(
        val client: ClientItemVM
    ) : ViewCommand<IOrderView>("addLoyaltyCard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.addLoyaltyCard(client)
        }
    }

    /**
     * The two Boolean fields must stay in the same order as the interface parameters.
     */
    inner class SetKitchenButtonEnabledCommand(
        val workshopItems: Boolean,
        val workshopPrinters: Boolean
    ) : ViewCommand<IOrderView>("setKitchenButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.setKitchenButtonEnabled(workshopItems, workshopPrinters)
        }
    }

    inner class SetPaymentButtonLoadingStateCommand(
        val isLoading: Boolean
    ) : ViewCommand<IOrderView>("setPaymentButtonLoadingState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.setPaymentButtonLoadingState(isLoading)
        }
    }

    /**
     * Add-to-end-single, so the queue never holds more than one badge command. Each attach replays
     * the latest number.
     */
    inner class SetActiveOrdersBadgeNumberCommand(
        val badgeNumber: Int
    ) : ViewCommand<IOrderView>("setActiveOrdersBadgeNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.setActiveOrdersBadgeNumber(badgeNumber)
        }
    }

    inner class ShowDialogSnoCommand : ViewCommand<IOrderView>("showDialogSno", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showDialogSno()
        }
    }

    inner class SnoConfirmClickedCommand : ViewCommand<IOrderView>("snoConfirmClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.snoConfirmClicked()
        }
    }

    inner class ShowCurrentOrderDividedBySnoCommand : ViewCommand<IOrderView>("showCurrentOrderDividedBySno", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showCurrentOrderDividedBySno()
        }
    }

    inner class ShowLoyaltyCommonDialogCommand : ViewCommand<IOrderView>("showLoyaltyCommonDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showLoyaltyCommonDialog()
        }
    }

    inner class ShowAskAboutExpensesDialogCommand : ViewCommand<IOrderView>("showAskAboutExpensesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showAskAboutExpensesDialog()
        }
    }

    /**
     * The four prepayment-style commands each hold one IOrderItem and replay it to a different
     * view method.
     */
    inner class ShowInputPrepaymentAmountDialogCommand(
        val orderItem: IOrderItem
    ) : ViewCommand<IOrderView>("showInputPrepaymentAmountDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showInputPrepaymentAmountDialog(orderItem)
        }
    }

    inner class ShowInputOffsetPrepaymentAmountDialogCommand(
        val orderItem: IOrderItem
    ) : ViewCommand<IOrderView>("showInputOffsetPrepaymentAmountDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showInputOffsetPrepaymentAmountDialog(orderItem)
        }
    }

    inner class ShowInputInstallmentPaymentAmountDialogCommand(
        val orderItem: IOrderItem
    ) : ViewCommand<IOrderView>("showInputInstallmentPaymentAmountDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showInputInstallmentPaymentAmountDialog(orderItem)
        }
    }

    inner class ShowInputCreditPaymentAmountDialogCommand(
        val orderItem: IOrderItem
    ) : ViewCommand<IOrderView>("showInputCreditPaymentAmountDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showInputCreditPaymentAmountDialog(orderItem)
        }
    }

    /**
     * Skip strategy: the command is created but never stored, so it only reaches views attached at
     * the moment of the call.
     */
    inner class ShowToastErrorCommand(
        val messageRes: Int
    ) : ViewCommand<IOrderView>("showToastError", SkipStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showToastError(messageRes)
        }
    }

    /**
     * Skip strategy: nothing is stored for later views.
     */
    inner class ShowSnackbarCommand(
        val messageRes: Int
    ) : ViewCommand<IOrderView>("showSnackbar", SkipStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showSnackbar(messageRes)
        }
    }

    /**
     * The comment field may be null and is replayed as stored.
     */
    inner class ShowCommentFragmentCommand(
        val comment: String?
    ) : ViewCommand<IOrderView>("showCommentFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showCommentFragment(comment)
        }
    }

    inner class ShowAdvanceSumInputFragmentCommand : ViewCommand<IOrderView>("showAdvanceSumInputFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showAdvanceSumInputFragment()
        }
    }

    inner class ShowDivideOrderDialogCommand(
        val order: Order
    ) : ViewCommand<IOrderView>("showDivideOrderDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showDivideOrderDialog(order)
        }
    }

    inner class ShowDiscountEnabledCommand(
        val enabled: Boolean
    ) : ViewCommand<IOrderView>("showDiscountEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showDiscountEnabled(enabled)
        }
    }

    /**
     * Four fields mirror the method parameters. The three Booleans must keep their order in apply.
     */
    inner class ShowMarkingSyncErrorDialogCommand(
        val items: List<OrderItem>,
        val fromOrder: Boolean,
        val showSellAnywayButton: Boolean,
        val needToLogCisActions: Boolean
    ) : ViewCommand<IOrderView>("showMarkingSyncErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showMarkingSyncErrorDialog(items, fromOrder, showSellAnywayButton, needToLogCisActions)
        }
    }

    inner class ShowMarkingSyncLoadingCommand(
        val showInterruptButton: Boolean
    ) : ViewCommand<IOrderView>("showMarkingSyncLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showMarkingSyncLoading(showInterruptButton)
        }
    }

    inner class HideMarkingSyncLoadingCommand : ViewCommand<IOrderView>("hideMarkingSyncLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.hideMarkingSyncLoading()
        }
    }

    inner class ShowDataMatrixDetailsCommand(
        val text: String
    ) : ViewCommand<IOrderView>("showDataMatrixDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showDataMatrixDetails(text)
        }
    }

    /**
     * Stores the FFD12 status under the name type and passes it back as the second argument.
     */
    inner class ShowFfd12ErrorDialogCommand(
        val errorItems: List<OrderItem>,
        val type: DataMatrixStatus.FFD12Status,
        val canSellErrorStatuses: Boolean
    ) : ViewCommand<IOrderView>("showFfd12ErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showFfd12ErrorDialog(errorItems, type, canSellErrorStatuses)
        }
    }

    /**
     * Stores the anchor as v. The replay passes that same View object to whichever view applies
     * the command.
     */
    inner class ShowOptionsCommand(
        val v: View,
        val orderItemVM: OrderItemVM
    ) : ViewCommand<IOrderView>("showOptions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showOptions(v, orderItemVM)
        }
    }

    /**
     * Like ShowOptionsCommand, this holds an anchor View, the item and a DataMatrixStatus, and
     * replays them as given.
     */
    inner class ShowDataMatrixMenuCommand(
        val v: View,
        val orderItem: OrderItemVM,
        val status: DataMatrixStatus
    ) : ViewCommand<IOrderView>("showDataMatrixMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showDataMatrixMenu(v, orderItem, status)
        }
    }

    /**
     * This class shares the tag "showProductDetailsDialog" with the other two overload commands,
     * and like them it is one-execution. It is applied once, either now or on the next attach,
     * and then dropped. The numeric suffixes only keep the three class names apart.
     */
    inner class ShowProductDetailsDialog1Command(
        val model: AddFreePriceItemModel
    ) : ViewCommand<IOrderView>("showProductDetailsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showProductDetailsDialog(model)
        }
    }

    inner class HideScanMarkDialogCommand : ViewCommand<IOrderView>("hideScanMarkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.hideScanMarkDialog()
        }
    }

    /**
     * This overload is one-execution, like ShowProductDetailsDialog1Command. It is applied once,
     * either now or on the next attach, and then dropped.
     */
    inner class ShowProductDetailsDialog2Command(
        val model: ChildMenuItemModel,
        val uuid: UUID?,
        val isRequired: Boolean,
        val options: List<String>?
    ) : ViewCommand<IOrderView>("showProductDetailsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showProductDetailsDialog(model, uuid, isRequired, options)
        }
    }

    inner class ShowFauUtmDialogCommand(
        val messageRes: Int,
        val type: FauUtmDialogType,
        val text: String?
    ) : ViewCommand<IOrderView>("showFauUtmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showFauUtmDialog(messageRes, type, text)
        }
    }

    inner class HideFauUtmDialogCommand : ViewCommand<IOrderView>("hideFauUtmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.hideFauUtmDialog()
        }
    }

    /**
     * Holds the product list and two nullable values. apply forwards them unchanged in their
     * original order.
     */
    inner class ShowProductDialogCommand(
        val products: List<ProductModel>,
        val model: WeightBarcodeModel?,
        val barcode: String?
    ) : ViewCommand<IOrderView>("showProductDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showProductDialog(products, model, barcode)
        }
    }

    inner class NoProductFoundByBarCodeCommand : ViewCommand<IOrderView>("noProductFoundByBarCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.noProductFoundByBarCode()
        }
    }

    inner class ShowAddedAnimationCommand(
        val uuid: UUID
    ) : ViewCommand<IOrderView>("showAddedAnimation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showAddedAnimation(uuid)
        }
    }

    /**
     * Skip strategy: an error that arrives with no view attached leaves no trace in the queue.
     */
    inner class ShowErrorCommand(
        val titleRes: Int,
        val messageRes: Int
    ) : ViewCommand<IOrderView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showError(titleRes, messageRes)
        }
    }

    inner class ShowDataMatrixAddedErrorCommand(
        val titleRes: Int,
        val messageRes: Int
    ) : ViewCommand<IOrderView>("showDataMatrixAddedError", SkipStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showDataMatrixAddedError(titleRes, messageRes)
        }
    }

    inner class ShowErrorThreadSafeCommand(
        val titleRes: Int,
        val messageRes: Int
    ) : ViewCommand<IOrderView>("showErrorThreadSafe", SkipStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showErrorThreadSafe(titleRes, messageRes)
        }
    }

    inner class ShowToastCommand(
        val messageRes: Int
    ) : ViewCommand<IOrderView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showToast(messageRes)
        }
    }

    /**
     * The ToastType overload shares the showToast tag with ShowToastCommand. Both use skip
     * strategy, so neither is stored and the shared tag changes nothing.
     */
    inner class ShowToast1Command(
        val messageRes: Int,
        val type: ToastType
    ) : ViewCommand<IOrderView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showToast(messageRes, type)
        }
    }

    /**
     * Skip strategy, carrying a ready-made message string.
     */
    inner class ShowClientToastCommand(
        val message: String
    ) : ViewCommand<IOrderView>("showClientToast", SkipStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showClientToast(message)
        }
    }

    inner class ShowScanMarkDialogCommand(
        val params: IBaseMenuView.ScanMarkDialogParams
    ) : ViewCommand<IOrderView>("showScanMarkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showScanMarkDialog(params)
        }
    }

    inner class ShowScanDataMatrixDialogCommand(
        val params: IBaseMenuView.ScanDataMatrixDialogParams
    ) : ViewCommand<IOrderView>("showScanDataMatrixDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showScanDataMatrixDialog(params)
        }
    }

    inner class HideDeleteDataMatrixDialogCommand : ViewCommand<IOrderView>("hideDeleteDataMatrixDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.hideDeleteDataMatrixDialog()
        }
    }

    inner class HideScanDataMatrixDialogCommand : ViewCommand<IOrderView>("hideScanDataMatrixDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.hideScanDataMatrixDialog()
        }
    }

    inner class ShowDataMatrixDeleteDialogCommand(
        val params: DeleteDataMatrixDialogParams
    ) : ViewCommand<IOrderView>("showDataMatrixDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showDataMatrixDeleteDialog(params)
        }
    }

    inner class ShowDataMatrixNotFoundDialogCommand : ViewCommand<IOrderView>("showDataMatrixNotFoundDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showDataMatrixNotFoundDialog()
        }
    }

    inner class ShowCreateProductDialogCommand(
        val barcode: String,
        val product: RateGoodProduct?
    ) : ViewCommand<IOrderView>("showCreateProductDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showCreateProductDialog(barcode, product)
        }
    }

    /**
     * One-execution: a barcode queued while detached is delivered once on the next attach and then
     * removed.
     */
    inner class OnScannerEventReceivedCommand(
        val barcode: String
    ) : ViewCommand<IOrderView>("onScannerEventReceived", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.onScannerEventReceived(barcode)
        }
    }

    /**
     * Add-to-end-single: only the newest progress flag is kept, so a reattaching view receives
     * just the latest state.
     */
    inner class SetRequestProductFromServerProgressCommand(
        val inProgress: Boolean
    ) : ViewCommand<IOrderView>("setRequestProductFromServerProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.setRequestProductFromServerProgress(inProgress)
        }
    }

    inner class ShowSubscriptionDataMatrixDisableDialogCommand(
        val disabled: SubscriptionStateModel.Disabled
    ) : ViewCommand<IOrderView>("showSubscriptionDataMatrixDisableDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showSubscriptionDataMatrixDisableDialog(disabled)
        }
    }

    inner class ShowBlockDiscountCommand(
        val disabled: SubscriptionStateModel.Disabled
    ) : ViewCommand<IOrderView>("showBlockDiscount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showBlockDiscount(disabled)
        }
    }

    inner class ShowTransportPrintingViewCommand : ViewCommand<IOrderView>("showTransportPrintingView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showTransportPrintingView()
        }
    }

    inner class HideTransportPrintingViewCommand : ViewCommand<IOrderView>("hideTransportPrintingView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.hideTransportPrintingView()
        }
    }

    /**
     * Nine fields mirror the method parameters exactly. The four BigDecimal-typed values share a
     * type, so their order must stay in step with apply.
     */
    inner class ShowZeroRemaindersDialogCommand(
        val orderItemId: UUID?,
        val modifierAndGroups: List<MenuModifierAndGroup>,
        val quantity: BigDecimal,
        val productUuid: UUID?,
        val markingData: List<MarkingData>,
        val markingCodes: List<String>?,
        val remainder: BigDecimal?,
        val stockAmount: BigDecimal?,
        val sellAmount: BigDecimal?
    ) : ViewCommand<IOrderView>("showZeroRemaindersDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showZeroRemaindersDialog(orderItemId, modifierAndGroups, quantity, productUuid, markingData, markingCodes, remainder, stockAmount, sellAmount)
        }
    }

    inner class ShowMarkingSnoErrorCommand : ViewCommand<IOrderView>("showMarkingSnoError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showMarkingSnoError()
        }
    }

    inner class ShowUnknownProductTypeDialogCommand : ViewCommand<IOrderView>("showUnknownProductTypeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showUnknownProductTypeDialog()
        }
    }

    inner class ShowInvalidSupplierDialogCommand : ViewCommand<IOrderView>("showInvalidSupplierDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showInvalidSupplierDialog()
        }
    }

    /**
     * Uses skip strategy, unlike most neighbouring notices, so the message never reaches a view
     * attached later.
     */
    inner class ShowSwitchToVcomMessageCommand : ViewCommand<IOrderView>("showSwitchToVcomMessage", SkipStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showSwitchToVcomMessage()
        }
    }

    /**
     * Holds the UUID and replays it once to the beer-tap selection dialog.
     */
    inner class ShowSelectBeerTapDialogCommand(
        val uuid: UUID
    ) : ViewCommand<IOrderView>("showSelectBeerTapDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrderView) {
            view.showSelectBeerTapDialog(uuid)
        }
    }
}
