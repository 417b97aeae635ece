package ru.altevel.egais

import devicestub.FauStandIn
import devicestub.UtmStandIn
import java.io.ByteArrayInputStream
import java.math.BigDecimal
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.w3c.dom.Element
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps.provided
import ru.altevel.egais.data.AlcoUtmApiRepository
import ru.altevel.egais.data.network.model.AlcoUtmCheque
import ru.altevel.egais.data.network.model.toAlcoUtmXml
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper
import ru.altevel.egais.domain.model.AlcoError
import ru.altevel.egais.domain.model.AlcoOrder
import ru.altevel.egais.domain.model.AlcoOrderBearItem
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.model.AlcoSettings
import ru.altevel.egais.domain.model.AlcoSettingsCompany
import ru.altevel.egais.domain.model.AlcoSettingsFau
import ru.altevel.egais.domain.model.AlcoSettingsServiceType
import ru.altevel.egais.domain.model.AlcoSettingsSellPoint
import ru.altevel.egais.domain.model.AlcoSettingsUtm
import ru.altevel.egais.domain.usecase.AlcoFauInteractor
import ru.altevel.egais.domain.usecase.AlcoHubInteractor
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider

/**
 * The rules under selling alcohol: the cheque the app writes for the UTM, what it makes of the
 * UTM's answers (the UTM stand-in on this machine), and which EGAIS service the settings choose.
 */
@RunWith(HostTestRunner::class)
class EgaisUtmChequeTest {

    /**
     * Two distinct stamps of the same shape; the sale tests sell stamp1, so a second sale of it is
     * a repeat the services can refuse.
     */
    private val stamp1 = "22N00001XOXMQCOWN7N1UAW2060800900400A3Y4KIDI7ZQEE7WRPIFJ1RPFS3NJYDYH"
    private val stamp2 = "22N00001XOXMQCOWN7N1UAW2060800900400B3Y4KIDI7ZQEE7WRPIFJ1RPFS3NJYDYH"
    /**
     * Set only by the tests that start a device; it stays null otherwise, and stopDevices skips a
     * null field.
     */
    private var utm: UtmStandIn? = null
    private var fau: FauStandIn? = null

    @After
    fun stopDevices() {
        utm?.stop()
        fau?.stop()
    }

    /**
     * Builds an order with a fixed company, sell point, register, shift 12 and document 345, which
     * the cheque test reads back; only the wine items vary between calls.
     */
    private fun order(vararg items: AlcoOrderWineItem) = AlcoOrder(
        companyInn = "7701234567", companyKpp = "770101001", sellPointName = "Ромашка",
        sellPointAddress = "Москва, ул. Ленина, 1", fnFactoryNumber = "9999078900001234", userId = "user-1",
        shiftNumber = 12, documentNumber = 345, wineItems = items.toList()
    )

    /**
     * Parses the XML from its bytes in the platform's default charset and returns the root
     * element.
     */
    private fun parse(xml: String): Element = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(ByteArrayInputStream(xml.toByteArray())).documentElement

    /**
     * Lists every Bottle element under the cheque in document order; the destructuring in the
     * first test needs at least two.
     */
    private fun bottles(cheque: Element) = (0 until cheque.getElementsByTagName("Bottle").length)
        .map { cheque.getElementsByTagName("Bottle").item(it) as Element }

