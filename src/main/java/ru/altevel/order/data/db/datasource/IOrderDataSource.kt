/*
 * Declares the lookup of a single Order by its UUID.
 */
package ru.altevel.order.data.db.datasource

import java.util.UUID

import ru.altevel.order.data.db.model.Order

interface IOrderDataSource {
    fun getOrderById(orderId: UUID): Order?
}
