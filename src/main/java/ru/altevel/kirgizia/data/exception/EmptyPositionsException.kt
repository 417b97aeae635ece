/*
 * A bare exception with no message or cause, identified only by its class.
 */
package ru.altevel.kirgizia.data.exception

class EmptyPositionsException : Exception()
