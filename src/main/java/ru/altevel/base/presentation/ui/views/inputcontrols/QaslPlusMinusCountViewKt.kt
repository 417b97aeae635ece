/*
 * Default upper bound for the counter view's maximum count.
 */
@file:JvmName("QaslPlusMinusCountViewKt")

package ru.altevel.base.presentation.ui.views.inputcontrols

const val MAX_COUNT = 999999
