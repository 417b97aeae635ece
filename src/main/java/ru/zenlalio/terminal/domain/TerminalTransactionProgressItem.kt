/*
 * Holds one event in a terminal transaction's progress. Its type tells which optional field is
 * filled: error for FAIL, response for SUCCESS, or progressMessage and code for PROGRESS. The
 * factory methods build each case and leave the other fields null.
 */
package ru.zenlalio.terminal.domain

import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError

data class TerminalTransactionProgressItem(
    val type: TerminalTransactionProgressType,
    val response: PosTerminalResponse? = null,
    val error: PosTerminalError? = null,
    val progressMessage: String? = null,
    val code: Int? = null,
) {
    companion object {

        fun createErrorItem(error: PosTerminalError): TerminalTransactionProgressItem =
            TerminalTransactionProgressItem(type = TerminalTransactionProgressType.FAIL, error = error)

        /**
         * A success item may carry no response, so consumers must handle a null response even when
         * type is SUCCESS.
         */
        fun createSuccessItem(response: PosTerminalResponse? = null): TerminalTransactionProgressItem =
            TerminalTransactionProgressItem(type = TerminalTransactionProgressType.SUCCESS, response = response)

        fun createProgressItem(message: String, code: Int? = null): TerminalTransactionProgressItem =
            TerminalTransactionProgressItem(type = TerminalTransactionProgressType.PROGRESS, progressMessage = message, code = code)
    }
}
