/*
 * Payment amounts of one receipt split by method, each defaulting to BigDecimal.ZERO so an unset
 * method adds nothing to sums.
 */
package ru.altevel.fiscal.domain.model

import java.math.BigDecimal

data class ReceiptPayments(val cash: BigDecimal = BigDecimal.ZERO,
                           val credit: BigDecimal = BigDecimal.ZERO, val electronically: BigDecimal = BigDecimal.ZERO,
                           val other: BigDecimal = BigDecimal.ZERO, val prepaid: BigDecimal = BigDecimal.ZERO)
