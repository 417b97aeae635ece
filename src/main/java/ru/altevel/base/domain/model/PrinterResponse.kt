/*
 * Describes a printer operation result; the two factories build either a success or an error with
 * a code, a message and repeat and cancel flags.
 */
package ru.altevel.base.domain.model

import java.io.Serializable

class PrinterResponse : Serializable {
    var errorCode: Int = 0
    var isError: Boolean = false
    var errorMessage: String = ""
    var isRepeatable: Boolean = false
    var isCancellable: Boolean = false

    companion object {

        /**
         * Sets the same values a fresh instance already has, so isRepeatable and isCancellable
         * stay false.
         */
        fun success(): PrinterResponse {
            val response = PrinterResponse()
            response.isError = false
            response.errorCode = 0
            response.errorMessage = ""
            return response
        }

        fun error(errorCode: Int,
                  errorMessage: String,
                  isRepeatable: Boolean,
                  isCancellable: Boolean = false): PrinterResponse {
            // with returns its last expression, so the configured instance itself is returned.
            return with(PrinterResponse()) {
                isError = true
                this.errorCode = errorCode
                this.errorMessage = errorMessage
                this.isRepeatable = isRepeatable
                this.isCancellable = isCancellable
                this
            }
        }
    }
}
