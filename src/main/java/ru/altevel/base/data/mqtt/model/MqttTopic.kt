/*
 * Pairs a topic address with its QoS level, which defaults to 1.
 */
package ru.altevel.base.data.mqtt.model

data class MqttTopic(
        val address: String,
        val qos: Int = 1
)
