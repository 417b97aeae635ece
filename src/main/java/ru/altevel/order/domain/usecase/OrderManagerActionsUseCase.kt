/*
 * Keeps the current order in CurrentOrderProvider in step with the database and the stored
 * current-order id, and offers helpers around that order. setAndStoreInPrefCurrentOrder loads an
 * order with its product, service and fiscal items into the provider. If the order is missing, it
 * clears the provider and the stored id instead. initOriginalOrderPrice sums the item totals, and
 * while doing so caches each priced item's per-unit modifier price through
 * updateOrderItemModifiersAmount. remaindersLeft compares a quantity against the stock of a
 * variation and its modifiers. doneCurrentOrder publishes finished orders on a subject.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.setMoneyScale
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider
import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject

@PerApp
class OrderManagerActionsUseCase @Inject constructor(
    private val orderRepository: IOrderRepository,
    private val subscriptionHelper: SubscriptionHelper,
    private val currentOrderProvider: CurrentOrderProvider,
    private val credentialsManager: ICredentialsManager,
    private val preferencesManager: PreferencesManager
) {

    /**
     * A PublishSubject does not replay, so subscribers only get orders passed to doneCurrentOrder
     * after they subscribe.
     */
    val doneCurrentOrderSubject = PublishSubject.create<Order>()

    /**
     * Both are getters that go to the provider on every access, so they always reflect its latest
     * order and items rather than a snapshot.
     */
    private val order get() = currentOrderProvider.order
    private val orderItems get() = currentOrderProvider.orderItems

    fun initOriginalOrderPrice(): Maybe<Order> {
        return Maybe.fromCallable {
            // Items with a null price are skipped entirely, including the modifier cache update.
            // For example, items priced 100 and null contribute only the first item's total.
            val price = orderItems.fold(BigDecimal.ZERO) { acc, orderItem ->
                when (orderItem.price) {
                    null -> acc
                    else -> {
                        updateOrderItemModifiersAmount(orderItem)
                        acc.add(orderItem.getTotalPrice(useModifiersPrice = true))
                    }
                }
            }
            // With no current order the sum is dropped and the Maybe completes empty.
            order?.priceWithoutDiscount = price

            order
        }
    }

    /**
     * Bonus items always return zero and never fill the cache. For other items, a cached value is
     * returned as-is without re-reading modifiers. Otherwise the method sums the prices of the
     * modifiers found, each scaled with setMoneyScale and skipping null prices, then stores the
     * sum. For example, modifiers priced 10.5 and null give 10.5. This method never clears the
     * cache.
     */
    fun updateOrderItemModifiersAmount(orderItem: IOrderItem): BigDecimal {
        timber().i(
            "getOrderItemModifiersAmount orderItem: %s",
            orderItem.getOrderItemNotNullDescription()
        )
        var modifiersAmount = BigDecimal.ZERO
        if (!orderItem.isBonus) {
            if (orderItem.currentModifiersPriceForOneItem != null) {
                return orderItem.currentModifiersPriceForOneItem!!
            }
            val modifiers = getModifiers(orderItem.menuModifierIds)
            for (m in modifiers) {
                if (m.price != null) {
                    val p = m.price!!
                    modifiersAmount = modifiersAmount.add(p.setMoneyScale())
                }
            }
            orderItem.currentModifiersPriceForOneItem = modifiersAmount
        }
        timber().i("return modifiersGroups amount: %s", modifiersAmount)
        return modifiersAmount
    }

    /**
     * Null ids give an empty list. Ids with no stored modifier are dropped silently. The result
     * keeps the id order, and duplicate ids produce duplicate entries.
     */
    fun getModifiers(menuModifierIds: ArrayList<UUID>?): List<MenuModifier> {
        timber().i("getModifiersGroups menuModifierIds: %s", menuModifierIds)
        val menuModifiers = mutableListOf<MenuModifier>()
        if (menuModifierIds != null) {
            for (modifierId in menuModifierIds) {
                val modifier = orderRepository.getMenuModifierById(modifierId)
                if (modifier != null) {
                    menuModifiers.add(modifier)
                }
            }
        }
        return menuModifiers
    }

    /**
     * The id is saved to preferences before the provider gets the order, and createOrder is called
     * here without items.
     */
    fun createNewOrder(order: Order) {
        timber().i("createNewOrder orderId: ${order.id}")
        preferencesManager.setCurrentOrderId(order.id)
        currentOrderProvider.createOrder(order)
        SigmaAnalytics.createOrder()
    }

    /**
     * When the id no longer matches a stored order, the method clears both the stored id and the
     * provider, so a stale id is not offered again.
     */
    fun setAndStoreInPrefCurrentOrder(currentOrderId: UUID): Completable {
        return Completable.fromCallable {
            timber().i("setAndStoreInPrefCurrentOrder orderId: $currentOrderId")
            val currentOrder = orderRepository.queryOrderById(currentOrderId)
            if (currentOrder == null) {
                preferencesManager.setCurrentOrderId(null)
                currentOrderProvider.deleteOrder()
            } else {
                preferencesManager.setCurrentOrderId(currentOrderId)
                initNewCurrentOrder(currentOrder)
            }
        }
    }

    fun emptyAndStoreInPrefCurrentOrder() {
        timber().i("emptyAndStoreInPrefCurrentOrder")
        currentOrderProvider.deleteOrder()
        preferencesManager.setCurrentOrderId(null)
    }

    private fun IOrderItem?.getOrderItemNotNullDescription() =
        this?.description ?: "null"

    /**
     * Items are collected as products, then services, then fiscal items; the provider receives
     * them in that order.
     */
    private fun initNewCurrentOrder(currentOrder: Order) {
        timber().i("initNewCurrentOrder")
        val orderItems = ArrayList<IOrderItem>()

        val products = orderRepository.queryAllOrderItemsByOrderId(currentOrder.id)
        orderItems.addAll(products)

        val services = orderRepository.queryAllOrderServiceItemsByOrderId(currentOrder.id)
        orderItems.addAll(services)

        val pvzItems = orderRepository.queryOrderItemFiscalsForOrderId(currentOrder.id)
        if (pvzItems.isNotEmpty()) {
            orderItems.addAll(pvzItems)
            timber().i("initNewCurrentOrder as PvzOrder")
        }

        timber().i("init order with item:")
        logOrderItems(orderItems)
        currentOrderProvider.createOrder(
            order = currentOrder,
            items = orderItems,
        )
        SigmaAnalytics.createOrder()
    }
    fun logOrderItems(items: List<IOrderItem>) {
        items.forEach {
            timber().i("order item: %s", it.description)
        }
    }

    fun logOrder() {
        timber().i("order: ${currentOrderProvider.order?.description ?: "null"}")
    }
    fun needToCheckZeroRemaindersViaTariff(): Boolean {
        return subscriptionHelper.isEnabled(Subscription.SHOW_PRODUCT_REMAINDERS)
    }

    /**
     * Returns true when stock is short, despite the name: a remainder minus the quantity below
     * zero. For example, a remainder of 2 and a quantity of 3 give -1, so the result is true. A
     * null remainder is treated as untracked and never counts as short. Modifiers are checked only
     * if the variation has enough stock, each against the same item quantity.
     */
    fun remaindersLeft(
        orderItemQuantity: BigDecimal?,
        variationRemainderQuantity: BigDecimal?,
        modifierAndGroupArrayList: List<MenuModifierAndGroup>?
    ): Boolean {
        timber().i(
            "remaindersLeft orderItemQuantity: %s variationRemainderQuantity: %s",
            orderItemQuantity, variationRemainderQuantity
        )
        var remaindersLeft =
            variationRemainderQuantity != null &&
                variationRemainderQuantity.subtract(orderItemQuantity).compareTo(
                    BigDecimal.ZERO
                ) < 0
        timber().i("no remainder left: %s", remaindersLeft)
        if (!remaindersLeft) {
            val ids = modifierAndGroupArrayList.orEmpty().map {
                it.menuModifierId
            }
            // With a null or empty modifier list, the repository is still queried, with an empty
            // id list.
            val modifiers = orderRepository.getMenuModifiersByListUUID(ids)
            modifiers.forEach {
                if (it.remainderQuantity != null &&
                    it.remainderQuantity!!.subtract(orderItemQuantity).compareTo(
                        BigDecimal.ZERO
                    ) < 0
                ) {
                    remaindersLeft = true
                }
            }
        }
        timber().i("return no remainder left: %s", remaindersLeft)
        return remaindersLeft
    }

    /**
     * Nothing is stored here; the order is only pushed to current subscribers of
     * doneCurrentOrderSubject.
     */
    fun doneCurrentOrder(order: Order) {
        timber().i("doneCurrentOrder order: %s", order)
        doneCurrentOrderSubject.onNext(order)
    }
}
