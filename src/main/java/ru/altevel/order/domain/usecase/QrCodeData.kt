/*
 * Holds a QR code link, transaction id and payment sum.
 */
package ru.altevel.order.domain.usecase

import java.math.BigDecimal

data class QrCodeData(
    val qrCodeLink: String?,
    val qrCodeTransactionId: String?,
    val qrCodePaymentSum: BigDecimal?
)