    @Test
    fun `the UTM cheque names the sell point, register, shift and document and lists each stamp with its price`() {
        // Prices and volumes are given unrounded here so the assertions below can show how they
        // are formatted.
        val xml = AlcoUtmCheque.build(
            order(
                AlcoOrderWineItem(stamp1, BigDecimal("1234.5"), ean = "4600000000011", volume = BigDecimal("1.50")),
                AlcoOrderWineItem(stamp2, BigDecimal("99.999"))
            )
        ).toAlcoUtmXml()

        assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"))
        val cheque = parse(xml)
        assertEquals("Cheque", cheque.tagName)
        assertEquals("7701234567", cheque.getAttribute("inn"))
        assertEquals("770101001", cheque.getAttribute("kpp"))
        assertEquals("Ромашка", cheque.getAttribute("name"))
        assertEquals("Москва, ул. Ленина, 1", cheque.getAttribute("address"))
        assertEquals("9999078900001234", cheque.getAttribute("kassa"))
        assertEquals("12", cheque.getAttribute("shift"))
        assertEquals("345", cheque.getAttribute("number"))
        // Only the form of the time is checked, ten digits, because the value is the moment the
        // cheque was built.
        assertTrue(cheque.getAttribute("datetime").matches(Regex("\\d{10}")))
        val (first, second) = bottles(cheque)
        assertEquals(stamp1, first.getAttribute("barcode"))
        // 1234.5 is written with two decimals as 1234.50, 99.999 rounds to 100.00, and the volume
        // 1.50 drops its trailing zero as 1.5.
        assertEquals("1234.50", first.getAttribute("price"))
        assertEquals("4600000000011", first.getAttribute("ean"))
        assertEquals("1.5", first.getAttribute("volume"))
        assertEquals("100.00", second.getAttribute("price"))
        // Optional fields left out of the item produce no attribute at all, not an empty one.
        assertFalse(second.hasAttribute("ean") || second.hasAttribute("volume"))

        // A refund goes through the same builder, on an order whose prices negateOrderItemPrice
        // has flipped: 150 becomes -150.00.
        val refund = AlcoUtmCheque.build(
            provided<AlcoUtmApiRepository>().negateOrderItemPrice(order(AlcoOrderWineItem(stamp1, BigDecimal("150"))))
        ).toAlcoUtmXml()
        assertEquals("-150.00", bottles(parse(refund)).single().getAttribute("price"))
    }

    @Test
    fun `a beer-only order goes to the UTM cheque as nopdf items with their code, price, name, strength, volume and count`() {
        val beer = AlcoOrderBearItem(261, BigDecimal("89.9"), "Пиво светлое", BigDecimal("4.5"), BigDecimal("1.5"), "4600000000028", 2)
        // The wine list is emptied so the cheque holds only the beer item.
        val beerOnly = order(AlcoOrderWineItem(stamp1, BigDecimal("150"))).copy(wineItems = emptyList(), bearItems = listOf(beer))
        val cheque = parse(AlcoUtmCheque.build(beerOnly).toAlcoUtmXml())

        val item = cheque.getElementsByTagName("nopdf").item(0) as Element
        // Names and expected values pair by position: the price 89.9 is written as 89.90, while
        // strength 4.5 and volume 1.5 stay as given.
        assertEquals(listOf("261", "89.90", "Пиво светлое", "4.5", "1.5", "4600000000028", "2"),
            listOf("code", "price", "bname", "alc", "volume", "ean", "count").map { item.getAttribute(it) })
    }

    @Test
    fun `the UTM's answer becomes the slip, a stamp sold twice comes back as the UTM's error, a refund returns it`() {
        val utm = UtmStandIn.start().also { this.utm = it }
        val url = "http://${utm.host()}:${utm.port()}/xml"
        val repository = provided<AlcoUtmApiRepository>()
        val sale = order(AlcoOrderWineItem(stamp1, BigDecimal("150")))

        val slip = repository.postCheque(url, sale).blockingGet().toAlcoSlip()
        assertTrue(slip.url, slip.url.startsWith("https://check.egais.ru?id="))
        assertTrue(slip.url.endsWith("&cn=9999078900001234"))
        // The slip's URL ends with the register number from the order, and its signature is 128
        // characters long.
        assertEquals(128, slip.sign.length)

        // materialize turns the failed Single into a notification, so the error is read here
        // instead of thrown.
        val again = repository.postCheque(url, sale).materialize().blockingGet().error
        assertTrue(again is AlcoError.Message)
        assertEquals("Марка $stamp1 уже продана", again!!.message)

        repository.postCheque(url, sale, isRefund = true).blockingGet()
        // The refused repeat is not among the recorded cheques: index 0 is the first sale, index 1
        // the refund, and the resale after it makes three.
        assertTrue(utm.cheques()[1].contains("price=\"-150.00\""))
        repository.postCheque(url, sale).blockingGet()
        assertEquals(3, utm.cheques().size)
    }

