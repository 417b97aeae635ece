/*
 * Contract for a point-of-sale terminal. It exposes state, reader type and connection status,
 * starts connection checks, payments, refunds, cancellations and shift closes, and reports
 * outcomes to registered action listeners.
 */
package ru.zenlalio.terminal.domain.model

import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalState

interface PosTerminal {
    val terminalState: TerminalState
    val type: ReaderType
    val isConnected: Boolean

    fun addActionListener(actionListener: PosTerminalActionListener)
    fun removeActionListener(actionListener: PosTerminalActionListener)

    fun startCheckConnectionWithTerminal(): Boolean
    fun startCheckConnectionWithBank(): Boolean

    /**
     * Amounts are Double here, while IngenicoTerminal's start methods take BigDecimal.
     */
    fun startPaymentTransaction(amount: Double): Boolean
    fun startRefundTransaction(amount: Double, rrn: String): Boolean
    fun startCancelTransaction(amount: Double, rrn: String): Boolean
    fun startCloseShiftTransaction(): Boolean
    fun interruptTransaction(): Boolean

    fun showServiceMenu()
    fun onDestroy()

    @Deprecated("")
    fun setActionListener(actionListener: PosTerminalActionListener)
}
