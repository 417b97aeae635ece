/*
 * Keeps the app-scoped current order and forwards item operations to a CurrentOrder built around
 * the two subjects this class exposes. Callers must call createOrder or initCurrentOrder first;
 * until then currentOrder is null and most calls do nothing or return empty or null. updateOrder
 * swaps in the order and items, emitting on currentOrderRealUpdatePublishSubject only when the
 * order id changes and isFromDividedBySno is false. The typed item lists are filtered by class
 * again on every access.
 */
package ru.altevel.order.domain.provider

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.Optional
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.order.data.db.model.IMarkedOrderItem
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.domain.model.CurrentOrder
import ru.altevel.settings.data.SettingsRepository

@PerApp
class CurrentOrderProvider @Inject constructor(
    private val settingsRepository: SettingsRepository,
) {

    /**
     * Receives an empty Optional when the order is cleared; as a BehaviorSubject it replays the
     * last value to late subscribers.
     */
    val currentOrderRealUpdatePublishSubject: BehaviorSubject<Optional<Order>> = BehaviorSubject.create()


    var currentOrder: CurrentOrder? = null
        private set(value) {
            field = value
        }

    fun initCurrentOrder() {
        // Any previous CurrentOrder is discarded, but the new one uses the same subjects, so
        // existing subscribers keep their streams.
        currentOrder = CurrentOrder(currentOrderPublishSubject, currentOrderAddedOrUpdatedItemPublishSubject)
        onOrderChanged()
    }

    val order: Order? get() = currentOrder?.order

    val orderItems: List<IOrderItem> get() = currentOrder?.orderItems ?: emptyList()

    val offsetAdvanceOrderItem: IOrderItem? get() = currentOrder?.offsetAdvanceOrderItem

    val advanceOrderItem: IOrderItem? get() = currentOrder?.advanceOrderItem

    fun updateItem(orderItem: IOrderItem) {
        // Items whose orderId differs from the loaded order's id are silently dropped; with no
        // order loaded, orderId is null and only items with a null orderId pass.
        if (orderItem.orderId == orderId) {
            currentOrder?.updateItem(orderItem)
        }
    }

    fun addItem(orderItem: IOrderItem, forceAddBottom: Boolean = false) {
        if (orderItem.orderId == orderId) {
            // forceAddBottom overrides the orderDirectionAddOnTop setting.
            val topOrder = if(forceAddBottom) false else settingsRepository.orderDirectionAddOnTop
            currentOrder?.addItem(orderItem, topOrder)
        }
    }

    fun deleteItem(orderItem: IOrderItem?) {
        currentOrder?.deleteItem(orderItem)
    }

    fun getItem(predicate: (IOrderItem) -> Boolean): IOrderItem? = currentOrder?.getItem(predicate)

    fun onOrderChanged() {
        currentOrder?.onOrderChanged()
    }

    val currentOrderPublishSubject: BehaviorSubject<CurrentOrder> = BehaviorSubject.create()
    val currentOrderAddedOrUpdatedItemPublishSubject: PublishSubject<IOrderItem> = PublishSubject.create()

    val orderItemList: List<OrderItem> get() = orderItems.filterIsInstance(OrderItem::class.java)

    val orderItemServiceList: List<OrderItemService> get() = orderItems.filterIsInstance(OrderItemService::class.java)

    val orderItemFiscals: List<OrderItemFiscals> get() = orderItems.filterIsInstance(OrderItemFiscals::class.java)

    val markedOrderItems: List<IMarkedOrderItem> get() = orderItems.filterIsInstance(IMarkedOrderItem::class.java)

    fun removeOrderItems(items: List<IOrderItem>) {
        currentOrder?.removeOrderItems(items)
    }

    fun removeOrderItems(predicate: (IOrderItem) -> Boolean) {
        currentOrder?.removeOrderItems(predicate)
    }

    fun anyItems(predicate: (IOrderItem) -> Boolean): Boolean = currentOrder?.anyItems(predicate) ?: false


    fun createCopyOfOrderItems(): List<IOrderItem> = orderItems
        .map { it.copy() }

    fun isCurrentOrderAdvance(): Boolean {
        timber().i("isCurrentOrderAdvance")
        val res = anyItems { it.isAdvance }
        timber().i("return is current order advance: $res")
        return res
    }

    fun isCurrentOrderCreditPayment(): Boolean {
        timber().i("isCurrentOrderCreditPayment")
        // True only when every item uses CREDIT_PAYMENT; with no items or no current order
        // anyItems gives false, so this returns true.
        return !anyItems { it.paymentMethod != PaymentMethod.CREDIT_PAYMENT }
    }

    val orderId: UUID?
        get() = order?.id


    fun findOrderItemById(orderItemId: UUID, bonus: Boolean): IOrderItem? {
        timber().i("findIOrderItemById orderItemId: %s bonus: %s", orderItemId, bonus)
        // An item with the same id but the other bonus flag is not returned.
        return getItem { iOrderItem -> iOrderItem.id == orderItemId && iOrderItem.isBonus == bonus }
    }

    fun findOrderItemByVariationAndModifiers(
        variationId: UUID,
        modifierAndGroupArrayList: List<MenuModifierAndGroup>?,
        bonus: Boolean,
        price: BigDecimal?
    ): OrderItem? {
        timber().i(
            "findOrderItemByVariationAndModifiers variationId: %s modifierAndGroupArrayList: %s bonus: %s price: %s",
            variationId, modifierAndGroupArrayList, bonus, price
        )
        // Only OrderItem entries are searched. Prices compare with compareTo, so 10.0 matches
        // 10.00; a null requested price matches zero, and an item with a null price never matches.
        // Modifiers match when both sides are empty or null, or when the lists are equal.
        val orderItem = orderItemList.firstOrNull {
            it.productVariationId == variationId
                    && it.isBonus == bonus
                    && it.price?.compareTo(price ?: BigDecimal.ZERO) == 0
                    && (it.menuModifiers.isEmpty() && modifierAndGroupArrayList.isNullOrEmpty()
                    || it.menuModifiers == modifierAndGroupArrayList)

        }
        orderItem?.apply {
            this@CurrentOrderProvider.timber().i("return order item: $description")
        }
        return orderItem
    }


    fun createOrder(order: Order?, items: List<IOrderItem> = ArrayList(), isFromDividedBySno: Boolean = false) {
        timber().i("createOrder order: $order items: $items")
        // Always starts a fresh CurrentOrder on the same subjects; the default empty list then
        // clears its items through updateOrder.
        currentOrder = CurrentOrder(
            currentOrderPublishSubject,
            currentOrderAddedOrUpdatedItemPublishSubject
        )
        updateOrder(order, items, isFromDividedBySno)
    }

    fun updateOrder(order: Order?, items: List<IOrderItem>? = null, isFromDividedBySno: Boolean = false) {
        val currentOrderId = currentOrder?.order?.id
        // Read before the order is assigned below; reloading the same order, or null over null,
        // replaces the data without emitting.
        val needToUpdateOrder = currentOrderId != order?.id
        timber().i("createOrder order: $order items: $items needToUpdateOrder: $needToUpdateOrder")

        currentOrder?.order = order
        // Null items keeps the existing items, while an empty list clears them.
        items?.let { updateOrderItems -> currentOrder?.setOrderItems(updateOrderItems) }

        if (needToUpdateOrder && !isFromDividedBySno) {
            currentOrderRealUpdatePublishSubject.onNext(Optional.ofNullable(order))
        }
    }

    fun deleteOrder() {
        timber().i("deleteOrder order: ${order}")
        // Items are cleared and updateOrder(null) runs while currentOrder still exists, so a
        // loaded order's removal is emitted before currentOrder is dropped.
        currentOrder?.clearOrderItems()
        updateOrder(null)
        currentOrder = null
    }
}
