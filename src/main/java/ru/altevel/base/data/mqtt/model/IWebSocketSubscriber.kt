package ru.altevel.base.data.mqtt.model

/**
 * updateMessage receives the message as a plain String; each implementation decodes it.
 */
interface IWebSocketSubscriber {

    /**
     * Init subscriber for listening MQTT messages
     */
    fun initSubscriber()

    /**
     * Release subscriber for removing the listening
     */
    fun releaseSubscriber()

    /**
     * Update info handler in UI
     */
    fun updateMessage(jsonMessage: String)
}
