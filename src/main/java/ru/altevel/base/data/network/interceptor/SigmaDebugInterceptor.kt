/*
 * Keeps a bounded, newest-last log of HTTP results and MQTT messages in one shared list. HTTP
 * lines arrive through the OkHttp interceptor and MQTT lines through the second intercept
 * overload.
 */
package ru.altevel.base.data.network.interceptor

import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Interceptor
import okhttp3.Response
import org.eclipse.paho.client.mqttv3.MqttMessage
import ru.altevel.base.utils.extensions.timber

/**
 * Debug builds only: keeps the latest HTTP exchanges and MQTT messages the app sent, so they can
 * be looked at while debugging, and logs each of them.
 */
object SigmaDebugInterceptor : Interceptor {

    private const val MAX_RECORDS = 100

    /**
     * Copy-on-write, so getRecords can copy the list while other threads add lines.
     */
    private val records = CopyOnWriteArrayList<String>()

    /**
     * Newest last.
     */
    fun getRecords(): List<String> = records.toList()

    fun clear() {
        records.clear()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        record("HTTP ${request.method} ${request.url} -> ${response.code}")
        return response
    }

    fun intercept(topic: String, message: MqttMessage) {
        record("MQTT $topic ${String(message.payload)}")
    }

    private fun record(line: String) {
        timber().d(line)
        records.add(line)
        while (records.size > MAX_RECORDS) {
            records.removeAt(0)
        }
    }
}
