/*
 * Holds the order being edited and its line items, and turns the difference between those items
 * and earlier kitchen printouts into a list of workshop print entries. Item changes go through one
 * synchronized list, usually inside a synchronized block on that list. updateItem, addItem,
 * setOrderItems and deleteItem (for a non-null item) then push this object to the first subject,
 * and addItem and updateItem also push the affected item to the second. The clear and remove
 * methods change the list without any emission. getItemsForWorkshopPrinter works on a snapshot of
 * the list and uses getLastItemsWithoutDuplicates to net out earlier printouts.
 */
package ru.altevel.order.domain.model

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.math.BigDecimal
import ru.zenlalio.print.lib.data.model.WorkshopPrintStatus
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemForWorkshop
import java.util.Collections

class CurrentOrder(
    private val currentOrderPublishSubject: Subject<CurrentOrder>,
    private val currentOrderAddedOrUpdatedItemPublishSubject: PublishSubject<IOrderItem>
) {

    /**
     * Assigning a new order resets wasPrintedOnKitchen to false and emits this object, so
     * subscribers always see the reset flag together with the new order; only code in the same
     * module can assign it.
     */
    var order: Order? = null
        internal set(value) {
            field = value
            wasPrintedOnKitchen = false
            currentOrderPublishSubject.onNext(this)
        }

    var wasPrintedOnKitchen = false

    /**
     * Collections.synchronizedList locks on the list itself, so the
     * synchronized(mutableOrderItems) blocks below share that monitor with single calls, which
     * keeps compound steps such as lookup-then-set or clear-then-addAll atomic.
     */
    private val mutableOrderItems: MutableList<IOrderItem> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Returns the live list, not a copy, so iterating it from outside needs the list's monitor, as
     * the snapshot in getItemsForWorkshopPrinter does.
     */
    val orderItems: List<IOrderItem>
        get() = mutableOrderItems

    val offsetAdvanceOrderItem: IOrderItem?
        get() = mutableOrderItems.firstOrNull { orderItem ->
            orderItem.isOffsetAdvance
        }

    val advanceOrderItem: IOrderItem?
        get() = mutableOrderItems.firstOrNull { orderItem ->
            orderItem.isAdvance
        }

    /**
     * Replaces the first item with the same id; when no id matches the list is unchanged, yet both
     * subjects still emit.
     */
    internal fun updateItem(orderItem: IOrderItem) {
        synchronized(mutableOrderItems) {
            mutableOrderItems.indexOfFirst { it.id == orderItem.id }.let { i ->
                if (i >= 0) {
                    mutableOrderItems[i] = orderItem
                    timber().i("updateItem: id=${orderItem.id} price=${orderItem.price} discount=${orderItem.discount} ")
                }
            }
            currentOrderPublishSubject.onNext(this)
            currentOrderAddedOrUpdatedItemPublishSubject.onNext(orderItem)
        }
    }

    /**
     * No id check is made, so adding an item whose id is already present leaves two entries;
     * addOnTop inserts at index 0.
     */
    fun addItem(orderItem: IOrderItem, addOnTop: Boolean = false) {
        synchronized(mutableOrderItems) {
            timber().i("addItem: id=${orderItem.id} price=${orderItem.price} discount=${orderItem.discount} ")
            if (addOnTop)
                mutableOrderItems.add(0, orderItem)
            else
                mutableOrderItems.add(orderItem)
            currentOrderPublishSubject.onNext(this)
            currentOrderAddedOrUpdatedItemPublishSubject.onNext(orderItem)
        }
    }

    /**
     * A null item does nothing and emits nothing; otherwise every entry with that id is removed
     * and only the order subject emits.
     */
    internal fun deleteItem(orderItem: IOrderItem?) {
        synchronized(mutableOrderItems) {
            orderItem?.let { item ->
                timber().i("deleteItem: id=${item.id} price=${item.price} discount=${item.discount} ")
                mutableOrderItems.removeIf { it.id == item.id }
                currentOrderPublishSubject.onNext(this)
            }
        }
    }

    /**
     * Re-emits this object for changes made elsewhere, for example to the order's own fields.
     */
    fun onOrderChanged() {
        synchronized(mutableOrderItems) {
            currentOrderPublishSubject.onNext(this)
        }
    }

    /**
     * Clearing and refilling under one lock means subscribers get a single emission with the
     * complete new contents.
     */
    fun setOrderItems(items: List<IOrderItem>) {
        synchronized(mutableOrderItems) {
            mutableOrderItems.clear()
            mutableOrderItems.addAll(items)
            currentOrderPublishSubject.onNext(this)
        }
    }

    fun clearOrderItems() {
        synchronized(mutableOrderItems) {
            mutableOrderItems.clear()
        }
    }

    fun removeOrderItems(items: List<IOrderItem>) {
        // Removes by equals rather than by id, and emits nothing.
        mutableOrderItems.removeAll(items)
    }

    fun removeOrderItems(predicate: (IOrderItem) -> Boolean) {
        synchronized(mutableOrderItems) {
            mutableOrderItems.removeAll(predicate)
        }
    }

    internal fun getItem(predicate: (IOrderItem) -> Boolean): IOrderItem? {
        return mutableOrderItems.firstOrNull { predicate(it) }
    }

    internal fun anyItems(predicate: (IOrderItem) -> Boolean): Boolean {
        return mutableOrderItems.any { predicate(it) }
    }

    fun getItemsForWorkshopPrinter(lastWorkshopPrintedOrderItems: List<OrderItemForWorkshop>, isCanceled: Boolean): List<OrderItemForWorkshop> {
        val itemsToBePrinted = mutableListOf<OrderItemForWorkshop>()
        // Copying under the lock gives a stable snapshot, so items added or removed during the
        // computation do not affect it.
        val orderItems = synchronized(mutableOrderItems) { mutableOrderItems.toList() }
        // For a cancelled order every current item is emitted as NOT_CHANGED with its full
        // quantity, ignoring earlier printouts.
        if (isCanceled) {
            orderItems.forEach { orderItem ->
                val menuModifiers =
                    if (orderItem is OrderItem) orderItem.menuModifiers else arrayListOf()
                itemsToBePrinted.add(
                    OrderItemForWorkshop.create(
                        order,
                        orderItem,
                        WorkshopPrintStatus.NOT_CHANGED,
                        menuModifiers
                    )
                )
            }
        } else {
            // Net earlier quantities go first as NOT_CHANGED entries; the lookup at 158 depends on
            // them already being in itemsToBePrinted.
            val lastItemsWithoutDuplicates =
                getLastItemsWithoutDuplicates(lastWorkshopPrintedOrderItems)
            lastItemsWithoutDuplicates.forEach { orderItemForWorkshop ->
                itemsToBePrinted.add(
                    OrderItemForWorkshop.create(
                        orderItemForWorkshop,
                        WorkshopPrintStatus.NOT_CHANGED
                    )
                )
            }
            orderItems.forEach { orderItem ->
                val menuModifiers =
                    if (orderItem is OrderItem) orderItem.menuModifiers else arrayListOf()
                // With no net earlier printout, each current item is printed as NOT_CHANGED with
                // its whole quantity instead of as ADDED.
                if (lastItemsWithoutDuplicates.isEmpty()) {
                    itemsToBePrinted.add(
                        OrderItemForWorkshop.create(
                            order,
                            orderItem,
                            WorkshopPrintStatus.NOT_CHANGED,
                            menuModifiers
                        )
                    )
                } else {
                    // Finds the net earlier entry for this id, or none for an item not printed
                    // before, in which case lastQty is zero and the whole quantity counts as
                    // ADDED.
                    val lastOrderItem =
                        itemsToBePrinted.firstOrNull { it.orderItemId == orderItem.id }
                    val lastQty = lastOrderItem?.quantity ?: BigDecimal.ZERO
                    val current = orderItem.quantity ?: BigDecimal.ZERO
                    // Example: 3 printed earlier and 5 now gives diff 2 and an ADDED entry of 2; 5
                    // earlier and 3 now gives an REMOVED entry of 2; equal quantities add nothing.
                    val diff = current.subtract(lastQty)
                    // The elvis fallback applies only to the name branch; fullName is used as it
                    // is.
                    val name = if (orderItem is OrderItem) orderItem.fullName else orderItem.name
                        ?: ""
                    when {
                        diff.signum() == -1 -> {
                            itemsToBePrinted.add(
                                OrderItemForWorkshop(
                                    order,
                                    name,
                                    diff.abs(),
                                    orderItem.id,
                                    orderItem.menuProductId,
                                    WorkshopPrintStatus.REMOVED.value,
                                    menuModifiers
                                )
                            )
                        }
                        diff.signum() == 1 -> {
                            itemsToBePrinted.add(
                                OrderItemForWorkshop(
                                    order,
                                    name,
                                    diff,
                                    orderItem.id,
                                    orderItem.menuProductId,
                                    WorkshopPrintStatus.ADDED.value,
                                    menuModifiers
                                )
                            )
                        }
                    }
                }
            }
            // Items printed earlier but no longer in the order get a REMOVED entry for their whole
            // net quantity, e.g. 3 printed and now deleted gives NOT_CHANGED 3 followed by REMOVED
            // 3.
            lastItemsWithoutDuplicates.forEach {
                val currentOrderItem = orderItems.find { orderItem ->
                    orderItem.id == it.orderItemId
                }
                if (currentOrderItem == null)
                    itemsToBePrinted.add(
                        OrderItemForWorkshop.create(
                            it,
                            WorkshopPrintStatus.REMOVED
                        )
                    )
            }
        }
        return itemsToBePrinted
    }

    // Collapses previously printed entries into one net quantity per order item
    private fun getLastItemsWithoutDuplicates(lastWorkshopPrintedOrderItems: List<OrderItemForWorkshop>): MutableList<OrderItemForWorkshop> {
        val lastItemsWithoutDuplicates = mutableListOf<OrderItemForWorkshop>()
        // Entries with zero or negative quantity are skipped; a null quantity makes !! throw.
        lastWorkshopPrintedOrderItems.asSequence().filter { it.quantity!!.compareTo(BigDecimal.ZERO) > 0 }
            .forEach { lastWorkshopPrintedOrderItem ->
                val lastItemWithoutDuplicate =
                    lastItemsWithoutDuplicates.firstOrNull { it.orderItemId == lastWorkshopPrintedOrderItem.orderItemId }
                // The first entry seen for an id starts its running total, marked NOT_CHANGED.
                if (lastItemWithoutDuplicate == null)
                    lastItemsWithoutDuplicates.add(
                        OrderItemForWorkshop.create(
                            lastWorkshopPrintedOrderItem,
                            WorkshopPrintStatus.NOT_CHANGED
                        )
                    )
                else {
                    // ADDED and NOT_CHANGED entries raise the running total, REMOVED lowers it,
                    // and any other status leaves it as is.
                    when (lastWorkshopPrintedOrderItem.workshopPrintStatus) {
                        WorkshopPrintStatus.ADDED,
                        WorkshopPrintStatus.NOT_CHANGED -> {
                            lastItemWithoutDuplicate.quantity =
                                lastItemWithoutDuplicate.quantity?.add(
                                    lastWorkshopPrintedOrderItem.quantity ?: BigDecimal.ZERO
                                )
                        }
                        WorkshopPrintStatus.REMOVED -> {
                            lastItemWithoutDuplicate.quantity =
                                lastItemWithoutDuplicate.quantity?.subtract(
                                    lastWorkshopPrintedOrderItem.quantity ?: BigDecimal.ZERO
                                )
                        }
                        else -> {}
                    }
                    // A total at or below zero is dropped, so a later entry for the same id starts
                    // a fresh total; e.g. ADDED 2, REMOVED 1, REMOVED 1 gives 2, then 1, then 0
                    // and removal.
                    if (lastItemWithoutDuplicate.quantity!!.compareTo(BigDecimal.ZERO) <= 0) {
                        lastItemsWithoutDuplicates.remove(lastItemWithoutDuplicate)
                    }
                }
            }
        return lastItemsWithoutDuplicates
    }
}
