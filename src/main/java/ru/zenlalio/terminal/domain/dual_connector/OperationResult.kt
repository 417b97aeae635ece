/*
 * Enumerates the outcome codes a connector operation can report and turns a code string back into
 * a constant.
 */
package ru.zenlalio.terminal.domain.dual_connector

import ru.altevel.base.utils.extensions.timber

enum class OperationResult private constructor(private val codeValue: Int, val description: String) {
    /**
     * Fallback for input that fails to parse or parses to no listed code; its own code -1 is never
     * matched by get.
     */
    UNKNOWN(-1, ""),

    UNDEFINED(0, "Не удалось совершить операцию"),
    APPROVED(1, "Операция выполнена успешно"),
    DENIED(16, "Получен отказ на совершение операции"),
    NO_CONNECTION(34, "Нет соединения"),
    INTERRUPTED(53, "Операция прервана");

    val code: String
        get() = codeValue.toString()

    override fun toString(): String {
        return "OperationResult{" +
                "code=" + codeValue +
                ", description='" + description + '\''.toString() +
                '}'.toString()
    }

    companion object {

        /**
         * Parses the string as an integer: "16" gives DENIED and "0" gives UNDEFINED, while "abc"
         * logs the parse exception and gives UNKNOWN.
         */
        operator fun get(codeString: String): OperationResult {
            try {
                val code = Integer.parseInt(codeString)
                if (code == 0) return UNDEFINED
                if (code == 1) return APPROVED
                if (code == 16) return DENIED
                if (code == 34) return NO_CONNECTION
                if (code == 53) return INTERRUPTED
            } catch (e: Exception) {
                timber().e(e)
            }

            return UNKNOWN
        }
    }
}
