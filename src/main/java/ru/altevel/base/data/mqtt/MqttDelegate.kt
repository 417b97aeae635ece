/*
 * Wraps one Paho Android MQTT client: it opens the connection, keeps a list of topics to subscribe
 * to, forwards incoming payloads as strings to a callback and publishes JSON or raw text to topics
 * built from stored device, sell point and company ids. connect() must run before any publish,
 * because every publish goes through the client it creates; until then those calls do nothing. Two
 * flags, isConnected and mqttNotWorkingOnThisDevice, are set from the Paho callbacks and close().
 * Publishing a monitoring event or a connection status checks isConnected first; publishMessage
 * does not.
 */
package ru.altevel.base.data.mqtt

import android.content.Context

import com.google.gson.GsonBuilder

import javax.inject.Inject

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

import ru.altevel.base.data.mqtt.model.ConnectionMessage
import ru.altevel.base.data.mqtt.model.ConnectionMessageType
import ru.altevel.base.data.mqtt.model.MqttEventType
import ru.altevel.base.data.mqtt.model.MqttTopic
import ru.altevel.base.data.network.interceptor.SigmaDebugInterceptor
import ru.altevel.base.data.network.model.MonitoringEventSendDto
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.timber

import timber.log.Timber

const val MQ_VERSION = "1.0"

// MQTT broker credentials
private const val name = "YOUR_MQTT_USERNAME"
private const val pass = "YOUR_MQTT_PASSWORD"

