/*
 * Carries a socket close code and reason as an event tagged CLOSING.
 */
package ru.altevel.base.data.socket.model.event

data class SocketClosingEvent(val code: Int, val reason: String) : SocketEvent(SocketEventType.CLOSING)
