/*
 * Exception carrying the erroring order items and whether selling anyway is allowed.
 */
package ru.altevel.order.domain.exception

import ru.altevel.order.data.db.model.OrderItem

class ChestniiZnakErrorException(val errorItems: List<OrderItem>, val canSellAnyway: Boolean) : Exception()
