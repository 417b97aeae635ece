package ru.altevel.base

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.sun.net.httpserver.HttpServer
import io.reactivex.Single
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import ru.altevel.app.host.HostTestRunner
import ru.altevel.base.data.network.RetrofitFactory
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase
import ru.altevel.base.presentation.ui.utils.DateTimeUtil
import ru.altevel.base.presentation.ui.utils.DayType
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.utils.QaslDateTimeUtil
import ru.altevel.base.utils.formatPhone
import ru.altevel.base.utils.isPhoneValid
import ru.zenlalio.core.CashRegisterApplication

@RunWith(HostTestRunner::class)
class BaseRulesTest {

    @Test
    fun `money - parsing, arithmetic and rounding to kopecks`() {
        assertEquals(BigDecimal("1234.57"), Money.create("1 234,567").value)
        assertEquals(BigDecimal("12.35"), Money.create("12.345").value)
        assertEquals(BigDecimal.ZERO, Money.create("двенадцать").value.stripTrailingZeros())
        assertEquals(Money.zero(), Money.create(" "))

        val ten = Money.create("10")
        assertEquals(BigDecimal("3.33"), (ten / 3).value)
        assertEquals(BigDecimal("9.99"), ((ten / 3) * 3).value)
        assertEquals(BigDecimal("0.30"), (Money.create("0.1") + Money.create("0.2")).value)
        assertEquals(BigDecimal("1.10"), (Money.create("1") * 1.1).value)
        assertEquals(BigDecimal("-0.01"), (Money.create("1.00") - Money.create("1.01")).value)
        assertEquals(Money(BigDecimal("1.5")), Money.create("1.50"))
        assertTrue(Money.create("2") > Money.create("1.99"))
    }

    @Test
    fun `money - formatting with and without kopecks, symbol and banker's rounding`() {
        val sum = Money.create("1234.5")
        assertEquals("1 234,50 \u20BD", sum.format())
        assertEquals("1 234,5", sum.format(false, false))
        assertEquals("1234,50", sum.formatWithoutSpaces(true))
        assertEquals("1 234 \u20BD", Money.create("1234").format(true, false))
        // amounts with more than two places (prices per kilogram) are shown rounded half to even
        assertEquals("2,34", Money(BigDecimal("2.345")).format(false, true))
        assertEquals("2,36", Money(BigDecimal("2.355")).format(false, true))
        assertEquals("12%", Money.formatKgTax(BigDecimal("12")))
    }

    @Test
    fun `phone - typing, formatting and validation for Russia and Kyrgyzstan`() {
        assertEquals("+7 999 123 45 67", formatPhone("9991234567", false))
        assertEquals("+7 999 12", formatPhone("99912", false))
        assertEquals("+7 999 123 45 67", formatPhone("+7 (999) 123-45-67890", false))
        assertEquals("+996 555 123456", formatPhone("555123456", true))
        assertEquals("", formatPhone("+7", false))
        assertEquals("+7 (999) 123-45-67", "+79991234567".formatPhone())
        assertEquals("+996 555 123 456", "+996555123456".formatPhone())

        assertTrue(isPhoneValid("+7 999 123 45 67", false))
        assertFalse(isPhoneValid("+7 999 123 45 6", false))
        assertFalse(isPhoneValid("+7 (999) 123-45-67", false))
        assertFalse(isPhoneValid("8 999 123 45 67", false))
        assertTrue(isPhoneValid("+996 555 123456", true))
        assertFalse(isPhoneValid("+7 999 123 45 67", true))
        assertFalse(isPhoneValid(null, false))
    }

    @Test
    fun `dates - day bounds, two weeks back, day types and ISO parsing`() {
        fun at(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0) =
            Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }.timeInMillis

        assertEquals(at(2024, Calendar.MARCH, 11), DateTimeUtil.getMidnightOfCurrentDayInMillis(at(2024, Calendar.MARCH, 10, 15)))
        assertEquals(at(2024, Calendar.JANUARY, 1), DateTimeUtil.getMidnightOfCurrentDayInMillis(at(2023, Calendar.DECEMBER, 31, 23, 59)))
        assertEquals(at(2024, Calendar.FEBRUARY, 26), DateTimeUtil.getTwoWeeksAgoMidnight(at(2024, Calendar.MARCH, 10, 15)))
        assertEquals(at(2024, Calendar.MARCH, 11) - 1, DateTimeUtil.getEndOfDay(at(2024, Calendar.MARCH, 10, 15)))
        assertEquals("5.3.2017" to "09:05", DateTimeUtil.getDateAndTime(at(2017, Calendar.MARCH, 5, 9, 5)))
        assertEquals(at(2024, Calendar.MARCH, 10, 15, 30), DateTimeUtil.getTimeFromStringInISOFormat("2024-03-10T15:30:00+03:00"))
        assertEquals(0L, DateTimeUtil.getTimeFromStringInISOFormat("10.03.2024"))

