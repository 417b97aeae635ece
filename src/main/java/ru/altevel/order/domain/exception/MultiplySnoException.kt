/*
 * Exception with no message or fields; its type alone signals the condition.
 */
package ru.altevel.order.domain.exception

class MultiplySnoException : Exception()
