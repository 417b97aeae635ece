/*
 * Builds orders straight in the local database and queries them through a freshly built
 * PvzOrderInteractor, so the list and detail rules are tested without any screen. pvzOrder stores
 * one order with a fixed price. Each interactor call reads the database anew, so rows changed
 * between calls show up in the next result.
 */
package com.altevel.pvz

import com.altevel.pvz.data.PvzOrderRepository
import com.altevel.pvz.domain.PvzOrderInteractor
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps.provided
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.order.data.db.datasource.OrderQueriesDbSource
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase

/**
 * The rules under handing out pick-up orders: which orders the pick-up point lists (open ones
 * that came with a pick-up number, newest first) and what one order shows.
 */
@RunWith(HostTestRunner::class)
class PvzOrderStatesTest {

    private fun interactor() = PvzOrderInteractor(
        PvzOrderRepository(provided<OrderQueriesDbSource>()), provided<OrderManagerActionsUseCase>()
    )

    private fun store(order: Order): Order {
        provided<QaslDatabase>().getDaoByModelClass(Order::class.java).create(order)
        return order
    }

    /**
     * Every order gets the same 1490.00 price, so a price check can tell the order's own price
     * from anything computed from its goods.
     */
    private fun pvzOrder(number: String?, status: OrderStatus, time: Long, deleted: Boolean = false) = store(
        Order(numberPvz = number, status = status, time = time, price = BigDecimal("1490.00"))
            .apply { isDeleted = deleted }
    )

    @Test
    fun `only open orders with a pick-up number are listed, newest first, and leave the list once paid or cancelled`() {
        val older = pvzOrder("PVZ-1001", OrderStatus.Active, 1_000)
        val newer = pvzOrder("PVZ-1002", OrderStatus.Active, 2_000)
        pvzOrder(null, OrderStatus.Active, 3_000) // a shop order, not a pick-up
        val paid = pvzOrder("PVZ-1003", OrderStatus.Done, 4_000)
        pvzOrder("PVZ-1004", OrderStatus.Cancel, 5_000)
        pvzOrder("PVZ-1005", OrderStatus.Active, 6_000, deleted = true)

        // The prefix filter drops any other orders the database already holds. Each call queries
        // again, so later updates are seen.
        fun listed() = interactor().getOrders().blockingGet().filter { it.number.startsWith("PVZ-10") }
        // Of the six orders, those with no number, or that are Done, Cancel or deleted, drop out.
        // The two Active ones come by descending time: 2 000 before 1 000.
        assertEquals(listOf("PVZ-1002", "PVZ-1001"), listed().map { it.number })
        assertEquals(listOf(newer.id, older.id), listed().map { it.id })

        newer.status = OrderStatus.Done
        provided<QaslDatabase>().getDaoByModelClass(Order::class.java).update(newer)
        assertEquals(listOf("PVZ-1001"), listed().map { it.number })
        assertTrue(listed().none { it.id == paid.id })
    }

    @Test
    fun `an order shows its number, price and the goods it holds`() {
        val order = pvzOrder("PVZ-2001", OrderStatus.Active, 1_000)
        val dao = provided<QaslDatabase>().getDaoByModelClass(OrderItemFiscals::class.java)
        listOf("Кроссовки" to "5990.00", "Шнурки" to "150.00").forEach { (name, price) ->
            dao.create(OrderItemFiscals().apply {
                this.order = order
                itemName = name
                this.price = BigDecimal(price)
                unitPrice = BigDecimal(price)
                quantity = BigDecimal.ONE
            })
        }

        val shown = interactor().getOrderWithItems(order.id).blockingGet()
        assertEquals("PVZ-2001", shown.number)
        // This is the order's own price, not the goods' sum of 5990.00 + 150.00 = 6140.00.
        assertEquals(BigDecimal("1490.00"), shown.price)
        // Compared as a set, so the order of the goods is not checked.
        assertEquals(setOf("Кроссовки", "Шнурки"), shown.items.map { it.name }.toSet())
        // An unknown id ends the Single with an error. materialize turns it into a value, so the
        // error type can be asserted instead of being thrown.
        assertTrue(interactor().getOrderWithItems(java.util.UUID.randomUUID()).materialize().blockingGet().error is IllegalArgumentException)
    }
}
