package ru.altevel.auth.domain.exception

/**
 * Has been encountered if the business type is wrong
 */
class WrongBusinessType : Throwable()
