package ru.altevel.base.data.socket.model.event

/**
 * Enum representing the different types of socket events.
 */
enum class SocketEventType {
    /**
     * Each event subclass passes one fixed value here, so callers can switch on type.
     */
    OPEN,
    CLOSING,
    CLOSED,
    FAILURE,
    MESSAGE
}
