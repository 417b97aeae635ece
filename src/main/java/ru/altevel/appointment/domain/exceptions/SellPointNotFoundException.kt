/*
 * Declares an exception that carries no message or cause, so callers can tell it apart only by its
 * type.
 */
package ru.altevel.appointment.domain.exceptions

class SellPointNotFoundException : Exception()
