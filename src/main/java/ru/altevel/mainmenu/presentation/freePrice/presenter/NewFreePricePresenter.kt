package ru.altevel.mainmenu.presentation.freePrice.presenter

import java.math.BigDecimal

private const val COMMA_COMMAND = ","
private const val MULTIPLY_COMMAND = "*"
private const val BACK_COMMAND = "back"

private const val PRICE_LENGTH = 6
private const val MULTIPLIER_LENGTH = 4

private const val PRICE_DIGITS_AFTER_DOT_LENGTH = 2
private const val MULTIPLIER_DIGITS_AFTER_DOT_LENGTH = 3

private const val MAX_PRICE_PER_ITEM = 10_000_000.00f

/**
 * A negative sentinel, kept apart from any real tax value, marks the no-tax case.
 */
private val NO_TAX_VALUE: BigDecimal = BigDecimal(-1)
