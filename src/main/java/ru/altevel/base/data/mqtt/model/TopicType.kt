/*
 * Enum of topic kinds that a BaseRequest reports through its topicType property.
 */
package ru.altevel.base.data.mqtt.model

enum class TopicType {
    APK_TOPIC,
    CHANGES_TOPIC,
    LOGS_TOPIC,
    SHARED_EVENTS_TOPIC,
    RESYNC_TOPIC,
    UNKNOWN_TOPIC
}
