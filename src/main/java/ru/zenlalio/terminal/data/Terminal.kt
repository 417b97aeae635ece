/*
 * Abstract base for card-reader back ends. Each subclass reports its ReaderType, connection and
 * TerminalState, and starts payment, refund, cancel and shift-close transactions. Operations
 * declared open here do nothing unless overridden, so a reader may skip login, QR payment or
 * interruption.
 */
package ru.zenlalio.terminal.data

import java.math.BigDecimal
import java.math.RoundingMode.HALF_UP

import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand

abstract class Terminal {

    internal abstract fun getType(): ReaderType

    internal abstract fun needToProcessLibraryPermission(): Boolean

    internal abstract fun isConnected(): Boolean
    /**
     * connect and disconnect do nothing by default, for readers that need no login step.
     */
    internal open fun connect(login: String, password: String) = Unit
    internal open fun disconnect() = Unit

    internal abstract fun getTerminalState(): TerminalState
    internal abstract fun getSupportedMenuCommands(): List<TerminalMenuCommand>

    internal abstract fun executeMenuCommand(menuCommand: TerminalMenuCommand)
    internal abstract fun startPaymentTransaction(amount: BigDecimal)
    internal open fun startQrPaymentTransaction(amount: BigDecimal) = Unit
    internal abstract fun startRefundTransaction(amount: BigDecimal, rrn: String?)
    internal abstract fun startCloseShiftTransaction(
        openTime: Long = 0L,
        closeTime: Long = 0L
    )

    internal open fun interruptTransaction() = Unit
    internal open fun getTransactionInfo(rrn: String?) = Unit
    internal abstract fun startCancelTransaction(amount: BigDecimal, rrn: String?)
    /**
     * Unless overridden, cancelling the last transaction is the same as startCancelTransaction
     * with the same amount and rrn.
     */
    internal open fun startCancelLastTransaction(amount: BigDecimal, rrn: String?) =
        startCancelTransaction(amount, rrn)

    /**
     * Rounds to two decimal places, with halves rounded away from zero: 10.005 becomes 10.01,
     * 10.004 becomes 10.00, and 5 becomes 5.00.
     */
    internal fun roundSum(amount: BigDecimal): BigDecimal = amount.setScale(2, HALF_UP)
}
