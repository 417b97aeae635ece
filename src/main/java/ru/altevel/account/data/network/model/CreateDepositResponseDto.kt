/*
 * Result of deposit creation: the transaction id plus payment info.
 */
package ru.altevel.account.data.network.model

import java.util.UUID

data class CreateDepositResponseDto(
    val transactionId: UUID,
    val paymentInfo: CloudPaymentInfoDto
)
