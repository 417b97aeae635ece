package ru.altevel.paymenthistory.presentation.ui.fragment

/**
 * Private to this file, so it doesn't clash with the same-named key elsewhere.
 */
private const val PAYMENT_OPERATION = "payment_operation"
