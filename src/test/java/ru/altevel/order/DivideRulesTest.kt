/*
 * Checks order dividing against the app's own components: whether an order may be divided, what
 * the weight dialog's slider moves, and what the old and new orders store afterwards. variation()
 * stores each product and records its price in the prices map, and item() reads the price back
 * from that map. The third test drives the use case in the order the divide flow needs. It loads
 * the order, prices both sides with the presenter, then rewrites the old order's items and total.
 * Last, it creates the new order and its items.
 */
package ru.altevel.order

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.math.BigDecimal
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.db.queries.OrderQueries
import ru.altevel.order.domain.model.DivideOrderType
import ru.altevel.order.domain.model.DivideWeightOrMetricItem
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.usecase.OrderReplaceAndDivideSyncUseCase
import ru.altevel.order.domain.usecase.OrderSplitUseCase
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase
import ru.altevel.order.presentation.divide.presenter.DivideDialogPresenter
import ru.altevel.order.presentation.divide.ui.dialog.DivideOrderWeightDialog
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory

/**
 * Dividing an order between guests: which orders can be divided, how much of a weighed item the
 * slider moves, and what the old and the new order hold and cost afterwards (the divide dialog's
 * presenter and use case over the app's database).
 */
@RunWith(HostTestRunner::class)
class DivideRulesTest {

    /**
     * Each session.create() in this class opens a session for one write and closes it through use.
     */
    private val session = MiscSteps.provided<TransactionSessionFactory>()
    private val divide = MiscSteps.provided<RestaurantOrderReplacementAndDivideUseCase>()
    private val order = Order().apply { status = OrderStatus.Active }
    /**
     * Variation id to unit price. It is declared above coffee and sugar because their initializers
     * call variation(), which writes here. Property initializers run top to bottom, so moving this
     * below them would leave it null at that point.
     */
    private val prices = mutableMapOf<UUID, BigDecimal>()
    /**
     * A product counted in pieces, at 350 a piece.
     */
    private val coffee = variation("350", ProductUnit.ProductUnitType.INTEGER)
    /**
     * A weighed product at 75 per kilogram, so 1.5 kg costs 112.50.
     */
    private val sugar = variation("75", ProductUnit.ProductUnitType.WEIGHT)

    @Test
    fun `an order divides with two items, two pieces of one, or any weight of a weighed one`() {
        val current = MiscSteps.provided<CurrentOrderProvider>()
        val split = MiscSteps.provided<OrderSplitUseCase>()
        // Puts the given items into the current order, always with the same order object, and asks
        // the split use case whether it may be divided.
        fun can(vararg items: OrderItem): Boolean {
            current.createOrder(order, items.toList())
            return split.canOrderSplit()
        }
        // An empty order and a lone piece cannot be divided.
        assertFalse(can())
        assertFalse(can(item(coffee, "1")))
        // Two pieces in one row split as 1 + 1, the same as two rows of one piece each.
        assertTrue(can(item(coffee, "2")))
        assertTrue(can(item(coffee, "1"), item(coffee, "1")))
        // A weighed row divides at any weight, here 0.4 kg.
        assertTrue(can(item(sugar, "0.4")))
    }

    @Test
    fun `the slider moves its percentage of a weighed item`() {
        // The dialog needs an Activity; Robolectric builds a plain AppCompatActivity and takes it
        // through its setup lifecycle.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val moved = mutableListOf<DivideWeightOrMetricItem>()
        // Subscribing before the dialog opens collects the update that the dialog's button sends
        // through the use case.
        divide.divideWeightOrMetricVariationUpdates().subscribe { moved += it }
        val vm = OrderItemVM(item(sugar, "1.5"), emptyList())

        DivideOrderWeightDialog(activity, vm, false, DivideOrderType.OLD).show()
        // Runs pending main-looper work so the dialog is shown and laid out before its views are
        // searched.
        Host.idle()
        val dialog = ShadowDialog.getLatestDialog()
        (Host.find(dialog.window!!.decorView) { it is SeekBar } as SeekBar).progress = 40
        click(dialog.window!!.decorView, "Готово")
        // The update can arrive after the click returns, so the test polls instead of asserting at
        // once.
        Host.waitFor("the moved weight") { moved.isNotEmpty() }
        // 40% of 1.5 is 0.60 moved out, and 1.5 − 0.60 = 0.90 stays. assertEquals on BigDecimal
        // also compares scale, so both values must come with two decimals.
        assertEquals(BigDecimal("0.60"), moved.single().dividedCount)
        assertEquals(BigDecimal("0.90"), moved.single().orderItemVm.quantity)
    }

