/*
 * Immutable holder pairing deposit and invoice UUIDs with account, contact, amount and raw JSON
 * fields.
 */
package ru.altevel.settings.domain.model

import java.math.BigDecimal
import java.util.UUID

data class QuasaViaModel(
    val depositId: UUID,
    val invoiceId: UUID,
    val accountId: String,
    val calculationPlace: String,
    val email: String,
    val isBso: Boolean,
    val amount: BigDecimal,
    val id: String,
    val inn: String,
    val jsonData: String,
)
