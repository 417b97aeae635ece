package ru.altevel.payment.presentation.ui.fragment

/**
 * Bundle argument keys for the payment sum and script.
 */
private const val ORIGINAL_PAYMENT_SUM = "ORIGINAL_PAYMENT_SUM"
private const val PAYMENT_SCRIPT = "PAYMENT_SCRIPT"
