package ru.altevel.order.data.repository

/**
 * Entity name for orders, in the snake-case form the sync repositories use.
 */
private const val ORDER = "order"
