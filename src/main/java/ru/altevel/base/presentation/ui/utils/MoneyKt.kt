@file:JvmName("MoneyKt")

package ru.altevel.base.presentation.ui.utils

/**
 * These are mutable, and format reads RUBLE_SYMBOL on every call.
 */
var RUBLE_SYMBOL = "\u20BD"

var RU_CURRENCY_STR = "\u20BD"
var KG_CURRENCY_STR = "\u2286"

/**
 * Formats with cents, with or without the currency symbol.
 */
fun Money.format(withRubleSymbol: Boolean): String = format(withRubleSymbol, true)