    @Test
    fun `after dividing, each order holds and costs its part`() {
        // The order is stored before its items, which refer to it.
        session.create().use { it.createEntity(order) }
        val cup = item(coffee, "2").also { saved -> session.create().use { it.createEntity(saved) } }
        val bag = item(sugar, "1.5").also { saved -> session.create().use { it.createEntity(saved) } }
        val queries = MiscSteps.provided<OrderQueries>()
        // The divide starts only once both rows show up in the order's query.
        Host.waitFor("the order stored") { queries.queryAllOrderItemsByOrderId(order.id).size == 2 }
        var loaded: List<OrderItemVM>? = null
        // The emission is a pair whose second part holds the order's item VMs.
        divide.getOrderWhichWillDivideSoon(order.id).subscribe { loaded = it!!.second }
        Host.waitFor("the order's items") { loaded != null }
        val vms = loaded!!
        // Each side gets its own VM objects over the same loaded items, so the old and new
        // quantities are set on different objects.
        val old = vms.map { OrderItemVM(it.orderItem as OrderItem, emptyList()) }
        val new = vms.map { OrderItemVM(it.orderItem as OrderItem, emptyList()) }
        // Two pieces of coffee split 1 + 1. The 1.5 kg of sugar splits into 0.90 kept and 0.60
        // moved, the same split as the slider test.
        old.first { it.itemId == cup.id }.quantity = BigDecimal("1")
        old.first { it.itemId == bag.id }.quantity = BigDecimal("0.90")
        new.first { it.itemId == cup.id }.quantity = BigDecimal("1")
        new.first { it.itemId == bag.id }.quantity = BigDecimal("0.60")

        val presenter = DivideDialogPresenter(divide, MiscSteps.provided<PreferencesManager>())
        // Old: 1 × 350 + 0.90 × 75 = 417.50. New: 1 × 350 + 0.60 × 75 = 395.00. compareTo ignores
        // scale, unlike equals.
        val oldPrice = presenter.calculatePriceWithoutDiscount(old)
        val newPrice = presenter.calculatePriceWithoutDiscount(new)
        assertEquals(0, BigDecimal("417.50").compareTo(oldPrice))
        assertEquals(0, BigDecimal("395.00").compareTo(newPrice))

        // The old order is rewritten in sequence. No row leaves it entirely, the remaining
        // quantities are written, and then its total goes in as text with the rouble sign, such as
        // "417.50 ₽".
        divide.deleteOrderItems(emptyList())
            .andThen(divide.modificationOrderItems(old))
            .andThen(divide.changeOldOrderTotalPrice(order.id, "$oldPrice ₽"))
            .blockingGet()
        // The new order is created from its total as text, the old order's id and a fresh random
        // UUID, before its items are written.
        val created = MiscSteps.provided<OrderReplaceAndDivideSyncUseCase>()
            .createNewOrder("$newPrice ₽", order.id, UUID.randomUUID()).blockingGet()
        divide.createOrderItemsForNewOrder(created, new).blockingAwait()
        Host.waitFor("the new order stored") { queries.queryAllOrderItemsByOrderId(created.id).size == 2 }

        // Stored quantities are keyed by variation, without trailing zeros, so a stored 0.90 reads
        // "0.9" whatever scale comes back.
        fun quantities(id: UUID) = queries.queryAllOrderItemsByOrderId(id)!!
            .associate { it.productVariationId to it.quantity.stripTrailingZeros().toPlainString() }
        assertEquals(mapOf(coffee.id to "1", sugar.id to "0.9"), quantities(order.id))
        assertEquals(mapOf(coffee.id to "1", sugar.id to "0.6"), quantities(created.id))
        // Each order's stored total equals the price the presenter worked out for its side.
        assertEquals(0, BigDecimal("417.50").compareTo(queries.queryOrderById(order.id)!!.price))
        assertEquals(0, BigDecimal("395.00").compareTo(queries.queryOrderById(created.id)!!.price))
    }

    /**
     * Finds the TextView showing exactly [text] and walks up its parents to the first clickable
     * view, because the label may sit inside a clickable container. It clicks that view. A missing
     * text fails at once on !!.
     */
    private fun click(view: View, text: String) {
        var target: View? = Host.find(view) { it is TextView && it.text.toString() == text }!!
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        Host.idle()
    }

    /**
     * Stores a variation whose unit has the given type, with short name "кг" for weight and "шт"
     * otherwise, linked by unit id. Its price goes into prices under the variation's id.
     */
    private fun variation(price: String, unit: ProductUnit.ProductUnitType) = ProductVariation().apply {
        val productUnit = ProductUnit().apply { type = unit; shortName = if (unit == ProductUnit.ProductUnitType.WEIGHT) "кг" else "шт" }
        this.productUnit = productUnit
        productUnitId = productUnit.id
        session.create().use { it.createEntity(this) }
        prices[id] = BigDecimal(price)
    }


    /**
     * Builds an unsaved item of the test's order. Its price comes from prices, and getValue throws
     * for a variation not made by variation(). The quantity's scale follows the string, so "1.5"
     * has scale 1.
     */
    private fun item(variation: ProductVariation, quantity: String) = OrderItem().apply {
        productVariation = variation
        price = prices.getValue(variation.id)
        this.quantity = BigDecimal(quantity)
        this.order = this@DivideRulesTest.order
    }
}
