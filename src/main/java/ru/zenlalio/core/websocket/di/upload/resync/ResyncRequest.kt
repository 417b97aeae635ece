/*
 * Describes the MQTT subscription for resync commands sent to this specific device and tags it as
 * the resync topic type.
 */
package ru.zenlalio.core.websocket.di.upload.resync

import javax.inject.Inject

import ru.altevel.base.data.mqtt.model.BaseRequest
import ru.altevel.base.data.mqtt.model.MqttTopic
import ru.altevel.base.data.mqtt.model.TopicType
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper

class ResyncRequest @Inject constructor(private val deviceInfoPrefs: DeviceInfoPreferencesHelper) :
        BaseRequest() {

    override val mqttTopics: List<MqttTopic> get() {
        return listOf(
                MqttTopic(
                        "devices/specified/${deviceInfoPrefs.deviceId}/${mqttTopicKeyword}"
                )
        )
    }

    override val topicType: TopicType get() {
        return TopicType.RESYNC_TOPIC
    }

    override val mqttTopicKeyword: String get() {
        return "resync"
    }
}