        val now = System.currentTimeMillis()
        val day = DateTimeUtil.TWENTY_FOUR_HOURS
        val midnight = DateTimeUtil.getMidnightOfCurrentDayInMillis(now) - day
        assertEquals(DayType.OVERDUE, QaslDateTimeUtil.getDateType(midnight - 1))
        assertEquals(DayType.TODAY, QaslDateTimeUtil.getDateType(midnight))
        assertEquals(DayType.TOMORROW, QaslDateTimeUtil.getDateType(midnight + day))
        assertEquals(DayType.OTHER, QaslDateTimeUtil.getDateType(midnight + 2 * day))
    }

    @Test
    fun `remote config - a value comes as the type asked for, or as null`() {
        val texts = mapOf("title" to "Скидки недели", "rate" to "1.5", "limit" to "1")
        // each value read as Firebase reads it: 1/0, true/false, yes/no... are flags
        fun read(text: String) = object : FirebaseRemoteConfigValue {
            override fun asBoolean() = when (text.lowercase()) {
                "1", "true", "t", "yes", "y", "on" -> true
                "0", "false", "f", "no", "n", "off", "" -> false
                else -> throw IllegalArgumentException(text)
            }
            override fun asLong() = text.toLongOrNull() ?: throw IllegalArgumentException(text)
            override fun asString() = text
        }
        val config = object : FirebaseRemoteConfig() {
            override fun getAll(): Map<String, FirebaseRemoteConfigValue> = texts.mapValues { read(it.value) }
            override fun getValue(key: String): FirebaseRemoteConfigValue = read(texts[key] ?: "")
        }
        val app = RuntimeEnvironment.getApplication() as CashRegisterApplication<*>
        val remote = RemoteConfigProvider(config, app.buildInfoProvider)

        assertEquals("Скидки недели", remote.provide("title", String::class.java))
        // a text, or a fraction, asked for as a number or a flag
        val rate: Double? = remote.provide("rate", Double::class.java)
        assertNull(rate)
        val flag: Boolean? = remote.provide("title", Boolean::class.java)
        assertNull(flag)
        // a 1 is a number when a number is asked for, and a flag when a flag is
        val limit: Double? = remote.provide("limit", Double::class.java)
        assertEquals(1.0, limit)
        assertEquals(true, remote.provide("limit", Boolean::class.java))
    }

    interface Probe {
        @GET("data")
        fun data(): Single<String>

        @GET("data")
        fun dataAs(@Header("Authorization") authorization: String): Single<String>

        @GET("expired")
        fun expired(): Single<Response<String>>
    }

    @Test
    fun `interceptors - app headers, the stored token and a 401 raising the unauthorised alert`() {
        val headers = CopyOnWriteArrayList<Map<String, String?>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            headers += listOf("Authorization", "App-Package", "App-Version-Code", "Business-Type", "Device-Id")
                .associateWith { exchange.requestHeaders.getFirst(it) }
            val code = if (exchange.requestURI.path.endsWith("expired")) 401 else 200
            val body = "ok".toByteArray()
            exchange.sendResponseHeaders(code, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication() as CashRegisterApplication<*>
            val alerts = UnauthorizedAlertUseCase()
            val alerted = alerts.unauthorisedObservable().test()
            val factory = RetrofitFactory(app.accountInfoPrefs, alerts, app.buildInfoProvider, app.buildInfoProvider)
            val url = "http://127.0.0.1:${server.address.port}/"
            val rest = factory.create(RetrofitFactory.RetrofitType.REST, url).create(Probe::class.java)
            val root = factory.create(RetrofitFactory.RetrofitType.ROOT, url).create(Probe::class.java)

            rest.data().blockingGet()
            assertNull("no token yet", headers.last()["Authorization"])
            assertEquals("ru.altevel.app", headers.last()["App-Package"])
            assertEquals("2053060100", headers.last()["App-Version-Code"])
            assertEquals("SIGMA", headers.last()["Business-Type"])
            assertEquals(app.buildInfoProvider.getAndroidId(), headers.last()["Device-Id"])

            app.accountInfoPrefs.saveToken("t0k3n")
            rest.data().blockingGet()
            assertEquals("Bearer t0k3n", headers.last()["Authorization"])
            rest.dataAs("Basic b3duZXI=").blockingGet()
            assertEquals("Basic b3duZXI=", headers.last()["Authorization"])
            root.data().blockingGet()
            assertNull("the root service gets no token", headers.last()["Authorization"])

            alerted.assertValueCount(0)
            assertEquals(401, rest.expired().blockingGet().code())
            alerted.assertValueCount(1)
            assertEquals(401, root.expired().blockingGet().code())
            alerted.assertValueCount(1)
        } finally {
            server.stop(0)
        }
    }
}
