/*
 * Builds a connector request: the factory seeds the operation ID, the setters add fields, and
 * build hands out the same mutable object rather than a copy.
 */
package ru.zenlalio.terminal.domain.dual_connector

import ru.inpas.connector.lib.SAParam

class RequestBuilder private constructor(val operation: Operation) {
    private val request: SAParam = SAParam()

    init {

        request.putString(SAParam.ID.SAF_OPER_ID, operation.code)
    }

    fun setTerminalId(terminalId: String?): RequestBuilder {
        // A null or empty ID falls back to "PP000000".
        if (terminalId != null && terminalId.isNotEmpty()) {
            request.putString(SAParam.ID.SAF_TERMINAL_ID, terminalId)
        } else {
            request.putString(SAParam.ID.SAF_TERMINAL_ID, "PP000000")
        }
        return this
    }

    fun setAmount(amount: Long): RequestBuilder {
        request.putString(SAParam.ID.SAF_TRX_AMOUNT, amount.toString())
        // Every amount is written as its decimal Long value and tagged with ISO 4217 code 643, the
        // Russian ruble.
        request.putString(SAParam.ID.SAF_TRX_CURRENCY_CODE, RUBLE)
        return this
    }

    fun build(): SAParam {
        return request
    }

    companion object {
        private val RUBLE = "643"

        fun forOperation(operation: Operation): RequestBuilder {
            return RequestBuilder(operation)
        }
    }
}
