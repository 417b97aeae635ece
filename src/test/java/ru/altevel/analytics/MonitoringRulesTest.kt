/*
 * Drives the monitoring helper directly after a sign-in and reads what reaches the broker's
 * monitoring topic through a separate Paho listener. The test depends on order: the dropped and
 * the throttled events are logged before the single immediate app error. So when that error
 * arrives, exactly one row must have gone out. Nineteen more sync errors then bring the sync row
 * to its threshold of twenty.
 */
package ru.altevel.analytics

import com.google.gson.JsonParser
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.utils.monitoring.SigmaMonitoring

/**
 * The rules of the monitoring events a signed-in cash register reports on the broker: which events
 * are kept, and how often each kind may be sent.
 */
@RunWith(HostTestRunner::class)
class MonitoringRulesTest {

    @Test
    fun `monitoring events are sent by their kind's limits and some are never kept`() {
        // Written from Paho's callback thread and read by the test thread, hence a copy-on-write
        // list.
        val heard = CopyOnWriteArrayList<String>()
        val listener = MqttClient(Host.mqttUrl, "monitoring-rules", MemoryPersistence())
        listener.connect()
        listener.subscribe("devices/monitoring", 1) { _, message -> heard.add(String(message.payload)) }
        try {
            AuthSteps.signIn()
            // Waits until the app's own MQTT client, not the listener, reports it is connected,
            // before any event is logged.
            Host.waitFor("the broker connection") { MiscSteps.provided<MqttDelegate>().isConnected }
            // Flattens every heard message's data array into its text rows, so a row is found
            // whichever message carried it; it is read afresh on each call because heard keeps
            // growing.
            fun sent() = heard.flatMap { JsonParser.parseString(it).asJsonObject["data"].asJsonArray.map { row -> row.asString } }

            // not kept: the driver's everyday codes (paper out...) and unauthorised sync answers
            SigmaMonitoring.logDriverError(44)
            // A 401 answer is dropped even with a null cause, while the 500 below is kept.
            SigmaMonitoring.logSyncDownloadError("orders", 401, null)
            // a sync error is kept, but goes out only once it happened 20 times
            SigmaMonitoring.logSyncDownloadError("orders", 500, IOException("timeout"))
            // an app error goes out at once (with nothing else due)
            SigmaMonitoring.logDriverError(231)
            Host.waitFor("the driver error on the broker") { sent().any { it.contains("action=driver,code=231") } }
            // Exactly one row: the three earlier calls have sent nothing yet; the list itself
            // serves as the failure message.
            assertEquals(sent().toString(), 1, sent().size)

            repeat(19) { SigmaMonitoring.logSyncDownloadError("orders", 500, IOException("timeout")) }
            Host.waitFor("the sync error on the broker") { sent().any { it.startsWith("sync_error{from=orders,action=download,code=500") } }
            val syncError = sent().first { it.startsWith("sync_error") }
            // substringBeforeLast drops the field after the count; the count of 20 is the one sync
            // error logged earlier plus these 19.
            assertEquals("sync_error{from=orders,action=download,code=500,exception=java.io.IOException: timeout},20", syncError.substringBeforeLast(','))
            // Checked last, after both kept rows have arrived, so the dropped events have had
            // every chance to be sent.
            assertFalse(sent().toString(), sent().any { it.contains("code=44") || it.contains("code=401") })
        } finally {
            listener.disconnect()
            listener.close()
        }
    }
}
