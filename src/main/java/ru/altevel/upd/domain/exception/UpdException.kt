/*
 * Exception that carries only an Int messageRes and sets no message text of its own.
 */
package ru.altevel.upd.domain.exception

class UpdException(val messageRes : Int) : Exception()
