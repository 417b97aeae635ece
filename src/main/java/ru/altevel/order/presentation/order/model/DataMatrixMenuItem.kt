/*
 * Pairs an icon id with a text id; data-class equality compares both.
 */
package ru.altevel.order.presentation.order.model

data class DataMatrixMenuItem(
    val iconId: Int,
    val textId: Int
)
