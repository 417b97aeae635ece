package ru.altevel.auth.domain.exception

/**
 * Has been encountered if the validation is wrong
 *
 * @property reason what failed validation
 */
class ValidationException(val reason: Validation) : Exception()