    @Test
    fun `EGAIS switched off in the settings sends nothing to the UTM any more`() {
        val settings = provided<AlcoSettingsPreferencesHelper>()
        val chooser = provided<AlcoInteractorProvider>()
        val hub = AlcoSettings(
            service = AlcoSettingsServiceType.HUB,
            company = AlcoSettingsCompany("7701234567", "770101001"),
            sellPoint = AlcoSettingsSellPoint("Ромашка", "Москва"),
            utm = AlcoSettingsUtm("127.0.0.1", 8080)
        )
        // blockingAwait makes the save finish before the provider reads the settings.
        settings.saveSettings(hub).blockingAwait()
        assertTrue(chooser.chooseAlcoInteractor().blockingGet() is AlcoHubInteractor)

        settings.saveSettings(hub.copy(service = AlcoSettingsServiceType.DISABLED)).blockingAwait()
        assertEquals(AlcoSettingsServiceType.DISABLED, settings.getSettings().blockingGet().service)
        // The disabled service gives no interactor; instead the one EgaisDisabled instance comes
        // back as the error.
        assertSame(AlcoError.EgaisDisabled, chooser.chooseAlcoInteractor().materialize().blockingGet().error)
    }

    @Test
    fun `with the FAU a stamp is pre-checked under a fetched token, and a sale is begun there, sent to the UTM and committed`() {
        val utm = UtmStandIn.start().also { this.utm = it }
        val fau = FauStandIn.start("kassir", "secret1", "7701234567", 100.0).also { this.fau = it }
        val settings = provided<AlcoSettingsPreferencesHelper>()
        // Ports are converted with toShort because the settings models take them as Short.
        settings.saveSettings(
            AlcoSettings(
                service = AlcoSettingsServiceType.FAU,
                company = AlcoSettingsCompany("7701234567", "770101001"),
                sellPoint = AlcoSettingsSellPoint("Ромашка", "Москва"),
                fau = AlcoSettingsFau(fau.host(), fau.port().toShort(), "kassir", "secret1"),
                utm = AlcoSettingsUtm(utm.host(), utm.port().toShort())
            )
        ).blockingAwait()
        // The cast fails the test if the FAU setting does not yield an AlcoFauInteractor.
        val interactor = provided<AlcoInteractorProvider>().chooseAlcoInteractor().blockingGet() as AlcoFauInteractor

        interactor.doPreCheck(AlcoOrderWineItem(stamp1, BigDecimal("150"))).blockingAwait()
        // The first pre-check had to fetch a token from the FAU, and the settings now hold it.
        assertTrue(settings.getFauToken().isNotEmpty())
        // At price 99 the same stamp's pre-check fails with PriceLessMinimum, where 150 passed.
        assertSame(
            AlcoError.Fau.PriceLessMinimum,
            interactor.doPreCheck(AlcoOrderWineItem(stamp1, BigDecimal("99"))).materialize<Unit>().blockingGet().error
        )

        val slip = interactor.sell("9999078900001234", 12, 346, java.util.UUID.randomUUID(),
            listOf(AlcoOrderWineItem(stamp1, BigDecimal("150"))), false).blockingGet()
        assertTrue(slip.url.startsWith("https://check.egais.ru?id="))
        // The commit is awaited by polling, because sell may return before the FAU has recorded
        // the sold stamp.
        Host.waitFor("the FAU commit") { fau.soldStamps() == setOf(stamp1) }
        // The action field of each JSON request is compared: two checks from the two pre-checks
        // above, then begin and commit from the sale.
        assertEquals(listOf("check", "check", "begin", "commit"),
            fau.requests().map { com.google.gson.JsonParser.parseString(it).asJsonObject["action"].asString })
        // Once committed, the stamp counts as sold, so its next pre-check fails with
        // NotAllowedMarks.
        assertSame(
            AlcoError.NotAllowedMarks,
            interactor.doPreCheck(AlcoOrderWineItem(stamp1, BigDecimal("150"))).materialize<Unit>().blockingGet().error
        )
    }
}
