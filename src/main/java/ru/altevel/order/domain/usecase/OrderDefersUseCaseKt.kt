/*
 * Declares the sentinel index returned when no deferred entry matches.
 */
@file:JvmName("OrderDefersUseCaseKt")

package ru.altevel.order.domain.usecase

internal const val DEFERRED_ORDER_NOT_FOUND: Int = -1
