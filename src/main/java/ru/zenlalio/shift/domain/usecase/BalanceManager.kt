/*
 * Keeps a balance per payment script in preferences. Each change reads the stored value, applies
 * the change, sets any result below zero to zero and writes it back. changeBalance picks the
 * operation by the sign of the difference and reports the before, difference and after values. A
 * null script id means nothing is written.
 */
package ru.zenlalio.shift.domain.usecase

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import ru.zenlalio.shift.domain.model.BalanceOperationDetails
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.di.PerApp

@PerApp
class BalanceManager @Inject constructor(private val preferencesManager: PreferencesManager) {
    /**
     * A missing or negative stored balance counts as zero here, so an addition starts from zero;
     * e.g. a stored -5 plus 20 writes 20.
     */
    fun addToBalance(paymentScriptId: UUID?, sum: BigDecimal) {
        if (paymentScriptId == null) return
        val currentBalance = getBalance(paymentScriptId)
        if (currentBalance == null) return
        var nextBalance = currentBalance.add(sum)
        if (nextBalance.signum() < 0) {
            nextBalance = BigDecimal.ZERO
        }
        preferencesManager.setBalance(paymentScriptId, nextBalance)
    }

    /**
     * Unlike addToBalance, this reads the raw stored value, so nothing is written when no balance
     * exists; e.g. a stored 10 minus 30 writes 0.
     */
    fun subtractFromBalance(paymentScriptId: UUID?, sum: BigDecimal?) {
        if (paymentScriptId == null) return
        val currentBalance = preferencesManager.getBalance(paymentScriptId)
        if (currentBalance == null) return
        var nextBalance = currentBalance.subtract(sum)
        if (nextBalance.signum() < 0) {
            nextBalance = BigDecimal.ZERO
        }
        preferencesManager.setBalance(paymentScriptId, nextBalance)
    }

    fun changeBalance(
        paymentScriptId: UUID?,
        difference: BigDecimal,
        recalculationOnPrinter: Boolean
    ): BalanceOperationDetails {
        var before = BigDecimal.ZERO
        var after = BigDecimal.ZERO
        // When the printer does the recalculation, the stored balance is left untouched, and
        // before and after stay zero.
        if (!recalculationOnPrinter) {
            val currentBalance = preferencesManager.getBalance(paymentScriptId)
            before = currentBalance ?: BigDecimal.ZERO
            after = before.add(difference)
            // Subtraction is passed the positive amount, e.g. -30 becomes 30; a zero difference
            // writes nothing.
            when (difference.signum()) {
                -1 -> subtractFromBalance(
                    paymentScriptId,
                    BigDecimal.ZERO.subtract(difference)
                )
                1 -> addToBalance(paymentScriptId, difference)
            }
        }
        return BalanceOperationDetails().apply {
            this.before = before
            this.difference = difference
            this.after = after
        }
    }

    private fun getBalance(paymentScriptId: UUID?): BigDecimal? {
        val balance = preferencesManager.getBalance(paymentScriptId)
        return if (balance == null || balance.signum() < 0) BigDecimal.ZERO else balance
    }

    fun clrBalance() {
        preferencesManager.clrBalance()
    }
}
