package ru.altevel.auth.domain.exception

/**
 * Has been encountered if another cash register is online
 *
 * @property messageError error message
 */
class AnotherCashRegisterIsOnlineException(
        val messageError: String
) : RuntimeException()
