/*
 * Declares a serializable contract for a shift's payment figures: receipt and refund sums and
 * counts.
 */
package ru.zenlalio.shift.data.db.model

import java.io.Serializable
import java.math.BigDecimal

interface IShift {

    interface IPayments : Serializable {
        var receiptsTotal: BigDecimal
        var refundsTotal: BigDecimal
        var receiptsNum: Int
        var refundsNum: Int
    }
}
