package ru.zenlalio.core

import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.db.DatabaseHelper
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.zenlalio.terminal.data.data_sources.PayMeTerminalPreferencesHelper

@RunWith(HostTestRunner::class)
class CloudSyncTest {

    /**
     * This is a getter, so it reads the application the runner made for the current test. The cast
     * requires that application to be a CashRegisterApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CashRegisterApplication<*>

    /**
     * The same id goes into the cloud request paths, the MQTT topic and the event body, so all
     * three address one company.
     */
    private val company = AuthSteps.Company.RETAIL.companyId

    /** A client's first name in the app's own database (null when it has none). */
    private fun clientName(id: String): String? =
        DatabaseHelper.getInstance(app).readableDatabase
            .rawQuery("SELECT firstName FROM t_cash_box_client WHERE UUID = ?", arrayOf(id))
            .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun `cloud sync - the first download in order, another register's change over MQTT, back-office changes through the sync`() {
        AuthSteps.signIn(AuthSteps.Company.RETAIL)
        // There is no wait here, so the seeded client must already be stored when signIn returns.
        assertEquals("Анна", clientName(ANNA))
        // the first download pulled parents before the entities that refer to them, and no payments
        val pulled = Host.cloud.requests()
            .filter { it.startsWith("GET /ccs/companies/$company/") && !it.endsWith("/changes") }
            .map { it.substringAfterLast('/') }
            .distinct()
        // The check fails if either collection was never fetched, because indexOf gives -1. With
        // pulled = [users, employees], 0 lies in 0 until 1 and the check passes.
        fun before(parent: String, child: String) =
            assertTrue("$parent before $child in $pulled", pulled.indexOf(parent) in 0 until pulled.indexOf(child))
        before("users", "employees")
        before("menus", "menuCategories")
        before("menuCategories", "menuProducts")
        before("menuProducts", "productVariations")
        before("productVariations", "menuItems")
        before("loyaltyCardCategories", "loyaltyCards")
        before("cashBoxClients", "loyaltyCards")
        before("loyaltyCards", "loyaltyCardDiscountValues")
        assertTrue(pulled.none { it == "paymentOperations" })
        // The event is published only after this wait, so the app is on the broker before it is
        // sent.
        Host.waitFor("the app on the broker") { CoreSteps.mqttConnected() }

        // "Касса 2" of the same company adds a client: its shared event reaches this register
        CoreSteps.publish("companies/local/$company/sharedEvents", """
            {"version":"1.0","operation":"CreateClients","companyId":"$company","deviceId":"$REGISTER_2","requestBody":{"cashBoxClients":[
             {"id":"$BORIS","isDeleted":false,"firstName":"Борис","lastName":"Петров","phones":"+79160000002",
              "gender":"male","birthDay":0,"bonusBalance":0}]}}""".trimIndent())
        // The event's deviceId is another register's, and its client still lands in this
        // register's table.
        Host.waitFor("the client from the other register") { clientName(BORIS) == "Борис" }
        Host.waitFor("the cloud heard it too") { Host.cloud.stored(company, "cashBoxClients").any { it.contains("Борис") } }

        // the back office renames Анна and gives the sell point a PayMe account; the app's sync
        // (its next run, done now) brings the changes
        val token = app.accountInfoPrefs.tokenAccount
        fun backOffice(collection: String, body: String) {
            val put = URL("${Host.cloud.baseUrl()}ccs/companies/$company/$collection").openConnection() as HttpURLConnection
            put.requestMethod = "PUT"
            put.doOutput = true
            put.setRequestProperty("Authorization", token)
            put.setRequestProperty("Content-Type", "application/json")
            put.outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, put.responseCode)
        }
        backOffice("cashBoxClients", """{"cashBoxClients":[{"id":"$ANNA","isDeleted":false,"firstName":"Анна-Мария","lastName":"Кузнецова",
            "phones":"+79161234567","gender":"female","birthDay":0,"bonusBalance":150,"email":"anna@example.test"}]}""")
        backOffice("sellPoints", """{"sellPoints":[{"id":"$SELL_POINT","isDeleted":false,"menu":{"id":"$MENU"},"name":"Магазин на Ленина",
            "inn":"7701234567","address":"г. Москва, ул. Ленина, д. 1","loyalEntityName":"ООО «Ромашка»","useTables":false,"useTaps":false,
            "payMeLogin":"payme-shop","payMePassword":"payme-secret","timeZone":"Europe/Moscow","printOrderNumbers":false}]}""")
        // Both PUTs are made before this run, so the one run has to bring the client and the sell
        // point.
        AuthSteps.runTokenPoll()
        Host.waitFor("the back office's change") { clientName(ANNA) == "Анна-Мария" }
        val payMe = MiscSteps.provided<PayMeTerminalPreferencesHelper>()
        // The sell point's terminal login and password end up in the terminal preferences. The
        // password is read only after the login shows, so that one sync has been applied.
        Host.waitFor("the sell point's PayMe account") { payMe.getPayMeLogin() == "payme-shop" }
        assertEquals("payme-secret", payMe.getPayMePassword())
    }

    /**
     * These are fixed ids shared by the seed and the JSON bodies above. ANNA must match a seeded
     * client, and BORIS must be absent until the event arrives.
     */
    private companion object {
        const val ANNA = "01220000-0000-4000-8000-000000000001"
        const val BORIS = "01220000-0000-4000-8000-0000000000b2"
        const val REGISTER_2 = "01020000-0000-4000-8000-000000000002"
        const val SELL_POINT = "01010000-0000-4000-8000-000000000001"
        const val MENU = "01050000-0000-4000-8000-000000000001"
    }
}
