/*
 * Answers questions about the current order for the order screen, such as whether split, advance,
 * withdraw, cancel, precheck cancel and discounts are allowed, and builds view models for its
 * items, subtotal and totals. Most checks combine the order from CurrentOrderProvider,
 * subscription states from SubscriptionHelper, user roles from ICredentialsManager and board state
 * from BoardsManager, all read at call time. Cancel and withdraw reasons are loaded once, in the
 * constructor, on an IO thread into two lists that the reason getters filter. Until that load
 * finishes, or if it fails, the getters return empty lists. hasOffsetAdvance is public mutable
 * state that this class only reads back.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription.ACCUMULATIVE_DISCOUNTS
import ru.altevel.account.domain.model.Subscription.BOARDS
import ru.altevel.account.domain.model.Subscription.CASHIER_PROMOTIONS
import ru.altevel.account.domain.model.Subscription.CHECKS_TO_WORKSHOP
import ru.altevel.account.domain.model.Subscription.CHECK_POSTPONE
import ru.altevel.account.domain.model.Subscription.CHECK_SPLIT_ON_CLIENTS
import ru.altevel.account.domain.model.Subscription.CLIENTS_TO_CHECK
import ru.altevel.account.domain.model.Subscription.HAND_DISCOUNT
import ru.altevel.account.domain.model.Subscription.ORDER_WRITE_OFF
import ru.altevel.account.domain.model.Subscription.PROMOTIONS_AND_DISCOUNTS
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.UuidUtil.Companion.NIL_UUID
import ru.altevel.base.utils.extensions.observeIO
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.mainmenu.data.db.model.Supplier
import ru.altevel.mainmenu.data.repository.contract.ISupplierRepository
import ru.altevel.mainmenu.domain.IMenuInteractor
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderCancelReason
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.db.model.OrderWithdrawReason
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.OrderProductItemVM
import ru.altevel.order.domain.model.OrderServiceItemVM
import ru.altevel.order.domain.model.ReasonVM
import ru.altevel.order.domain.model.SubtotalItemVM
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.tables.domain.BoardsManager

/**
 * Apart from the two reason lists, nothing is cached: every answer is recomputed from the injected
 * collaborators on each call, so results follow the current order and board at that moment.
 */
