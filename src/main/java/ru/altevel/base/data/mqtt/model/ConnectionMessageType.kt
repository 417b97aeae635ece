package ru.altevel.base.data.mqtt.model

/**
 * ConnectionMessageType - type of connection message for the Cloud Service
 *
 * CONNECTED - first connection for device
 * RECONNECTED - repeated connection of the device
 */
enum class ConnectionMessageType {
    /**
     * Declaration order fixes the ordinals, so reordering changes any ordinal-based use.
     */
    CONNECTED,
    RECONNECTED,
    SCHEDULED,

}
