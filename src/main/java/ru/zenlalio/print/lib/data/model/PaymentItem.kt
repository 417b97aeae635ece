/*
 * Pairs a PaymentType with a BigDecimal sum, so amounts keep exact decimal values.
 */
package ru.zenlalio.print.lib.data.model

import java.math.BigDecimal

data class PaymentItem(val type: PaymentType, val sum: BigDecimal)
