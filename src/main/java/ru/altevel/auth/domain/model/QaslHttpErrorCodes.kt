/*
 * Maps named server error codes to numbers, and toString prints just the number, e.g. "1006".
 */
package ru.altevel.auth.domain.model

enum class QaslHttpErrorCodes(val errorCode: Int) {
    WRONG_BUSINESS_TYPE(1006),
    CANNOT_UPGRADE_TARIFF(1007),
    ;

    override fun toString(): String{
        return errorCode.toString()
    }
}
