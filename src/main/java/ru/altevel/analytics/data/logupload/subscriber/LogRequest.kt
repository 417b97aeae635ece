/*
 * Describes the MQTT subscription for log requests addressed to this device. The topic is rebuilt
 * from the stored device id on every read, so id 42 gives devices/specified/42/log.
 */
package ru.altevel.analytics.data.logupload.subscriber

import javax.inject.Inject

import ru.altevel.base.data.mqtt.model.BaseRequest
import ru.altevel.base.data.mqtt.model.MqttTopic
import ru.altevel.base.data.mqtt.model.TopicType
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper

class LogRequest @Inject constructor(
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper
) : BaseRequest() {

    override val mqttTopics
        get() = listOf(
            MqttTopic(
                "devices/specified/" + deviceInfoPrefs.getDeviceId() + "/" + mqttTopicKeyword
            )
        )

    override val topicType = TopicType.LOGS_TOPIC

    override val mqttTopicKeyword = "log"
}
