/*
 * Enumerates the connector operation types with their numeric codes and descriptions, and maps a
 * code string back to its constant.
 */
package ru.zenlalio.terminal.domain.dual_connector

import ru.altevel.base.utils.extensions.timber

enum class Operation private constructor(private val codeValue: Int, val description: String) {
    PAYMENT(1, "Оплата товаров и услуг"),
    CANCEL_TODAY_OPERATION(4, "Отмена операции, выполненной в текущем операционном дне"),
    CHECK_CONNECTION(26, "Проверка соединения"),
    REFUND(29, "Возврат"),
    CANCEL_ON_ACCIDENT(53, "Аварийная отмена"),
    RECONCILIATION_OF_RESULTS(59, "Сверка итогов"),
    USER_COMMAND(63, "Выполнение пользовательской команды"),

    UNKNOWN(-1, "");

    /**
     * Decimal form of the numeric code, e.g. "29" for REFUND, which RequestBuilder sends as the
     * operation ID.
     */
    val code: String
        get() = codeValue.toString()

    override fun toString(): String {
        return "Operation{" +
                "code=" + codeValue +
                ", description='" + description + '\''.toString() +
                '}'.toString()
    }

    companion object {

        /**
         * Parses the string as an integer and matches it against the known codes. "59" gives
         * RECONCILIATION_OF_RESULTS, while "-1", "7" or a non-number all give UNKNOWN; for a
         * non-number, the parse exception is logged first.
         */
        operator fun get(codeString: String): Operation {
            try {
                val code = Integer.parseInt(codeString)
                if (code == 1) return PAYMENT
                if (code == 4) return CANCEL_TODAY_OPERATION
                if (code == 26) return CHECK_CONNECTION
                if (code == 29) return REFUND
                if (code == 53) return CANCEL_ON_ACCIDENT
                if (code == 59) return RECONCILIATION_OF_RESULTS
                if (code == 63) return USER_COMMAND
            } catch (e: Exception) {
                timber().e(e)
            }

            return UNKNOWN
        }
    }
}
