/*
 * An exception type with no message or cause, signalling unsupported scales.
 */
package ru.altevel.scales.domain.exception

class ScalesAreNotSupportedException : Exception()
