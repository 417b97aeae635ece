/*
 * Gathers a correction's kind, operator, base reference, taxation, payments, taxes and items.
 * Items default to empty and total to null, but clientInfo must be passed even when it is null.
 */
package ru.zenlalio.print.lib.data.model

import java.math.BigDecimal

data class Correction(
    val type: CorrectionType,
    val operator: Operator,
    val correctionBaseDate: String,
    val correctionBaseNumber: String,
    val correctionBaseName: String,
    val correctionType: CorrectionBaseType,
    val taxationType: PrinterTaxationType,
    val payments: List<PaymentItem>,
    val taxes: List<Tax>,
    val items: List<BaseEntity> = listOf(),
    val total: BigDecimal? = null,
    val electronically: Boolean,
    val clientInfo: ClientInfo?
)
