package ru.altevel.paymenthistory.presentation.ui.fragment

/**
 * Argument bundle keys. They are private, so they need not match the cash input fragment's keys.
 */
private const val PAYMENT_OPERATION = "payment_operation"
private const val CASH_SUM = "cash_sum"
private const val CARD_SUM = "card_sum"
private const val COMMENT = "comment"
private const val IS_CANCELLATION = "cancellation"
private const val EMAIL_OR_PHONE = "email_or_phone"
