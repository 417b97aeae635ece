/*
 * Sales tax entry of one company, with its code, name, value and cashless flag.
 */
package ru.altevel.kirgizia.data.model.network

import java.math.BigDecimal
import java.util.UUID

data class SalesTax(
        val companyId: UUID,
        val taxCode: Int,
        val taxName: String,
        val taxValue: BigDecimal,
        val cashless: Boolean
)
