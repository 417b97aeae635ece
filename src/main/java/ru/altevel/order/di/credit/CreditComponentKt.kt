/*
 * Holds the qualifier name that order items are bound and injected under; JvmName fixes the
 * Java-facing class name.
 */
@file:JvmName("CreditComponentKt")

package ru.altevel.order.di.credit

const val ORDER_ITEM_NAME = "OrderItem"
