/*
 * Backs a RecyclerView list of order items for one side of an order split and keeps the list in
 * step with quantity changes. increment and decrement find an entry by itemId and change its
 * quantity either by one unit or by a fractional amount. They then recompute totalPrice and
 * modifiersAmount, notify the RecyclerView, and publish the change in totalPriceWithModifiers on
 * recalculateTotalSumSubject. Ids of entries that leave the list stay in
 * oldOrderItemsIdToRemoveQueue until an entry with the same id is added back. Item clicks go out
 * on divideOrderItemClickSubject.
 */
package ru.altevel.order.presentation.divide.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.UUID

import org.apache.commons.lang3.SerializationUtils

import ru.altevel.base.utils.extensions.isZero
import ru.altevel.base.utils.extensions.orZero
import ru.altevel.base.utils.extensions.setMoneyScale
import ru.altevel.order.domain.model.DivideOrderItemClick
import ru.altevel.order.domain.model.DivideOrderType
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.RecalculateTotalSumEntity
import ru.altevel.order.presentation.divide.ui.model.OrderItemViewModel

/**
 * orderItems is the caller's list, changed in place by init, increment and decrement, so the
 * caller sees the same removals and additions.
 */
class DivideOrderAdapter(
    val orderItems: MutableList<OrderItemVM>,
    private val picasso: Picasso,
    private val divideOrderItemClickSubject: PublishSubject<DivideOrderItemClick>,
    private val divideOrderType: DivideOrderType,
    private val recalculateTotalSumSubject: PublishSubject<RecalculateTotalSumEntity>,
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.Adapter<DivideOrderAdapter.DivideOrderItemViewHolder>() {

    /**
     * Holds ids of entries that left this list: gifts at construction and entries whose quantity
     * reached zero. eraseDeleteQueue takes an id out again when that item is re-added.
     */
    val oldOrderItemsIdToRemoveQueue: MutableList<UUID> = mutableListOf()

    init {
        // Gift variations are not divided: queue them for removal and drop them from the list
        val iterator = orderItems.iterator()
        while (iterator.hasNext()) {
            val vm = iterator.next()
            if (vm.checkVariationIsGift()) {
                // A gift with a null itemId throws here.
                oldOrderItemsIdToRemoveQueue.add(vm.itemId!!)
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing inside a for-each loop would raise.
                iterator.remove()
            }
        }
    }

    override fun onBindViewHolder(holder: DivideOrderItemViewHolder, position: Int) {
        if (orderItems.isNotEmpty()) {

            holder.bind(orderItems[position])

            (holder.view as OrderItemViewModel).apply {
                // The listener is reset on every bind. Each click reports itemCount as it stands
                // at click time, not at bind time.
                this.root.setOnClickListener {
                    divideOrderItemClickSubject.onNext(
                        DivideOrderItemClick(
                            orderItemVm = this.orderItem!!,
                            divideOrderType = this@DivideOrderAdapter.divideOrderType,
                            orderItemsSize = this@DivideOrderAdapter.itemCount
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DivideOrderItemViewHolder =
        DivideOrderItemViewHolder(
            OrderItemViewModel(
                parent,
                picasso,
                OrderItemViewModel.OrderItemViewModelType.DIVIDE
            )
        )

    override fun getItemCount(): Int = orderItems.size

    class DivideOrderItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(itemVm: OrderItemVM) {
            (view as OrderItemViewModel).initView(itemVm)
        }
    }

    @Synchronized
    fun decrement(itemId: UUID, floatQuantity: BigDecimal? = null) {
        orderItems
            .indexOfFirst {
                it.itemId == itemId
            }
            .takeIf {
                it != -1
            }
            ?.let {
                removeOrderItemQuantity(it, floatQuantity)
            }
    }

    /**
     * A known itemId adds to the existing entry. Otherwise the item is cloned and appended, and
     * the empty-list branch always appends.
     */
    fun increment(orderItem: OrderItemVM, floatQuantity: BigDecimal? = null) {
        if (orderItems.size != 0) {

            val existsPosition = orderItems.indexOfFirst {
                it.itemId == orderItem.itemId
            }

            if (existsPosition != -1) {
                addOrderItemQuantity(existsPosition, floatQuantity)
            } else {
                createAndAddNewOrderItem(orderItem, floatQuantity)
            }
        } else {
            createAndAddNewOrderItem(orderItem, floatQuantity)
        }
    }

    private fun removeOrderItemQuantity(index: Int, floatQuantity: BigDecimal?) {
        val vm = orderItems[index].apply {
            // modifiersAmount is refreshed before oldSum is read, so both sums use the same
            // modifier total.
            modifiersAmount = calculateModifiersPriceForVariation(this)
        }

        val oldSum = vm.totalPriceWithModifiers

        if (floatQuantity == null) {
            vm.quantity = vm.quantity.orZero().subtract(BigDecimal.ONE)
            // The new quantity is used here: price 100 with quantity 3 → 2 gives totalPrice 200.
            vm.totalPrice = calculateTotalPriceForVariation(vm, floatQuantity)
        } else {
            vm.quantity = floatQuantity.setMoneyScale()
            // Priced by weight: price 200 with floatQuantity 0.75 gives 150.00.
            vm.totalPrice = calculateTotalPriceForVariation(vm, vm.quantity)
        }

        // At zero the entry is dropped and its id queued; notifyItemRemoved uses the same index
        // that removeAt just used.
        if (vm.quantity!!.isZero()) {
            orderItems.removeAt(index)
            oldOrderItemsIdToRemoveQueue.add(vm.itemId!!)
            notifyItemRemoved(index)
        } else {
            notifyItemChanged(index)
        }

        // vm is still held after a removal, so the sum delta is published for removed entries too.
        val newSum = vm.totalPriceWithModifiers
        notifySumChanged(oldSum.orZero(), newSum.orZero())
    }

    private fun addOrderItemQuantity(index: Int, floatQuantity: BigDecimal?) {
        val vm = orderItems[index].apply {
            modifiersAmount = calculateModifiersPriceForVariation(this)
        }

        val oldSum = vm.totalPriceWithModifiers

        if (floatQuantity == null) {
            vm.quantity = vm.quantity.orZero().add(BigDecimal.ONE)
            vm.totalPrice = calculateTotalPriceForVariation(vm, floatQuantity)
        } else {
            // Here floatQuantity is added, not substituted: 1.00 plus 0.5 gives 1.50.
            vm.quantity = vm.quantity.orZero().add(floatQuantity).setMoneyScale()
            vm.totalPrice = calculateTotalPriceForVariation(vm, vm.quantity)
        }

        notifyItemChanged(index)

        val newSum = vm.totalPriceWithModifiers
        notifySumChanged(oldSum.orZero(), newSum.orZero())
    }

    private fun createAndAddNewOrderItem(orderItem: OrderItemVM, floatQuantity: BigDecimal? = null) {
        val vm = createFromOrderItem(orderItem, floatQuantity).apply {
            modifiersAmount = calculateModifiersPriceForVariation(this)
        }

        addOrderItem(vm)

        // A new entry had no prior share of the total, so the whole new sum is the delta.
        val oldSum = BigDecimal.ZERO
        val newSum = vm.totalPriceWithModifiers
        notifySumChanged(oldSum, newSum.orZero())
    }

    private fun createFromOrderItem(
        orderItem: OrderItemVM,
        floatQuantity: BigDecimal? = null
    ): OrderItemVM {
        // The deep copy through Java serialization keeps the new entry from sharing mutable fields
        // with the source item. It keeps the same itemId, which later increment and decrement
        // calls match on.
        val vm = SerializationUtils.clone(orderItem) as OrderItemVM

        if (floatQuantity == null) {
            vm.quantity = BigDecimal.ONE.setMoneyScale()
        } else {
            vm.quantity = floatQuantity.setMoneyScale()
        }
        // A null floatQuantity prices quantity 1 at price × 1; otherwise the result is
        // floatQuantity × price.
        vm.totalPrice = calculateTotalPriceForVariation(vm, floatQuantity)

        return vm
    }

    private fun addOrderItem(orderItem: OrderItemVM) {
        val insertPosition = orderItems.size
        orderItems.add(orderItem)
        // An id queued for removal earlier is un-queued because the item is back.
        eraseDeleteQueue(orderItem.itemId!!)
        notifyItemRangeChanged(insertPosition, orderItems.size)
        // Scrolls so the appended entry is visible.
        scrollToPosition(orderItems.size - 1)
    }

    private fun notifySumChanged(oldSum: BigDecimal, newSum: BigDecimal) {
        // Publishes only the difference: old 200 and new 300 give +100, and a decrement gives a
        // negative amount.
        recalculateTotalSumSubject.onNext(
            RecalculateTotalSumEntity(
                itemCost = newSum.subtract(oldSum),
                divideOrderType = divideOrderType
            )
        )
    }

    /**
     * A null floatQuantity gives price × current quantity; otherwise the result is floatQuantity ×
     * price. Both results go through setMoneyScale.
     */
    private fun calculateTotalPriceForVariation(
        orderItem: OrderItemVM,
        floatQuantity: BigDecimal?
    ): BigDecimal =
        (if (floatQuantity == null) {
            (BigDecimal.ZERO.add(orderItem.price.orZero()).multiply(orderItem.quantity))
        } else {
            BigDecimal.ZERO.add(floatQuantity.multiply(orderItem.price))
        }).setMoneyScale()

    /**
     * Adds the second value of each sub item as a BigDecimal, without multiplying by quantity. A
     * null or empty list gives zero.
     */
    private fun calculateModifiersPriceForVariation(orderItem: OrderItemVM): BigDecimal {
        var modifiersAmount = BigDecimal.ZERO
        if (!orderItem.subItems.isNullOrEmpty()) {
            for (i in orderItem.subItems!!) {
                modifiersAmount = modifiersAmount.add(BigDecimal(i.second))
            }
        }

        return modifiersAmount.setMoneyScale()
    }

    private fun scrollToPosition(position: Int) {
        layoutManager.scrollToPosition(position)
    }

    @Synchronized
    private fun eraseDeleteQueue(itemId: UUID) {
        // Removes every occurrence of itemId, not just the first.
        val iterator = oldOrderItemsIdToRemoveQueue.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == itemId) {
                iterator.remove()
            }
        }
    }
}
