@file:JvmName("ProductCardPresenterKt")

package ru.altevel.mainmenu.presentation.productCard.presenter

import java.text.DecimalFormat

private const val DEFAULT_UNIT = "шт"
/**
 * Up to three decimals with trailing zeros dropped, so 1.250 prints as 1.25.
 */
private val SCALES_WEIGHT_FORMAT = DecimalFormat("#.###")
/**
 * No decimals; 2.5 rounds half-even to 2.
 */
private val DEFAULT_WEIGHT_FORMAT = DecimalFormat("#")
