/*
 * Writes the fields of a terminal response to the log, one line per parameter ID that
 * OperationContractDictionary lists for the operation, in that list's order. Reading a field
 * always yields a string; failed reads are logged and replaced with an empty string.
 */
package ru.zenlalio.terminal.domain.dual_connector

import ru.inpas.connector.lib.SAParam
import ru.altevel.base.utils.StringUtil
import ru.altevel.base.utils.extensions.timber

class DualConnectorUtils {

    companion object {
        fun responseToLog(response: SAParam?, operation: Operation) {
            val resultParamsForOperation = OperationContractDictionary.getResultParamsForOperation(operation)
            // Nothing is logged for a null response or for an operation with no list in the
            // dictionary (CANCEL_ON_ACCIDENT, UNKNOWN).
            if (resultParamsForOperation != null && response != null) {
                for (id in resultParamsForOperation) {
                    val tree = timber()
                    val message = buildString {
                        try {
                            append("==> ")
                            append(StringUtil.padStart(id.toString() + "(" + id.value + ")", 26, ' '))
                            append(" : ")
                            append(getNotNullStringFromResponse(response, id))
                        } catch (e: OutOfMemoryError) {
                            timber().e("OutOfMemoryError with $id")
                        }
                    }
                    tree.i(message)
                }
            }
        }

        /**
         * Returns an empty string when the response is null, when getString throws (the exception
         * is logged), or when getString returns null.
         */
        fun getNotNullStringFromResponse(response: SAParam?, id: SAParam.ID): String {
            var result = ""
            var resultString: String? = null
            if (response != null) {
                try {
                    resultString = response.getString(id)
                } catch (e: Exception) {
                    timber().e(e)
                    return result
                }

            }
            if (resultString != null) result = resultString
            return result
        }
    }
}
