/*
 * Describes what a print job should produce. Fiscal, large-order-number and non-fiscal receipts
 * all carry the payment operation, a paper-printing flag and client info, and only the fiscal
 * variant adds an optional shift id. Slip printing carries nullable slip text, and QR tips carries
 * no data. Being sealed, the set of variants is closed, so a `when` over it can be exhaustive.
 */
package ru.altevel.payment.domain.model

import java.util.UUID
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.altevel.payment.data.db.model.PaymentOperation

sealed class PrintConfig {

    data class FiscalReceiptConfig(
        val paymentOperation: PaymentOperation,
        val printPaperReceipt: Boolean,
        val clientInfo: ClientInfo,
        val shiftId: UUID?
    ) : PrintConfig()

    data class LargeOrderNumberReceiptConfig(
        val paymentOperation: PaymentOperation,
        val printPaperReceipt: Boolean,
        val clientInfo: ClientInfo,
    ) : PrintConfig()

    data class NonFiscalReceiptConfig(
        val paymentOperation: PaymentOperation,
        val printPaperReceipt: Boolean,
        val clientInfo: ClientInfo,
    ) : PrintConfig()

    data class SlipReceiptConfig(
        val slip: String?
    ) : PrintConfig()

    /**
     * Declared as a plain class with no fields, so two instances are equal only by identity.
     */
    class QrTipsConfig : PrintConfig()
}
