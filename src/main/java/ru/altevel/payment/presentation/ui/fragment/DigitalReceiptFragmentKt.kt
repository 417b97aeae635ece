/*
 * Public key constant, reachable from any code in this package.
 */
@file:JvmName("DigitalReceiptFragmentKt")

package ru.altevel.payment.presentation.ui.fragment

const val RECEIPT = "RECEIPT"
