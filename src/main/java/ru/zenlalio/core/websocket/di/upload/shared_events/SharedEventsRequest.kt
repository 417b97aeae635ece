/*
 * Describes the MQTT subscription for shared events: one topic scoped to the stored company and
 * one to the stored sell point, both ending in the sharedEvents keyword and tagged with the
 * shared-events topic type. The getters rebuild their values on every access, so the topics follow
 * the current preference values.
 */
package ru.zenlalio.core.websocket.di.upload.shared_events

import javax.inject.Inject
import ru.altevel.base.data.mqtt.model.BaseRequest
import ru.altevel.base.data.mqtt.model.MqttTopic
import ru.altevel.base.data.mqtt.model.TopicType
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper

class SharedEventsRequest @Inject constructor(
    private val accountInfoPref: AccountInfoPreferencesHelper,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
) : BaseRequest() {

    /**
     * For example, companyId 7 gives companies/+/7/sharedEvents, where + is the MQTT single-level
     * wildcard matching any one segment.
     */
    override val mqttTopics: List<MqttTopic>
        get() = listOf(
            MqttTopic(StringBuilder()
                .append("companies")
                .append("/")
                .append("+")
                .append("/")
                .append(accountInfoPref.companyId)
                .append("/")
                .append(mqttTopicKeyword)
                .toString()),
            MqttTopic(StringBuilder()
                .append("sellPoints")
                .append("/")
                .append("+")
                .append("/")
                .append(sellPointPreferencesHelper.sellPointIdText)
                .append("/")
                .append(mqttTopicKeyword)
                .toString())
        )
    override val topicType: TopicType
        get() = TopicType.SHARED_EVENTS_TOPIC
    override val mqttTopicKeyword: String
        get() = "sharedEvents"
}
