/*
 * Holds a shared item length limit, exposed to Java through the IOrderItemKt class.
 */
@file:JvmName("IOrderItemKt")

package ru.altevel.order.data.db.model

const val MAX_ITEM_LENGHT = 128
