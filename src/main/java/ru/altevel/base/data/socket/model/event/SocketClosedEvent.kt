/*
 * Carries a socket close code and reason as an event tagged CLOSED.
 */
package ru.altevel.base.data.socket.model.event

data class SocketClosedEvent(val code: Int, val reason: String) : SocketEvent(SocketEventType.CLOSED)
