package ru.altevel.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import devicestub.FiscalPrinterStandIn
import java.util.concurrent.CopyOnWriteArrayList
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager

/**
 * The device's telemetry from the program's start: what the cash register reports to the cloud
 * stand-in (device and fiscal drive info) and to the broker (monitoring events), with the
 * analytics libraries started as the app starts them.
 */
@RunWith(HostTestRunner::class)
class AnalyticsJobsTest {

    /**
     * The retail seed company, which AuthSteps.signIn() uses by default; the cabinet lookups and
     * the event's companyId are checked against it.
     */
    private val companyId = AuthSteps.Company.RETAIL.companyId
    /**
     * The key under which both cabinet documents list this cash register, and the id the
     * monitoring event must carry; it is compared as an opaque string.
     */
    private val deviceId = "01020000-0000-4000-8000-000000000001"

    @Test
    fun `device telemetry and analytics`() {
        // the monitoring topic as the cloud's side of the broker would hear it
        val heard = CopyOnWriteArrayList<String>()
        // Memory persistence keeps the listener from writing session files, and its own client id
        // keeps it apart from the app's connection to the same broker.
        val listener = MqttClient(Host.mqttUrl, "monitoring-listener", MemoryPersistence())
        listener.connect()
        // Subscribed before the sign-in so events sent during the start are caught; the callback
        // runs on Paho's thread, hence the copy-on-write list that the test thread reads.
        listener.subscribe("devices/monitoring", 1) { _, message -> heard.add(String(message.payload)) }
        try {
            val shiftScreen = AuthSteps.signIn()

            // what the app reports about itself after the login: its schedules started with the
            // app, before the login, and try again on their 10-minute timer; that retry runs now
            val kassaInfo = MiscSteps.provided<KassaInfoManager>()
            // Stopping and then running again makes the upload happen now instead of at the next
            // timer tick; the wait below then polls the cloud until both documents list this
            // device.
            kassaInfo.stopSchedulers()
            kassaInfo.runSchedulers()
            Host.waitFor("the device info in the cloud") {
                Host.cloud.cabinet(companyId, "deviceInfo").contains(deviceId) &&
                    Host.cloud.cabinet(companyId, "fiscalStorage").contains(deviceId)
            }
            // The wait above only proves the id occurs in the text; here the document is parsed
            // and the device's own entry is taken as an object.
            val device = JsonParser.parseString(Host.cloud.cabinet(companyId, "deviceInfo")).asJsonObject[deviceId].asJsonObject
            // The device-info version carries a prefix that the monitoring event's version,
            // checked further down, does not.
            assertEquals("app.3.6.1.0", device["poVersion"].asString)
            // the fiscal printer stand-in's register and drive
            assertEquals("00106712345678", device["fnFactoryNumber"].asString)
            val storage = JsonParser.parseString(Host.cloud.cabinet(companyId, "fiscalStorage")).asJsonObject[deviceId].asJsonObject
            assertEquals("9999078900012345", storage["fnSerialNumber"].asString)
            assertEquals("7701234567", storage["inn"].asString)

            // a driver error is reported to the broker's monitoring topic
            Host.waitFor("the open-shift screen") { Host.screen(shiftScreen).contains("Открыть смену") }
            FiscalPrinterStandIn.current().failNext("openShift", 231, "Некорректный ответ ФН")
            Host.click(shiftScreen, "Открыть смену")
            // A monitoring message is a JSON object whose data array holds text rows of the form
            // name{labels},count,...; this matches the payment driver error row with code 231 and
            // a count of 1.
            fun driverError(message: String) = JsonParser.parseString(message).asJsonObject["data"].asJsonArray
                .any { it.asString.startsWith("app_error{from=payment,action=driver,code=231},1,") }
            // Other messages may also have been heard; first() with the same predicate then picks
            // the matching one.
            Host.waitFor("the monitoring event on the broker") { heard.any(::driverError) }
            val event = JsonParser.parseString(heard.first(::driverError)).asJsonObject
            assertEquals(companyId, event["companyId"].asString)
            assertEquals(deviceId, event["deviceId"].asString)
            assertEquals("3.6.1.0", event["version"].asString)

            // Crashlytics was started by the app (collection on); its uploads fail offline unseen
            assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        } finally {
            // Runs even when an assertion fails, so the listener's broker connection never
            // outlives the test.
            listener.disconnect()
            listener.close()
        }
    }
}
