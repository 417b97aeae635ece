/*
 * Holds bonus data for a payment, where only appliedBonusBallsQuantity is mutable; the fixed
 * serialVersionUID keeps serialized instances compatible.
 */
package ru.altevel.payment.domain.model

import java.io.Serializable
import java.math.BigDecimal

data class BonusBallsVM(
    val maxBonusForPayment: BigDecimal,
    val totalBonusAmount: Long,
    var appliedBonusBallsQuantity: Long,
    val clientName: String?
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -8327974699828671561
    }
}
