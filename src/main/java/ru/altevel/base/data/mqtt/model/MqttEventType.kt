package ru.altevel.base.data.mqtt.model

/**
 * Enum class is representing specific topic name requests
 */
enum class MqttEventType {

    /**
     * SHARED_SELL_POINT - shared API mails to specific sell point
     */
    SHARED_SELL_POINT,

    /**
     * SHARED_COMPANY - shared API mails for all company
     */
    SHARED_COMPANY,

    /**
     * CLOUD_COMPANY - API mails for specific cloud instance of company
     */
    CLOUD_COMPANY
}
