/*
 * An exception with no message or cause; catch sites match on its class.
 */
package ru.altevel.kirgizia.data.exception

class EmptyStTable : Exception()