@PerApp
class OrderStatesUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val buildInfoProvider: IBuildInfoProvider,
    private val subscriptionHelper: SubscriptionHelper,
    private val featureHelper: IFeatureHelper,
    private val boardsManager: BoardsManager,
    private val credentialsManager: ICredentialsManager,
    private val menuOptionsUseCase: MenuOptionsUseCase,
    private val menuInteractor: IMenuInteractor,
    private val printWorkshopReceiptUseCase: PrintWorkshopReceiptUseCase,
    private val orderRepository: IOrderRepository,
    private val workshopPrinterManager: WorkshopPrinterManager,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    private val calculateDiscountsUseCase: CalculateDiscountsUseCase,
    private val orderSplitUseCase: OrderSplitUseCase,
    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val supplierRepository: ISupplierRepository
) {

    /**
     * Filled by the background load in init and read only by getCancelReasons and
     * getWithdrawReasons; they start empty, so a read before the load completes yields no reasons.
     */
    private var cancelReasons: List<OrderCancelReason> = emptyList()
    private var withdrawReasons: List<OrderWithdrawReason> = emptyList()

    /**
     * Never assigned in this class; it stays false unless outside code sets it, and
     * hasOffSetAdvance just returns it.
     */
    var hasOffsetAdvance = false

    init {
        // Load cancel and withdraw reasons in the background; errors are ignored
        Completable.fromAction {
            // The two queries run in sequence inside one action, so if the cancel query throws,
            // withdraw reasons are not loaded either, and the empty error handler swallows the
            // failure.
            cancelReasons = orderRepository.queryAllOrderCancelReasons()
            withdrawReasons = orderRepository.queryAllOrderWithdrawReasons()
        }
            .subscribeIO()
            .observeIO()
            .subscribe({}, {})
    }
    fun getCurrentOrderId() = currentOrderProvider.orderId
    fun isCurrentOrderExist() = currentOrderProvider.order != null
    /**
     * An item with no order is never counted as current, whatever the current id is; otherwise the
     * order's id must equal getCurrentOrderId.
     */
    fun isItemFromCurrentOrder(orderItem: OrderItem): Boolean {
        timber().i("current order id: %s", getCurrentOrderId())
        return orderItem.order != null && getCurrentOrderId() == orderItem.order!!.id
    }
    /**
     * Same rule as isItemFromCurrentOrder, applied to service items.
     */
    fun isServiceFromCurrentOrder(orderItem: OrderItemService): Boolean {
        timber().i("current order id: %s", getCurrentOrderId())
        return orderItem.order != null && getCurrentOrderId() == orderItem.order!!.id
    }

    /**
     * Same rule as isItemFromCurrentOrder, applied to fiscal items.
     */
    fun isFiscalItemFromCurrentOrder(orderItem: OrderItemFiscals): Boolean {
        timber().i("current order id: %s", getCurrentOrderId())
        return orderItem.order != null && getCurrentOrderId() == orderItem.order!!.id
    }

    fun currentOrderHasComment(): Boolean {
        timber().i("currentOrderHasComment")
        val order = currentOrderProvider.order
        // No current order and an empty comment both count as no comment, because order?.comment
        // is null without an order and isNullOrEmpty treats null like an empty string.
        return !order?.comment.isNullOrEmpty()
    }

    fun isOrderSplitAvailable(): Boolean {
        val canOrderSplit = orderSplitUseCase.canOrderSplit()
        val isOrderSplitFeatureAvailable = subscriptionHelper.isEnabled(CHECK_SPLIT_ON_CLIENTS)
        val isRestaurant = buildInfoProvider.isRestaurant
        timber().i("isOrderSplitFeatureAvailable: %s", isOrderSplitFeatureAvailable)
        timber().i("can order split: %b", canOrderSplit)
        timber().i("is restaurant business type: %b", isRestaurant)
        // All three values are computed and logged before the AND, so canOrderSplit and the
        // subscription check run even when the build is not a restaurant.
        return isOrderSplitFeatureAvailable && canOrderSplit && isRestaurant
    }

    fun isAdvanceAvailable(): Boolean {
        // Advance is offered only while the toggle is on and the current order has no advance item
        // yet; once one is set, this turns false.
        val isAvailable = featureHelper.isFeatureEnable(FeatureToggle.ADVANCE) && currentOrderProvider.advanceOrderItem == null
        timber().i("isAdvanceAvailable: %s", isAvailable)
        return isAvailable
    }

    fun hasOffSetAdvance(): Boolean {
        timber().i("hasOffsetAdvance: %s", hasOffsetAdvance)
        return hasOffsetAdvance
    }

    /**
     * Returns the whole SubscriptionsState rather than a Boolean; callers interpret each state.
     */
    fun hasOrderWriteOffSubscription(): SubscriptionsState {
        return subscriptionHelper.getSubscriptionState(ORDER_WRITE_OFF)
    }

    fun hasCheckPostponeSubscription(): SubscriptionsState {
        return subscriptionHelper.getSubscriptionState(CHECK_POSTPONE)
    }

    fun isBoard(): Boolean {
        timber().i("isBoard current board id: %s using tables enabled: %s",
            boardsManager.currentBoardId, subscriptionHelper.isEnabled(BOARDS)
        )
        // All three must hold: a board id is set, the BOARDS subscription is on and the sell point
        // supports boards; the log line above omits the third condition.
        return boardsManager.currentBoardId != null && subscriptionHelper.isEnabled(BOARDS) && sellPointPreferencesHelper.isBoardsSupported()
    }
    /**
     * Like isBoard but without requiring a current board id, so it can be true before any board is
     * selected.
     */
    fun isBoardSupported() = sellPointPreferencesHelper.isBoardsSupported() && subscriptionHelper.isEnabled(BOARDS)

    fun getCurrentBoardId(): UUID {
        // Without a current board this returns NIL_UUID instead of null, so callers must compare
        // against NIL_UUID.
        return boardsManager.currentBoardId ?: NIL_UUID
    }

    fun isOrderInPayment(): Boolean {
        timber().i("isOrderInPayment")
        val order = currentOrderProvider.order
        val description = order?.description ?: "null"
        timber().i("current order: %s is board: %s", description, isBoard())
        // True only on a board with the order in Payment status; isBoard is called once for the
        // log and again here.
        return order != null && order.status == OrderStatus.Payment && isBoard()
    }

    fun areClientsAvailable(): Boolean {
        timber().i("areClientsAvailable")
        return subscriptionHelper.isEnabled(CLIENTS_TO_CHECK)
    }

    /**
     * Converts whatever the current CLIENTS_TO_CHECK state is into a Disabled model through
     * SubscriptionHandler.handle.
     */
    fun handleClientsAvailableError(): SubscriptionStateModel.Disabled {
        return SubscriptionHandler.handle(
            CLIENTS_TO_CHECK,
            subscriptionHelper.getSubscriptionState(CLIENTS_TO_CHECK)
        )
    }

    fun isCurrentOrderAdvance(): Boolean {
        val isCurrentOrderAdvance = currentOrderProvider.isCurrentOrderAdvance()
        timber().i("isCurrentOrderAdvance: %s", isCurrentOrderAdvance)
        return isCurrentOrderAdvance
    }

    fun isCurrentOrderCreditPayment(): Boolean {
        val isCurrentOrderCreditPayment = currentOrderProvider.isCurrentOrderCreditPayment()
        timber().i("isCurrentOrderCreditPayment: %s", isCurrentOrderCreditPayment)
        return isCurrentOrderCreditPayment
    }

    fun isWithdrawPossible(): Boolean {
        timber().i("isWithdrawPossible")
        val hasWithdrawOrderVisibility = credentialsManager.isCurrentUserHasRole("ROLE_WITHDRAW_ORDER")

        // On a board, an order in payment blocks withdrawal even for users holding
        // ROLE_WITHDRAW_ORDER; off a board the role alone decides. Example: board active, order in
        // Payment, role held gives false.
        return if (isBoard()) {
            timber().i("return is order in payment: %s and withdraw order visibility: %s", isOrderInPayment(), hasWithdrawOrderVisibility)
            !isOrderInPayment() && hasWithdrawOrderVisibility
        } else {
            timber().i("return withdraw order visibility: %s", hasWithdrawOrderVisibility)
            hasWithdrawOrderVisibility
        }
    }

    fun isCancelOrderPossible(): Boolean {
        timber().i("isCancelOrderPossible")
        val hasCancelOrderVisibility = credentialsManager.isCurrentUserHasRole("ROLE_CANCEL_ORDER")

        // Same rule as isWithdrawPossible, using ROLE_CANCEL_ORDER.
        return if (isBoard()) {
            timber().i("return is order in payment: %s and cancek order visibility: %s", isOrderInPayment(), hasCancelOrderVisibility)
            !isOrderInPayment() && hasCancelOrderVisibility
        } else {
            timber().i("return cancel order visibility: %s", hasCancelOrderVisibility)
            hasCancelOrderVisibility
        }
    }

    fun isPrecheckCancelPossible(): Boolean {
        val hasCancelPrecheckVisibility = credentialsManager.isCurrentUserHasRole("ROLE_CANCEL_PRECHECK")
        timber().i("isPrecheckCancelPossible is board: %s is order in payment: %s cancel precheck visibility: %s",
            isBoard(), isOrderInPayment(), hasCancelPrecheckVisibility)
        // The reverse of cancel: a precheck can be cancelled only while the board order is in
        // payment, and only with ROLE_CANCEL_PRECHECK.
        return isBoard() && isOrderInPayment() && hasCancelPrecheckVisibility
    }

    fun canMakeDiscount() = credentialsManager.isCurrentUserHasRole("ROLE_MAKE_DISCOUNT")

    /**
     * Any one of the four discount subscriptions is enough; the user's right to apply a discount
     * is checked separately by canMakeDiscount.
     */
    fun areDiscountsEnabled(): Boolean {
        return subscriptionHelper.isEnabled(PROMOTIONS_AND_DISCOUNTS) ||
                subscriptionHelper.isEnabled(CASHIER_PROMOTIONS) ||
                subscriptionHelper.isEnabled(ACCUMULATIVE_DISCOUNTS) ||
                subscriptionHelper.isEnabled(HAND_DISCOUNT)
    }

    /**
     * Null outside restaurant builds. Otherwise first means the current items map to at least one
     * workshop, and second means a printer exists for those workshops; both are false, without
     * querying printers, when the CHECKS_TO_WORKSHOP subscription or menu workshops are off.
     */
    fun getWorkshopState(): Pair<Boolean, Boolean>? {
        if (!buildInfoProvider.isRestaurant) return null

        val isWorkWithWorkshopsEnabled = subscriptionHelper.isEnabled(CHECKS_TO_WORKSHOP)
        if (isWorkWithWorkshopsEnabled) {
            timber().i("working with workshpos enabled")
        } else {
            timber().i("working with workshpos disabled")
            return Pair(false, false)
        }
        val isWorkshopsEnabledInMenu = menuInteractor.isWorkshopsEnabledInMenu
        if (isWorkshopsEnabledInMenu) {
            timber().i("isWorkshopsEnabledInMenu true")
        } else {
            timber().i("isWorkshopsEnabledInMenu false")
            return Pair(false, false)
        }

        val hasAnyWorkshopPrinters = workshopPrinterManager.isAnyWorkshopPrinters(printWorkshopReceiptUseCase.getItemsWorkshopsList())
        // getItemsWorkshopsList is called twice, once for the printer check and once for the
        // emptiness check.
        return Pair(printWorkshopReceiptUseCase.getItemsWorkshopsList().isNotEmpty(), hasAnyWorkshopPrinters)
    }

    fun getSubtotal(): SubtotalItemVM {
        // Without a current order the default SubtotalItemVM is returned; otherwise the subtotal
        // is the undiscounted order price and the discount is the sum of item discounts.
        val order = currentOrderProvider.order ?: return SubtotalItemVM()
        val subTotal = order.priceWithoutDiscount
        var cumulativeDiscountAmount = BigDecimal.ZERO
        // sum items
        currentOrderProvider.orderItems.forEach { orderItem ->
            orderItem.discount?.let {
                // Every discount present on an item must carry a value; !! throws if it is null.
                val amount = it.value!!
                cumulativeDiscountAmount = cumulativeDiscountAmount.add(amount)
            }
        }

        // Example: item discounts 10 and 5.50 sum to 15.50 and the discount line is shown; with no
        // discounts the sum stays 0 and it is hidden.
        val showDiscount = cumulativeDiscountAmount > BigDecimal.ZERO
        val offsetAdvanceAmount = getOffsetAdvanceViewModelAmount()
        timber().i(
            "update view subtital: %s discount: %s show discount: %s offset advance amount: %s",
            subTotal,
            cumulativeDiscountAmount,
            showDiscount,
            offsetAdvanceAmount
        )
        return SubtotalItemVM(subTotal, cumulativeDiscountAmount, showDiscount, offsetAdvanceAmount)
    }

    /**
     * Offset advance items are skipped; OrderItem maps to a product VM, OrderItemService to a
     * service VM, and any other IOrderItem is dropped. Suppliers are fetched with blockingGet,
     * once per item that has a supplier id, on the calling thread, and output order follows
     * orderItems.
     */
    fun createVMItemsFrom(showSno: Boolean, isCurrentShiftFiscal: Boolean): List<OrderItemVM> {
        val result = mutableListOf<OrderItemVM>()
        getNotOffsetAdvanceItems().forEach { item ->
            if (item is OrderItem) {
                val supplier = item.productVariation?.supplierId?.let {
                    supplierRepository.blockingGet(it)
                }
                result.add(toProductItemVM(item, showSno, isCurrentShiftFiscal, supplier))
            } else if (item is OrderItemService) {
                val supplier = item.service?.supplierId?.let {
                    supplierRepository.blockingGet(it)
                }
                result.add(toServiceItemVM(item, showSno, isCurrentShiftFiscal, supplier))
            }
        }

        return result
    }

    fun getTotalOrderItemVM(order: Order?): OrderItemVM? {
        order ?: return null

        // The manager name is the creator's readableName, or an empty string when the order has no
        // creator.
        val manager = order.createdBy?.let { credentialsManager.getUser(it).readableName } ?: ""
        val orderItemVM = OrderItemVM(order, manager, false)
        orderItemVM.totalPrice = order.price

        return orderItemVM
    }

    /**
     * Replaces only the amount, the second element of the existing discount pair, and keeps the
     * first. This happens only when the order's loyalty discount is positive; a VM without a
     * discount pair is returned unchanged.
     */
    fun addDiscountToOrderItemVM(orderItemVM: OrderItemVM?): OrderItemVM? {
        orderItemVM ?: return null

        val currentOrderDiscount = currentOrderProvider.order?.loyaltyDiscount
        timber().i("current order manual discount: %s", currentOrderDiscount)
        if (currentOrderDiscount != null && currentOrderDiscount.discountValue.toFloat() > 0f) {
            val discountPair = orderItemVM.discount ?: return orderItemVM
            val currentValue = discountPair.first

            // An absolute discount is shown as its stored value, so 100 is formatted as 100; other
            // types are converted through calcDiscounts.
            if (currentOrderDiscount.discountType == LoyaltyDiscountType.Absolute) {
                orderItemVM.discount = Pair<String, String>(currentValue, Money.create(currentOrderDiscount.discountValue).format())
            } else {
                // For non-absolute discounts the amount comes from the second element of
                // calcDiscounts.
                val calcPercentage = calculateDiscountsUseCase.calcDiscounts(false, currentOrderDiscount.discountValue).second
                orderItemVM.discount = Pair<String, String>(currentValue, Money.create(calcPercentage).format())
            }
        }
        return orderItemVM
    }

    /**
     * Returns the non-deleted reasons in stored order as ReasonVM; every kept reason must have a
     * name, or !! throws.
     */
    fun getCancelReasons(): ArrayList<ReasonVM> {
        timber().i("getCancelReasons")
        val result = mutableListOf<ReasonVM>()
        cancelReasons.forEach {
            timber().i("found cancel reason: %s is deleted: %s", it, it.isDeleted)
            if (!it.isDeleted) {
                result.add(ReasonVM(it.id, it.name!!))
            }
        }
        return ArrayList(result)
    }

    /**
     * Same filtering as getCancelReasons, applied to withdraw reasons.
     */
    fun getWithdrawReasons(): ArrayList<ReasonVM> {
        timber().i("getWithdrawReasons")
        val result = mutableListOf<ReasonVM>()
        withdrawReasons.forEach {
            timber().i("found withdraw reason: %s is deleted: %s", it, it.isDeleted)
            if (!it.isDeleted) {
                result.add(ReasonVM(it.id, it.name!!))
            }
        }
        return ArrayList(result)
    }

    /**
     * Only the first offset advance item counts, and its customPaymentAmount, which must be
     * non-null, is negated so it shows as a deduction. Example: 500 gives -500; with no such item
     * the result is 0.
     */
    private fun getOffsetAdvanceViewModelAmount(): BigDecimal {
        timber().i("getOffsetAdvanceViewModelAmount")
        var amount = BigDecimal.ZERO

        for (item in currentOrderProvider.orderItems) {
            if (item.isOffsetAdvance) {
                amount = item.customPaymentAmount!!.negate()
                break
            }
        }
        timber().i("offset advance amount: %s", amount)
        return amount
    }

    /**
     * The complement of getOffsetAdvanceViewModelAmount's search: keeps every item not flagged
     * isOffsetAdvance, in original order.
     */
    private fun getNotOffsetAdvanceItems(): List<IOrderItem> {
        timber().i("getNotOffsetAdvanceItems")
        val notAdvance = mutableListOf<IOrderItem>()
        currentOrderProvider.orderItems.forEach {
            if (!it.isOffsetAdvance) {
                notAdvance.add(it)
            }
        }
        return notAdvance
    }

    /**
     * The options flag is true only when the item has menu options and the shift is fiscal.
     * Modifiers are resolved from menuModifierIds, and the supplier is attached after
     * construction.
     */
    fun toProductItemVM(
        item: OrderItem,
        showSno: Boolean,
        isCurrentShiftFiscal: Boolean,
        supplier: Supplier?
    ): OrderItemVM {
        return OrderProductItemVM(
            item,
            orderManagerActionsUseCase.getModifiers(item.menuModifierIds),
            menuOptionsUseCase.getMenuOptions(item).isNotEmpty() && isCurrentShiftFiscal,
            showSno
        ).apply {
            this.supplier = supplier
        }
    }

    /**
     * Same as toProductItemVM but for service items, which carry no modifiers.
     */
    fun toServiceItemVM(
        item: OrderItemService,
        showSno: Boolean,
        isCurrentShiftFiscal: Boolean,
        supplier: Supplier?
    ): OrderServiceItemVM {
        return OrderServiceItemVM(
            item,
            menuOptionsUseCase.getMenuOptions(item).isNotEmpty() && isCurrentShiftFiscal,
            showSno
        ).apply {
            this.supplier = supplier
        }
    }
}
