/*
 * Links the app-wide MQTT delegate to the request and subscriber sets: it connects once per
 * init/release cycle, registers every request's topics and sends each incoming message to the
 * subscriber whose request keyword appears in the topic. initConnection() must come before
 * releaseConnection() can matter, and both flip a single initialized flag.
 */
package ru.altevel.base.data.mqtt

import javax.inject.Inject

import ru.altevel.base.data.mqtt.model.BaseRequest
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber
import ru.altevel.base.data.mqtt.model.TopicType
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber

@PerApp
class MqttDispatcher @Inject constructor(
        private val networkRepo: INetConfigRepository,
        private val delegate: MqttDelegate,
        private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
        private val subscribers: Map<TopicType, @JvmSuppressWildcards IWebSocketSubscriber>,
        private val requests: Set<@JvmSuppressWildcards BaseRequest>
) {

    private var isInitialized = false

    fun initConnection() {
        if (isInitialized) {
            return
        }

        val deviceId = deviceInfoPrefs.getDeviceId()
        // Returns without setting isInitialized, so a later call tries again once a device id is
        // stored.
        if (deviceId.isEmpty()) {
            timber().d("[MQTT] device id is empty, will connect later")
            return
        }
        timber().i("[MQTT] initialize")

        isInitialized = true

        // Subscribers are set up before connecting so they can already take messages.
        subscribers.forEach { it.value.initSubscriber() }
        // Topics are registered after connect() because connect() clears the delegate's topic
        // list.
        delegate.connect(networkRepo.getMqttUrl(), deviceInfoPrefs.getDeviceId()) { topic, message -> onMessage(topic, message) }

        requests.forEach { r ->
            r.mqttTopics?.forEach {
                delegate.subscribeToTopic(it)
            }
        }
    }

    fun releaseConnection() {
        delegate.close()
        subscribers.forEach { it.value.releaseSubscriber() }
        // Resetting the flag allows initConnection() to reconnect and register all topics again.
        isInitialized = false
        timber().i("[MQTT] release connection")
    }

    private fun onMessage(topic: String, message: String) {
        // Uses the first request, in set iteration order, whose keyword is a substring of the
        // topic. first() throws NoSuchElementException when no keyword matches, and a type with no
        // subscriber is skipped.
        val topicIdentifier = requests.first { topic.contains(it.mqttTopicKeyword) }.topicType
        val iWebSocketSubscriber = subscribers[topicIdentifier]
        iWebSocketSubscriber?.updateMessage(message)
    }
}
