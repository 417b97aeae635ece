/*
 * Exception with no message or cause, so only its type carries meaning.
 */
package ru.altevel.fiscal.domain.exception

class FFd12DMWasNotCheckedException : Exception()
