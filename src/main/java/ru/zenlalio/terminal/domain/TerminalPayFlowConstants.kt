/*
 * Holds string keys for card payment failures. Each value is a snake_case code except
 * CARD_NO_NETWORK, which holds a readable phrase.
 */
package ru.zenlalio.terminal.domain

object TerminalPayFlowConstants {
    const val CARD_NOT_SUPPORTED: String = "card_not_supported"
    const val CARD_CONNECTION_LOST: String = "card_connection_lost"
    const val CARD_PAYMENT_ERROR: String = "card_payment_error"
    const val CARD_PAYMENT_CANCELED: String = "card_payment_canceled"
    const val CARD_REFUND_ERROR: String = "card_refund_error"
    const val CARD_NO_NETWORK: String = "Network disconnected"
}
