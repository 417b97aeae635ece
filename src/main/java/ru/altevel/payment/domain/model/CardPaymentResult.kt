/*
 * Mutable card payment result whose fields are set after construction; the mask defaults to
 * DEFAULT_CARD_MASK and readerType to NotSpecified.
 */
package ru.altevel.payment.domain.model

import ru.zenlalio.terminal.domain.ReaderType

class CardPaymentResult : PaymentResult {
    var text: String? = null
    var cardMask = DEFAULT_CARD_MASK
    var pan: String? = null
    var transactionId: String? = null
    var readerType: ReaderType = ReaderType.NotSpecified

    companion object {
        val DEFAULT_CARD_MASK = "**** **** **** ****"
    }
}
