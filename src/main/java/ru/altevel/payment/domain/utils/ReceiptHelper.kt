package ru.altevel.payment.domain.utils

private const val MODIFIERS_DIVIDER = ", "
/**
 * Three characters long, so any length limit must leave room for it.
 */
private const val LONG_NAME_END = "..."
