/*
 * Exception with no message or cause, distinguished only by its type.
 */
package ru.altevel.base.domain.exception

class CCSEntityNameNotFoundException : Exception()
