package ru.altevel.base.data.socket.model.event

/**
 * Base class representing a socket event.
 *
 * A socket event represents a single event on a socket connection.
 * It is a base class for other specific socket events.
 *
 * @property type The type of the event.
 */
open class SocketEvent(val type: SocketEventType)
