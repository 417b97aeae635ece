/*
 * Sign characters the fragment uses to parse and display entered amounts.
 */
@file:JvmName("FreePriceFragmentKt")

package ru.altevel.mainmenu.presentation.freePrice.ui.fragment

const val MULTIPLY_SIGN = "\u00d7"
const val COMMA_SIGN = ','
const val DOT_SIGN = '.'
