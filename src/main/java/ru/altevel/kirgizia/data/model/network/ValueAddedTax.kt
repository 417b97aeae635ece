/*
 * Immutable holder for one company's VAT code, name and rate.
 */
package ru.altevel.kirgizia.data.model.network

import java.math.BigDecimal
import java.util.UUID

data class ValueAddedTax(
        val companyId: UUID,
        val taxCode: Int,
        val taxName: String,
        val taxValue: BigDecimal
)
