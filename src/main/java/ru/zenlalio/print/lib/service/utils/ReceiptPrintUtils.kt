package ru.zenlalio.print.lib.service.utils

private const val EMPTY_HEADER = ""
private const val RECEIPT_MULTIPLIER = " x "
private const val SPACE_LINE_TOP = 2
private const val SPACE_LINE_BOTTOM = 3
private const val RECEIPT_SPACE = " "

/**
 * These labels are public, unlike the private layout constants above, so other files can use them.
 */
const val TRANSPORT_TROLLEY = "Троллейбус"
const val TRANSPORT_BUS = "Автобус"
const val TRANSPORT_TRAM = "Трамвай"
