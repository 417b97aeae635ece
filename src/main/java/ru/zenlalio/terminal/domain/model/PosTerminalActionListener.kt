/*
 * Callbacks for terminal outcomes: a success response, a typed error, or untyped progress
 * information.
 */
package ru.zenlalio.terminal.domain.model

import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError

interface PosTerminalActionListener {
    fun onTransactionSuccess(response: PosTerminalResponse)

    fun onTransactionFailed(error: PosTerminalError)

    fun onTransactionProgress(additionalInfo: Any?)
}
