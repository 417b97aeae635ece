/*
 * Ties each terminal error key to a message constant; UNKNOWN, the only entry, uses the
 * card-payment error.
 */
package ru.zenlalio.terminal.domain.model.transaction.error

import ru.zenlalio.terminal.domain.TerminalPayFlowConstants

/**
 * Message keys carried by PosTerminalError; TerminalErrorMapper turns them into user text.
 */
enum class PosTerminalErrorMessage(val value: String) {
    UNKNOWN(TerminalPayFlowConstants.CARD_PAYMENT_ERROR),
}
