/*
 * Holds an invoice UUID, an account id and an untyped Jackson JSON payload.
 */
package ru.altevel.account.data.network.model

import com.fasterxml.jackson.databind.JsonNode
import java.util.UUID

data class CloudPaymentInfoDto(
    val invoiceId: UUID,
    val accountId: String,
    val data: JsonNode
)
