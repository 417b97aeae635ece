/*
 * Declares the commands a presenter sends to the order screen: dialogs for discounts, comments,
 * cancel and withdraw reasons, splitting, loyalty cards, Data Matrix marking errors and prepayment
 * or credit amounts, plus setters for totals, badges, button states and the item list. Presenters
 * call these through Moxy's view state, so each command is queued, replayed or dropped according
 * to its strategy rather than passed straight to the view. The interface extends IBaseMenuView,
 * and its own default strategy covers every method that carries no annotation.
 */
package ru.altevel.order.presentation.order.contract

import android.view.View

import java.math.BigDecimal
import java.util.UUID

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.mainmenu.data.db.model.Supplier
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.ModifierGroupInfo
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.model.ClientItemVM
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.ReasonVM
import ru.altevel.order.domain.model.SubtotalItemVM

/**
 * This is the default for every method here without its own annotation: the command runs once, on
 * the attached view or the next one to attach, and is then discarded, so a dialog is not reopened
 * after the screen is re-created.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IOrderView : IBaseMenuView {
    fun showItemManualDiscountDialog(itemVM: OrderItemVM)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDivideOrderDialog(currentOrder: Order)
    fun showLoyaltyCardsDialog()
    fun showProductDetailsDialog(itemVM: OrderItemVM, groupModifiers: List<ModifierGroupInfo>, itemVariations: ArrayList<VariationModel>)
    fun setPaymentButtonToPrecheck()
    fun setPaymentButtonToPay()
    fun showFreePriceDialog(item: OrderItemVM)
    fun indicateDiscountButton(isIndicatingDiscount: Boolean)
    fun indicateClientButton(isIndicatingClient: Boolean)
    /**
     * AddToEndSingleStrategy keeps only the latest call of this method and replays it on reattach.
     * setEmptyPrechekPrice has its own slot, so calling setPrecheckTotalPrice(100) and then
     * setEmptyPrechekPrice() replays both in that order, and the view ends with the empty price.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPrecheckTotalPrice(totalPrice: BigDecimal)
    /**
     * Only the latest badge count survives: calls with 3 and then 5 leave just 5 to replay.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setActiveOrdersBadgeNumber(ordersAmount: Int)
    fun showCancelOrder(reasons: ArrayList<ReasonVM>)
    fun showWithdrawOrder(reasons: ArrayList<ReasonVM>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommentFragment(comment: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPopupWithDeferredOrders()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOrderSubtotal(discount: SubtotalItemVM)
    fun updateFooterInfo(item: OrderItemVM)
    /**
     * Both enabled flags arrive in one command, so the two states always change together.
     */
    fun setKitchenButtonEnabled(firstEnabled: Boolean, secondEnabled: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmptyPrechekPrice()
    fun setLoyaltyActionIndicatorVisible(visible: Boolean)
    fun addLoyaltyCard(item: ClientItemVM)
    fun removeLoyaltyCard()
    /**
     * SkipStrategy drops the call when no view is attached, so a snackbar sent while the screen is
     * being re-created is lost rather than shown late.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSnackbar(resId: Int)
    @StateStrategyType(SkipStrategy::class)
    fun showToastError(resId: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDialogSno()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startPaymentChooseScriptDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAskAboutExpensesDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startPaymentWithBonusDialog()
    /**
     * With no annotation it falls back to the interface default, so the item list is delivered
     * once and is not replayed to a re-created view.
     */
    fun setOrderAndOrderItems(items: List<OrderItemVM>, isWriteOffSubscriptionEnabled: Boolean)
    fun setPaymentButtonLoadingState(showLoading: Boolean)
    fun removeCurrentOrder(isWriteOffSubscriptionEnabled: Boolean)
    fun createUpdateDeleteOrderItem(orderItem: OrderItemVM, updated: Boolean)
    fun backToMenuFragment()
    fun showClientsLock(clientsModuleLockModel: SubscriptionStateModel.Disabled)
    fun showProductVariationDeletedDialog(menuItemId: UUID)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCurrentOrderDividedBySno()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun snoConfirmClicked()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProductDetailsDialog(orderItemVM: AddFreePriceItemModel)
    override fun showOrderInPayment()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDataMatrixMenu(view: View, orderItem: OrderItemVM, dataMatrixStatus: DataMatrixStatus)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDataMatrixDetails(dataMatrixInfo: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFfd12ErrorDialog(
        items: List<OrderItem>,
        dataMatrixStatus: DataMatrixStatus.FFD12Status,
        canSellWithErrors: Boolean
    )
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMarkingSyncErrorDialog(
        items: List<OrderItem>,
        fromBanner: Boolean,
        canSellWithErrors: Boolean,
        showChecks: Boolean
    )
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOptions(view: View, orderItem: OrderItemVM)
    fun updateSupplierInformation(supplier: Supplier?, isReload: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInputPrepaymentAmountDialog(item: IOrderItem)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInputOffsetPrepaymentAmountDialog(item: IOrderItem)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAdvanceSumInputFragment()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInputCreditPaymentAmountDialog(item: IOrderItem)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInputInstallmentPaymentAmountDialog(item: IOrderItem)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMarkingSyncLoading(isFromOrderInProgress: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideMarkingSyncLoading()
    /**
     * Takes one boolean for each action's availability plus two SubscriptionsState values; with no
     * annotation it follows the interface default, like most of the other dialog commands.
     */
    fun showActionsDialog(
        businessType: BusinessType,
        isCancelOrderActionAvailable: Boolean,
        isWithdrawOrderActionAvailable: Boolean,
        isCommentActionAvailable: Boolean,
        isSplitOrderActionAvailable: Boolean,
        isCancelPrecheckActionAvailable: Boolean,
        isAdvanceOrderActionAvailable: Boolean,
        isAdvanceOffsetActionVisible: Boolean,
        isSubscriptionEnabledForWriteOff: SubscriptionsState,
        isSubscriptionEnabledForOrderPostpone: SubscriptionsState
    )
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoyaltyCommonDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDiscountEnabled(enabled: Boolean)
}
