package ru.altevel.paymenthistory.presentation.ui.fragment

/**
 * These are private to this file, so the same names in other files don't clash.
 */
private const val PAYMENT_OPERATION = "payment_operation"
private const val CASH_SUM = "cash_sum"
private const val CARD_SUM = "card_sum"
private const val EMAIL_OR_PHONE = "email_or_phone"
private const val COMMENT = "comment"
private const val IS_CANCELLATION = "cancellation"