@PerApp
class MqttDelegate @Inject constructor(
        private val context: Context,
        val sellPointPreferencesHelper: SellPointPreferencesHelper,
        val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
        private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        val buildInfoProvider: IBuildInfoProvider
) {

    /**
     * Created fresh by each connect() call and null before the first one, so the ?. calls
     * elsewhere skip publishing and subscribing until then.
     */
    private var mqttClient: MqttAndroidClient? = null
    /**
     * Set to true when a connection attempt fails or an open connection drops, and back to false
     * on connect, reconnect or close().
     */
    var mqttNotWorkingOnThisDevice = false
        private set
    var isConnected = false
        private set

    /**
     * Shared by every connect() call: automatic reconnect is on, and with a non-clean session the
     * broker may keep this client id's session between connections.
     */
    private val mqttConnectOptions: MqttConnectOptions

    init {
        MqttConnectOptions().apply {
            isAutomaticReconnect = true
            isCleanSession = false
            userName = name
            password = pass.toCharArray()
        }.also {
            mqttConnectOptions = it
        }
    }

    /**
     * Filled through subscribeToTopic() and emptied at the start of connect(), so topics must be
     * added again after each connect() call.
     */
    private val topics = mutableListOf<MqttTopic>()

    /**
     * Sends one subscribe request per stored topic with that topic's QoS. Results are only logged,
     * so a failed subscription is neither retried nor reported to callers.
     */
    private fun subscribe() {
        topics.forEach {
            mqttClient?.subscribe(it.address, it.qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    logEvent("Subscribed to $it")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable?) {
                    logEvent("Failed to subscribe to $it")
                }
            })
        }
    }

    /**
     * Connecting is asynchronous: this method returns right away, and subscribe() runs later in
     * the connect listener. Topics added with subscribeToTopic() right after this call are still
     * included, as long as they are added before that listener runs.
     */
    fun connect(serverUri: String, clientId: String, onMessageAction: (topic: String, message: String) -> Unit) {
        logEvent("Init connection")
        logEvent("Will connect to: $serverUri, clientId = $clientId")

        topics.clear()

        mqttClient = MqttAndroidClient(context, serverUri, clientId)
        mqttClient!!.setCallback(object : MqttCallbackExtended {
            // Runs on the first connect and after each automatic reconnect. isConnected has to be
            // set before publishConnectionMessage, because that method returns early while it is
            // false.
            override fun connectComplete(reconnect: Boolean, serverURI: String) {
                isConnected = true
                mqttNotWorkingOnThisDevice = false

                if (reconnect) {
                    logEvent("Reconnected to: $serverURI")
                    // On reconnect the subscriptions are sent again, since the connect listener
                    // below runs only for the first connect.
                    subscribe()
                    publishConnectionMessage(ConnectionMessageType.RECONNECTED)
                } else {
                    logEvent("Connected to: $serverURI")
                    publishConnectionMessage(ConnectionMessageType.CONNECTED)
                }
            }

            override fun connectionLost(cause: Throwable?) {
                logEvent("The connection was lost")
                cause?.let { timber().e(it) }
                isConnected = false
                mqttNotWorkingOnThisDevice = true
            }

            @Throws(Exception::class)
            override fun messageArrived(topic: String, message: MqttMessage) {
                // String(payload) decodes with the platform default charset, and the same string
                // is logged and then handed to the caller.
                logEvent("Incoming: $topic (messageId = ${message.id}, isDuplicate = ${message.isDuplicate})", String(message.payload))
                onMessageAction(topic, String(message.payload))
            }

            override fun deliveryComplete(token: IMqttDeliveryToken) {

            }
        })

        mqttClient?.connect(mqttConnectOptions, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken) {
                // With buffering off, messages published while the client is disconnected are not
                // kept to be sent after reconnecting; isDeleteOldestMessages only applies when
                // buffering is on.
                DisconnectedBufferOptions().apply {
                    isBufferEnabled = false
                    isDeleteOldestMessages = true
                }.also {
                    mqttClient?.setBufferOpts(it)
                }

                subscribe()

                mqttNotWorkingOnThisDevice = false
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                logEvent("Failed to connect: $exception")
                exception?.let { timber().e(it) }
                exception?.cause?.let { timber().e(it) }
                isConnected = false
                mqttNotWorkingOnThisDevice = true

                // Only MqttException carries a reason code, so other failure types are logged but
                // not sent to analytics.
                if (exception is MqttException) {
                    SigmaAnalytics.onMQTTConnectionFailure(exception.reasonCode)
                }
            }
        })
    }

    fun close() {
        logEvent("Close connection")
        try {
            // Both flags are cleared before disconnect() so the state reads as closed even if
            // disconnect() throws.
            mqttNotWorkingOnThisDevice = false
            isConnected = false
            mqttClient?.disconnect()
        } catch (e: Exception) {
            e.apply { Timber.e(this) }
        }
    }

    /**
     * Only stores the topic; it is subscribed the next time subscribe() runs, either in the
     * connect listener or after a reconnect.
     */
    fun subscribeToTopic(subscriptionTopic: MqttTopic) {
        topics.add(subscriptionTopic)
    }

    /**
     * Calls exactly one of the two callbacks: right away when not connected or when building or
     * publishing throws, and otherwise from the publish listener.
     */
    fun publishMonitoringEventMessage(event: MonitoringEventSendDto, onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (!isConnected) {
            onFailure()
            return
        }
        try {
            val text = GsonBuilder()
                    .create()
                    .toJson(event)

            timber().d("[MQTT] devices/monitoring  " + text)

            val message = MqttMessage()
            message.payload = text.toByteArray()
            mqttClient?.publish("devices/monitoring", message, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    timber().d("publishMonitoringEventMessage success")
                    onSuccess()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    // Detaches this listener from the token before reporting the failure.
                    asyncActionToken?.actionCallback = null
                    timber().d("publishMonitoringEventMessage fail")
                    onFailure()
                }
            })
        } catch (e: Exception) {
            e.apply { Timber.e(this) }
            onFailure()
        }

    }

    /**
     * Returns without sending anything when not connected. Otherwise it publishes a JSON status to
     * "devices/specified/<deviceId>/status" with no delivery listener, and exceptions are only
     * logged.
     */
    fun publishConnectionMessage(messageType: ConnectionMessageType) {
        if (!isConnected) {
            return
        }
        try {
            val deviceId = deviceInfoPreferencesHelper.getDeviceId()
            val topic = "devices/specified/" + deviceId + "/status"
            val connectionMessage = ConnectionMessage(
                    accountInfoPreferencesHelper.getCompanyId(),
                    deviceId,
                    buildInfoProvider.versionName,
                    buildInfoProvider.realBusinessType,
                    buildInfoProvider.deviceModel,
                    messageType,
                    buildInfoProvider.countryCode
            )

            val messageText = GsonBuilder()
                    .create()
                    .toJson(connectionMessage)

            val message = MqttMessage()
            message.payload = messageText.toByteArray()
            mqttClient?.publish(topic, message)
        } catch (e: Exception) {
            e.apply { Timber.e(this) }
        }
    }

    /**
     * There is no isConnected check here, so an MqttException from publish() reaches the caller
     * instead of onFailure. If connect() was never called, neither callback runs.
     */
    @Throws(MqttException::class)
    fun publishMessage(message: String, shard: String, eventType: MqttEventType, onSuccess: () -> Unit, onFailure: (failure: Throwable?) -> Unit) {
        val spId = sellPointPreferencesHelper.getSellPointId().toString()
        val companyId = accountInfoPreferencesHelper.getCompanyId()

        // Example: SHARED_SELL_POINT with shard "s1" and sell point id 42 gives
        // "sellPoints/s1/42/sharedEvents". The two company types use the company id instead.
        val topic: String = when (eventType) {
            MqttEventType.SHARED_SELL_POINT -> "sellPoints/$shard/$spId/sharedEvents"
            MqttEventType.SHARED_COMPANY -> "companies/$shard/$companyId/sharedEvents"
            MqttEventType.CLOUD_COMPANY -> "companies/$shard/$companyId/cloudEvents"
        }
        logEvent("Publish: $topic", message, true)

        val mqttMessage = MqttMessage()
        mqttMessage.payload = message.toByteArray()

        // Passes the topic and message to the debug interceptor before they are published.
        SigmaDebugInterceptor.intercept(topic, mqttMessage)

        mqttClient?.publish(topic, mqttMessage, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                logEvent("onSuccess send: $topic", message, true)
                onSuccess()
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                asyncActionToken?.actionCallback = null
                logEvent("onFailure send: $topic : ${exception?.message}", message)
                onFailure(exception)
            }
        })
    }

    /**
     * Writes one info log line prefixed with "[MQTT]". The body is cut to 500 characters in a
     * non-debug build unless longMessage is true, and to 5000 otherwise. For example, a
     * 1200-character body in a release build without longMessage is logged as its first 500
     * characters. Debug builds add an extra blank line after the entry.
     */
    private fun logEvent(mainText: String, body: String? = null, longMessage: Boolean = false) {
        buildString {
            append("[MQTT] $mainText")
            appendLine()

            body?.also { b ->
                append(b.take(if (!buildInfoProvider.isDebugConfig && !longMessage) 500 else 5000))
                appendLine()
            }

            if (buildInfoProvider.isDebugConfig) {
                appendLine()
            }
        }
                .also { timber().i(it) }
    }
}
