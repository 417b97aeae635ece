/*
 * Describes the device-specific MQTT topic on which APK update messages arrive, and tags it with
 * APK_TOPIC so that it pairs with UpdateApkSubscriber.
 */
package ru.zenlalio.core.websocket.di.upload.apk

import javax.inject.Inject
import ru.altevel.base.data.mqtt.model.BaseRequest
import ru.altevel.base.data.mqtt.model.MqttTopic
import ru.altevel.base.data.mqtt.model.TopicType
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper

class ApkRequest @Inject constructor(
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper
) : BaseRequest() {

    /**
     * Rebuilt on each read from the stored device id, giving a single topic such as
     * devices/specified/<deviceId>/apk.
     */
    override val mqttTopics: List<MqttTopic>
        get() = listOf(MqttTopic(StringBuilder().apply {
            append("devices")
            append("/")
            append("specified")
            append("/")
            append(deviceInfoPrefs.deviceId)
            append("/")
            append(mqttTopicKeyword)
        }.toString()))

    override val topicType: TopicType
        get() = TopicType.APK_TOPIC

    override val mqttTopicKeyword: String
        get() = "apk"
}
