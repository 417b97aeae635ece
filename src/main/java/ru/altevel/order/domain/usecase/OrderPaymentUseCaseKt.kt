/*
 * Defines MAX_ORDER_PRICE, the exclusive upper bound for an order price at payment.
 */
@file:JvmName("OrderPaymentUseCaseKt")

package ru.altevel.order.domain.usecase

import java.math.BigDecimal

val MAX_ORDER_PRICE = BigDecimal(42000000)
