/*
 * File-private bundle keys, so these names cannot clash with other files.
 */
@file:JvmName("AtolPayFragmentKt")

package ru.altevel.payment.presentation.ui.fragment

private const val PAYMENT_SCRIPT = "PAYMENT_SCRIPT"
private const val PAYMENT_SUM = "PAYMENT_SUM"
