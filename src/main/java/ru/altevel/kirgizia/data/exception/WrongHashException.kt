/*
 * An exception whose constructor requires a message, which it passes straight to Exception.
 */
package ru.altevel.kirgizia.data.exception

class WrongHashException(
    message: String
) : Exception(message)
