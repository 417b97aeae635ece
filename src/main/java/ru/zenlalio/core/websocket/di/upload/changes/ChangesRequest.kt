/*
 * Describes the MQTT subscription for change notifications of the current account's company and
 * tags it as the changes topic type.
 */
package ru.zenlalio.core.websocket.di.upload.changes

import javax.inject.Inject

import ru.altevel.base.data.mqtt.model.BaseRequest
import ru.altevel.base.data.mqtt.model.MqttTopic
import ru.altevel.base.data.mqtt.model.TopicType
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper

class ChangesRequest @Inject constructor(private val accountInfoPref: AccountInfoPreferencesHelper):
        BaseRequest() {

    override val mqttTopics: List<MqttTopic> get() {
        // The getter rebuilds the topic on each read, so it uses whatever companyId the
        // preferences hold at that moment; the MQTT `+` wildcard matches any single segment,
        // giving for example companies/<any>/<companyId>/changes.
        return listOf(
                MqttTopic("companies/+/${accountInfoPref.companyId}/${mqttTopicKeyword}", 0)
        )
    }

    override val topicType: TopicType get() {
        return TopicType.CHANGES_TOPIC
    }

    override val mqttTopicKeyword: String get() {
        return "changes"
    }
}
