package ru.altevel.order.presentation.order.ui.fragment

/**
 * The three type codes 0, 1 and 2 must stay distinct.
 */
private const val TYPE_OK = 2

private const val TYPE_NO_PRINTERS = 1

private const val TYPE_NO_ITEMS = 0

private const val MAX_PRICE_STRING_LENGTH = 9
