/*
 * Serializable mutable holder of receipt and refund sums and counts, with the same four fields as
 * IShift.IPayments but not implementing it.
 */
package ru.zenlalio.shift.data.db.model

import java.io.Serializable
import java.math.BigDecimal

data class Payments(
    var receiptsTotal: BigDecimal,
    var refundsTotal: BigDecimal,
    var receiptsNum: Int,
    var refundsNum: Int
) : Serializable
