/*
 * Checks two rules about taxation systems: which of them the printer's preferences allow for a
 * sale, and how an order is split into one receipt per system. Each test first waits until the app
 * has filled PrinterPreferencesHelper with the printer's systems and default. The first test asks
 * CheckSnoUseCase about single systems and then empties the printer's list. The second builds
 * goods through `variation` and `item`, which store each variation and bind every item to the
 * shared `order` field. It then hands the same order to CurrentOrderProvider twice, before and
 * after adding goods under a second system, and reads DividedBySnoOrdersInteractor's answers.
 */
package ru.altevel.order

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.repository.OrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.usecase.CheckSnoUseCase
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor

/**
 * Taxation systems (SNO): which ones the registered printer lets the cashier sell under, and how an
 * order whose goods fall under several of them is divided into one receipt per system.
 */
@RunWith(HostTestRunner::class)
class TaxationSystemRulesTest {

    private val printer = MiscSteps.provided<PrinterPreferencesHelper>()
    private val order = Order()

    @Before
    fun theAppHasReadThePrinter() {
        // at its start the app reads the registered systems and the default one from the printer
        Host.waitFor("the printer's registration") {
            // Both parts must be present, because the split test reads the non-null
            // `defaultTaxation` and would fail on a printer whose default is still unknown.
            printer.taxation.isNotEmpty() && printer.defaultTaxationNullable != null
        }
    }

    @Test
    fun `only the printer's registered systems may be sold under`() {
        val check = MiscSteps.provided<CheckSnoUseCase>()
        // the fiscal printer stand-in is registered for OSN and simplified (income)
        assertTrue(check.checkSnoIsAvailable(TaxationType.OSN))
        assertTrue(check.checkSnoIsAvailable(TaxationType.USN_INCOME))
        // PATENT is not among the printer's registered systems, so selling under it is refused.
        assertFalse(check.checkSnoIsAvailable(TaxationType.PATENT))
        // goods with no system of their own follow the printer's default
        assertTrue(check.checkSnoIsAvailable(null))
        // a printer that told nothing restricts nothing
        printer.taxation = emptyList()
        // With the list emptied, even PATENT passes, so an empty list means no restriction rather
        // than nothing allowed.
        assertTrue(check.checkSnoIsAvailable(TaxationType.PATENT))
    }

    @Test
    fun `an order of goods under two systems is divided into one receipt per system`() {
        val default = TaxationType.transformFromPrinterTaxationType(printer.defaultTaxation)
        // Choosing whichever of the two registered systems is not the default keeps the shoes in a
        // second system, whatever the printer's default is.
        val other = listOf(TaxationType.OSN, TaxationType.USN_INCOME).first { it != default }
        val bread = item(variation(default), "50", "2")
        val milk = item(variation(null), "90", "1")        // the printer's default system
        val shoes = item(variation(other), "4990", "1").apply {
            // An absolute discount of 490 off the shoes' price, used by the net-price check at the
            // end.
            discount = Discount(BigDecimal("490"), LoyaltyDiscountType.Absolute)
        }
        val current = MiscSteps.provided<CurrentOrderProvider>()
        val sno = MiscSteps.provided<DividedBySnoOrdersInteractor>()

        // Bread is under the default system and milk has none, so both resolve to the default and
        // the order has a single system.
        current.createOrder(order, listOf(bread, milk))
        assertFalse(sno.checkOrderHasMultipleSno().blockingGet())

        current.createOrder(order, listOf(bread, milk, shoes))
        assertTrue(sno.checkOrderHasMultipleSno().blockingGet())
        // Keying by taxation type would merge two receipts of one system, so the next line checks
        // that there are exactly two keys.
        val receipts = sno.divideOrderBySno().blockingGet().associateBy { it.taxationType }
        assertEquals(setOf(default, other), receipts.keys)
        assertEquals(listOf(bread, milk), receipts.getValue(default).orderItems)
        // compareTo ignores scale, unlike BigDecimal.equals; here 50 x 2 + 90 x 1 = 190.
        assertEquals(0, BigDecimal("190").compareTo(receipts.getValue(default).price))
        // each receipt is priced net of its goods' discounts
        assertEquals(0, BigDecimal("4500").compareTo(receipts.getValue(other).price))
    }

    /**
     * Stores a new variation under the given system and returns only once OrderRepository finds it
     * by id, so the interactor can see each item's system.
     */
    private fun variation(taxation: TaxationType?) = ProductVariation().apply {
        taxationType = taxation
        // `use` closes the session once the entity has been created.
        MiscSteps.provided<TransactionSessionFactory>().create().use { it.createEntity(this) }
        val repository = MiscSteps.provided<OrderRepository>()
        Host.waitFor("the goods stored") { repository.queryProductVariationById(id) != null }
    }

    private fun item(variation: ProductVariation, price: String, quantity: String) = OrderItem().apply {
        productVariation = variation
        this.price = BigDecimal(price)
        this.quantity = BigDecimal(quantity)
        // The labelled `this` picks the test's order; a plain `order` inside `apply` would mean
        // the item's own property.
        this.order = this@TaxationSystemRulesTest.order
    }
}
