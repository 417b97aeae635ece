/*
 * Exception bundling the order items with errors, their DataMatrixStatus.FFD12Status, and whether
 * they may still be sold.
 */
package ru.altevel.order.domain.exception

import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.OrderItem

class Ffd12ErrorException(val itemsWithErrors: List<OrderItem>,
                          val status: DataMatrixStatus.FFD12Status,
                          val canSellWithError: Boolean) : Exception()
