package ru.altevel.upd

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CatalogSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.PaymentSteps
import com.google.gson.JsonParser
import devicestub.FiscalPrinterStandIn
import devicestub.RutokenStandIn
import devicestub.ScannerStandIn
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.util.Date
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.cms.CMSProcessableByteArray
import org.bouncycastle.cms.CMSSignedData
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECNamedCurveGenParameterSpec
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.robolectric.RuntimeEnvironment
import ru.altevel.account.domain.model.Subscription
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.UnlockSteps

/**
 * UPD documents signed with the Rutoken, a beer keg from a UPD put on a tap and draught beer sold
 * from the taps, from the program's start. UPD acceptance is behind the paid
 * UPD_ACCEPTANCE subscription, the paid tariff and its marking module, which the cloud never grants:
 * the UPD and keg cases begin at that gate, then run behind the test's own grant, signed in with a Rutoken
 * (the driver stand-in) against the cloud stand-in's e-document service. The draught beer case sells from a keg that another register of the cafe put on the tap (the
 * cloud's markingItems row for the tap).
 */
@RunWith(HostTestRunner::class)
class UpdJobsTest {

    /** The texts in a toast's own view (it is not part of the activity's window). */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Side menu, "Документы УПД": the item carries the lock; returns what its dialog says. */
    private fun openUpdDocuments(menu: android.app.Activity): String {
        AuthSteps.openDrawer(menu)
        Host.click(menu, "Документы УПД")
        Host.waitFor("the lock's dialog") { MainmenuSteps.dialogs().isNotEmpty() }
        // The lock shows a dialog instead of starting the UPD screen, so no next intent may be
        // pending.
        assertNull("no UPD screen behind the lock", AuthSteps.nextAppIntent())
        // The dialog's part of the screen text follows "Dialog: " and starts with the dialog's
        // class name.
        return MainmenuSteps.screen(menu).substringAfter("Dialog: ")
    }

    /**
     * Puts a Rutoken into the reader, loaded with a GOST R 34.10-2012 key pair and its certificate
     * for [subject] under [pin], as its issuing tool would; returns the certificate.
     */
    private fun plugInToken(subject: String, pin: String): X509CertificateHolder {
        val generator = KeyPairGenerator.getInstance("ECGOST3410-2012", bc)
        generator.initialize(ECNamedCurveGenParameterSpec("Tc26-Gost-3410-12-256-paramSetA"))
        val keys = generator.generateKeyPair()
        val name = X500Name(subject)
        val certificate = JcaX509v3CertificateBuilder(name, BigInteger.TEN, Date(0), Date(4102444800000L), name, keys.public)
            .build(JcaContentSignerBuilder("GOST3411-2012-256WITHECGOST3410-2012-256").setProvider(bc).build(keys.private))
        RutokenStandIn.current.load(pin, certificate, keys.private)
        RutokenStandIn.current.setTokenPresent(true)
        return certificate
    }

    /**
     * Declared after plugInToken but set when the test object is built, so it exists before any
     * test method uses it.
     */
    private val bc = BouncyCastleProvider()

    /** Whether [signature] (Base64 CMS, detached) signs [content] with the key of [certificate]. */
    private fun signs(signature: String, content: ByteArray, certificate: X509CertificateHolder): Boolean =
        CMSSignedData(CMSProcessableByteArray(content), java.util.Base64.getDecoder().decode(signature)).signerInfos.signers.single()
            .verify(JcaSimpleSignerInfoVerifierBuilder().setProvider(bc).build(certificate))

    /**
     * From the main menu behind the test's own grant: "Документы УПД"; asked for it, the token of
     * [subject] plugged in (unless it is in the reader already: [inReader]), signed in with its [pin]
     * (after [wrongPin], if given) and certificate. Returns the document list and the token's certificate.
     */
    private fun signedInUpd(
        menu: android.app.Activity, subject: String, pin: String, wrongPin: String? = null, inReader: X509CertificateHolder? = null
    ): Pair<android.app.Activity, X509CertificateHolder> {
        AuthSteps.openDrawer(menu)
        Host.click(menu, "Документы УПД")
        // Host.next() is the UPD activity the click started; `!!` fails the test if none was
        // started.
        val upd = Host.next()!!
        // Without inReader, the screen must first ask for the token, and only then is the token
        // plugged in, as a user would react.
        val certificate = inReader ?: run {
            MainmenuSteps.waitForText(upd, "Подключите токен с сертификатом электронной подписи к кассе через USB")
            plugInToken(subject, pin)
        }
        MainmenuSteps.waitForText(upd, "[Войти]")
        // The wrong PIN's error dialog is closed with OK before the right PIN goes into the same
        // field.
        wrongPin?.let {
            MainmenuSteps.type(upd.findViewById(R.id.updPinEditText), it)
            Host.click(upd, "Войти")
            MainmenuSteps.waitForText(upd, "Dialog: QaslErrorDialog\n  Ошибка\n  Неверный PIN-код")
            MainmenuSteps.clickInDialog("OK")
        }
        MainmenuSteps.type(upd.findViewById(R.id.updPinEditText), pin)
        Host.click(upd, "Войти")
        // The certificate's name shows once signed in. For a subject "CN=A B,O=C" this waits for
        // "{A B}", the text between "CN=" and the first comma.
        MainmenuSteps.waitForText(upd, "{" + subject.substringAfter("CN=").substringBefore(",") + "}")
        Host.click(upd, "К документам")
        // Done when the document list fragment is attached.
        Host.waitFor("the documents") { AuthSteps.fragments(upd).contains("UpdDocumentsListFragment") }
        return upd to certificate
    }

    /** The test's own grant of what the UPD item checks: the paid tariff, its marking module and UPD acceptance. */
    private fun grantUpd() {
        // The tariff, module and subscription are all granted before screensUpdated, which lets
        // the open screens pick up the new grants; the menu item checks all three.
        UnlockSteps.tariff()
        UnlockSteps.markingModule()
        MiscSteps.grant(Subscription.UPD_ACCEPTANCE)
        UnlockSteps.screensUpdated()
    }

    @Test
    fun `UPD documents - behind the lock the token signs one document's acceptance with its marks and another's refusal`() {
        val shop = AuthSteps.Company.RETAIL
        // The HID scanner is plugged in before the main menu opens, so its scans reach the UPD
        // screen later.
        val scanner = ScannerStandIn(ScannerStandIn.Mode.HID)
        scanner.plugIn(RuntimeEnvironment.getApplication())
        val menu = MainmenuSteps.mainMenu(shop)
        MainmenuSteps.closeDialogs()
        val dialog = openUpdDocuments(menu)
        // Without the grant, the item shows the subscription lock dialog for the paid tariff.
        assertTrue(dialog, dialog.startsWith("SubscriptionLockInfoDialog") && dialog.contains("Доступно на платном тарифе"))
        MainmenuSteps.clickInDialog("Закрыть")

        grantUpd()
        // a wrong PIN first: the token refuses it
        val (upd, certificate) = signedInUpd(menu, "CN=Смирнова Ирина,O=ООО Ромашка", "12345678", wrongPin = "87654321")
        MainmenuSteps.waitForText(upd, "Акт-1187")
        // The shoes' UPD row shows its number, its total and the seller.
        assertTrue(Host.screen(upd), Host.screen(upd).contains("  УПД №УПД-000245\n  8 970,00\n  ООО «Обувь оптом»\n"))

        // the shoes' document: its three marks scanned (one with its crypto tail), a stranger refused
        Host.click(upd, "УПД №УПД-000245")
        // Before any scan, the first line has none of its one mark.
        MainmenuSteps.waitForText(upd, "0 из 1")
        val shoes = "010460000000011421SHOE0000000"
        // Only the first mark is scanned with its GS-separated tail groups; the others are bare
        // codes.
        scanner.scan(upd, shoes + "11" + ScannerStandIn.GS + "91EE07" + ScannerStandIn.GS + "92dGVzdA==")
        // This code, ending in 99, is not among the document's marks, and its error dialog must be
        // closed before scanning goes on.
        scanner.scan(upd, shoes + "99")
        MainmenuSteps.waitForText(upd, "Dialog: QaslErrorDialog\n  Ошибка\n  Кода маркировки нет в документе")
        MainmenuSteps.clickInDialog("OK")
        scanner.scan(upd, shoes + "12")
        scanner.scan(upd, shoes + "13")
        // The three accepted marks fill two lines: one of two marks and one of one.
        MainmenuSteps.waitForText(upd, "2 из 2")
        MainmenuSteps.waitForText(upd, "1 из 1")
        // Accepting asks for a storehouse, and choosing one sends the acceptance.
        Host.click(upd, "Принять")
        MainmenuSteps.waitForText(upd, "Склад на Садовой")
        MainmenuSteps.clickInDialog("Склад на Садовой")
        MainmenuSteps.waitForText(upd, "Документ принят")
        val accepted = JsonParser.parseString(Host.cloud.updDocument(shop.companyId, "01440000-0000-4000-8000-000000000001")).asJsonObject
        assertEquals("Принят", accepted["status"].asString)
        // The storehouse id must be the one chosen in the dialog.
        assertEquals("01450000-0000-4000-8000-000000000002", accepted["storehouseId"].asString)
        val buyerTitle = accepted["signedBuyerUtd"].asJsonObject
        // The buyer's title is Base64 XML in windows-1251, and its product line ties it to this
        // document.
        val title = java.util.Base64.getDecoder().decode(buyerTitle["document"].asString)
        assertTrue(String(title, charset("windows-1251")).contains("<Товар Наим=\"Кроссовки беговые, р. 43\" Кол=\"1\"/>"))
        // Its detached signature must verify with the certificate that was plugged in.
        assertTrue(signs(buyerTitle["signature"].asString, title, certificate))
        // C_Sign in the token's log shows the signature was made on the token.
        assertTrue(RutokenStandIn.current.operations.contains("C_Sign"))

        // the reconciliation act (a file) refused with its reason
        upd.onBackPressed()
        MainmenuSteps.waitForText(upd, "УПД №Акт-1187")
        // Back on the list, the accepted document is gone while the act stays.
        assertTrue(Host.screen(upd), !Host.screen(upd).contains("УПД-000245"))
        Host.click(upd, "УПД №Акт-1187")
        // The act is a file document: its attachment's name shows instead of lines to scan.
        MainmenuSteps.waitForText(upd, "Акт сверки за ноябрь.txt")
        Host.click(upd, "Отклонить")
        // The reason is typed into the top dialog's window.
        MainmenuSteps.type(MainmenuSteps.dialogs().last().window!!.decorView, "Нет оплаты от 05.11")
        MainmenuSteps.clickInDialog("ОК")
        MainmenuSteps.waitForText(upd, "Документ отклонён")
        val refused = JsonParser.parseString(Host.cloud.updDocument(shop.companyId, "01440000-0000-4000-8000-000000000002")).asJsonObject
        assertEquals("Отклонен", refused["status"].asString)
        assertEquals("Нет оплаты от 05.11", refused["comment"].asString)
        // For a file document, body is Base64, and fileSignature signs its decoded bytes.
        assertTrue(signs(refused["fileSignature"].asString, java.util.Base64.getDecoder().decode(refused["body"].asString), certificate))
    }

    @Test
    fun `refusing a structured UPD asks for the reason, not for a correction`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        grantUpd()
        val upd = signedInUpd(menu, "CN=Смирнова Ирина,O=ООО Ромашка", "12345678").first
        MainmenuSteps.waitForText(upd, "УПД №УПД-000245")
        Host.click(upd, "УПД №УПД-000245")
        MainmenuSteps.waitForText(upd, "0 из 1")
        Host.click(upd, "Отклонить")
        val dialog = MainmenuSteps.screen(upd).substringAfter("Dialog: ")
        // Refusing before any scan, the dialog must ask for a reason and offer no correction
        // request.
        assertTrue(dialog, dialog.contains("Укажите причину") && !dialog.contains("Запросить корректировку"))
    }

    @Test
    fun `the UPD screen turned takes a scan`() {
        val scanner = ScannerStandIn(ScannerStandIn.Mode.HID)
        scanner.plugIn(RuntimeEnvironment.getApplication())
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        grantUpd()
        AuthSteps.openDrawer(menu)
        Host.click(menu, "Документы УПД")
        val upd = Host.next()!!
        MainmenuSteps.waitForText(upd, "Подключите токен")
        // the device turns: the activity is built again, its presenter is kept
        val turned = CatalogSteps.turn(upd)
        scanner.scan(turned, "010460000000011421SHOE000000011")
        // The scan goes to the rebuilt activity, and the token prompt must still show after it.
        MainmenuSteps.waitForText(turned, "Подключите токен")
    }

    /** Chooses item [index] of the dropdown [id] in the top dialog, as the user picks it from the list. */
    private fun choose(id: Int, index: Int) {
        val spinner = Host.find(MainmenuSteps.dialogs().last().window!!.decorView) { it.id == id }!!
        val dropdown = Host.find(spinner) { it is android.widget.AutoCompleteTextView } as android.widget.AutoCompleteTextView
        // The dropdown inside the spinner view is opened and the looper idled, so its list exists
        // before an item is picked.
        dropdown.showDropDown()
        Host.idle()
        dropdown.listSelection = index
        // Setting listSelection and then calling performCompletion picks that item, as a tap on
        // the list would.
        dropdown.performCompletion()
        Host.idle()
    }

    /** The expiry date field of the keg's form set to [year]-[month]-[day] through its date picker. */
    private fun kegValidTill(year: Int, month: Int, day: Int) {
        // Opens the picker from the form; the picker becomes the top dialog.
        Host.find(MainmenuSteps.dialogs().last().window!!.decorView) { it.id == R.id.expireDateClickableArea }!!.performClick()
        Host.idle()
        val picker = Host.find(MainmenuSteps.dialogs().last().window!!.decorView) { it is android.widget.DatePicker } as android.widget.DatePicker
        // DatePicker months are zero-based: kegValidTill(2099, 6, 30) calls updateDate(2099, 5,
        // 30), shown as 30.06.2099.
        picker.updateDate(year, month - 1, day)
        // "Готово" closes the picker and writes the date into the form.
        MainmenuSteps.clickInDialog("Готово")
    }

    /**
     * Leaves the UPD screens by their header, as the user does: the activity finishes and, as on a
     * device, is paused, stopped and destroyed (its presenter logs out of the token).
     */
    private fun leave(upd: android.app.Activity) {
        Host.click(upd, "Электронные документы")
        // check throws IllegalStateException if the header click did not finish the activity.
        check(upd.isFinishing)
        // Runs the pause, stop and destroy that a device would.
        Host.endFinished()
    }

    @Test
    fun `beer keg on a tap - behind the lock a keg of a UPD is put on the free tap, sold from and taken off`() {
        val cafe = AuthSteps.Company.RESTAURANT
        val scanner = ScannerStandIn(ScannerStandIn.Mode.HID)
        scanner.plugIn(RuntimeEnvironment.getApplication())
        val menu = MainmenuSteps.mainMenu(cafe)
        MainmenuSteps.closeDialogs()
        // For a restaurant, the menu opens on the taps tab.
        assertEquals("TAPS", MainmenuSteps.tabs(menu).first())
        val taps = MainmenuSteps.screen(menu)
        // Before the grant, the tap is free and holds 0 l.
        assertTrue(taps, taps.contains("Кран 1\n  Свободен\n  Объём: 0 л"))
        val dialog = openUpdDocuments(menu)
        assertTrue(dialog, dialog.startsWith("SubscriptionLockInfoDialog") && dialog.contains("Доступно на платном тарифе"))
        MainmenuSteps.clickInDialog("Закрыть")

        grantUpd()
        // A different subject and PIN from the shop test.
        val (upd, certificate) = signedInUpd(menu, "CN=Козлов Андрей,O=ООО Бриз", "24681357")
        // the brewery's accepted UPD that the keg came with
        Host.click(upd, "Обработанные")
        // The processed tab holds the brewery's accepted UPD.
        MainmenuSteps.waitForText(upd, "УПД №УПД-П-0091\n  6 000,00\n  ООО «Пивоварня на Неве»")

        // the keg scanned into a new beer document; a shelf life past the keg's own is refused
        Host.click(upd, "Пиво на кранах")
        upd.findViewById<android.view.View>(R.id.addDocFab).performClick()
        Host.waitFor("the keg's form") { AuthSteps.fragments(upd).contains("UpdSetOnTapFragment") }
        val keg = "010460000000040521KEG0000000002"
        // The keg code is scanned with a GS-separated tail, and the form then shows the shelf life
        // taken from the mark.
        scanner.scan(upd, keg + ScannerStandIn.GS + "93dGVz")
        MainmenuSteps.waitForText(upd, "Годен до 31.12.2099")
        // Index 0 is the first tap in the dropdown.
        choose(R.id.tapSpinner, 0)
        kegValidTill(2100, 1, 15)
        val form = MainmenuSteps.dialogs().last().window!!.decorView
        form.findViewById<android.view.View>(ru.altevel.base.R.id.verticalActionButton).performClick()
        // On submit, a date later than the mark's own shelf life is refused.
        MainmenuSteps.waitForText(upd, "Срок годности на кране не может быть позже срока годности по коду маркировки")
        kegValidTill(2099, 6, 30)
        val filled = Host.views(form)
        // The filled form shows the tap, the full scanned code with its tail, the product, 30 and
        // the chosen date.
        assertTrue(filled, filled.contains("{Кран 1}\n  {$keg${ScannerStandIn.GS}93dGVz}\n  {Пиво светлое разливное}\n  {30}\n  {30.06.2099}"))
        form.findViewById<android.view.View>(ru.altevel.base.R.id.verticalActionButton).performClick()
        // The new row shows the tap, 30.00, the product, today's date as dd.MM.yy from the test's
        // own clock, and its on-tap status.
        MainmenuSteps.waitForText(upd, "Кран 1\n  30.00\n  Пиво светлое 0,5 л\n  ${java.text.SimpleDateFormat("dd.MM.yy").format(Date())}\n  На кране")
        // single: exactly one keg document exists at the cloud.
        val onTap = JsonParser.parseString(Host.cloud.kegDocuments(cafe.companyId)).asJsonArray.single().asJsonObject
        assertEquals("ON_TAP", onTap["status"].asString)
        val notice = onTap["signedNotice"].asJsonObject
        val signed = java.util.Base64.getDecoder().decode(notice["document"].asString)
        // The signed notice is JSON whose cis is only the first 25 characters of the scanned code.
        assertTrue(String(signed).contains("\"cis\":\"${keg.take(25)}\""))
        assertTrue(signs(notice["signature"].asString, signed, certificate))

        // the tap holds the keg and pours from it
        leave(upd)
        // The menu shows the keg's 30 l on the tap only after the UPD screens are left.
        Host.waitFor("the tap's keg") { MainmenuSteps.screen(menu).contains("Пиво светлое разливное\n  Объём: 30 л") }
        sellHalfLitreFromTap(menu)

        // the keg taken off: the tap is free again
        val again = signedInUpd(menu, "CN=Козлов Андрей,O=ООО Бриз", "24681357", inReader = certificate).first
        Host.click(again, "Пиво на кранах")
        MainmenuSteps.waitForText(again, "Кран 1\n  30.00\n  Пиво светлое 0,5 л")
        Host.click(again, "Кран 1")
        MainmenuSteps.waitForText(again, "Снять с крана")
        Host.click(again, "Снять с крана")
        // The confirming dialog's button has the same text as the screen's button.
        MainmenuSteps.clickInDialog("Снять с крана")
        // The cloud change arrives after the confirmation, so the keg document is polled until it
        // reads REMOVED_FROM_TAP.
        Host.waitFor("the keg off its tap at the cloud") {
            JsonParser.parseString(Host.cloud.kegDocuments(cafe.companyId)).asJsonArray.single().asJsonObject["status"].asString == "REMOVED_FROM_TAP"
        }
        // The tap's markingItems row is kept at the cloud but marked deleted.
        assertTrue(Host.cloud.stored(cafe.companyId, "markingItems").single().contains("\"isDeleted\":true"))
        // The app leaves the keg's document screen by itself once the removal is done.
        Host.waitFor("back at the documents") { !AuthSteps.fragments(again).contains("UpdBeerTapDocumentFragment") }
        leave(again)
        Host.waitFor("the tap free") { MainmenuSteps.screen(menu).contains("Кран 1\n  Свободен") }
    }

    @Test
    fun `a tap with no keg connected sells nothing and says so`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RESTAURANT)
        MainmenuSteps.closeDialogs()

        Host.click(menu, "Кран 1")

        // A toast is not in the activity window, so its text is read from its own view.
        val toast = ShadowToast.getLatestToast()?.view
        assertEquals(listOf("К крану не подключён товар"), toast?.let { texts(it) })
        assertTrue(MainmenuSteps.dialogs().isEmpty())
        // Nothing was added: no dialog is open and the order stays empty.
        assertTrue(MainmenuSteps.screen(menu).contains("В заказе нет позиций"))
    }

    @Test
    fun `draught beer from taps - half a litre poured from the keg on the tap is sold as a marked item`() {
        // the keg (its marking code, beer, 30 l) was put on "Кран 1" from another register of the cafe
        putKegOnTap("30")
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RESTAURANT)
        MainmenuSteps.closeDialogs()
        val taps = MainmenuSteps.screen(menu)
        // The seeded row shows on "Кран 1" with its 30 l volume.
        assertTrue(taps, taps.contains("Кран 1") && taps.contains("Пиво светлое разливное\n  Объём: 30 л"))

        sellHalfLitreFromTap(menu)
    }

    @Test
    fun `a keg already poured from shows its remainder to the millilitre on its tap`() {
        putKegOnTap("29.875")
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RESTAURANT)
        MainmenuSteps.closeDialogs()
        val taps = MainmenuSteps.screen(menu)
        // The volume shows the initial 30 l, while the remainder 29.875 is shown with all three
        // decimals.
        assertTrue(taps, taps.contains("Пиво светлое разливное\n  Объём: 30 л") && taps.contains("  29.875\n"))
    }

    /** A keg (its marking code, beer, 30 l, [remainder] l left) put on "Кран 1" from another register of the cafe. */
    private fun putKegOnTap(remainder: String) {
        // The row is pasted in unquoted, so "29.875" becomes a JSON number. validUntil is now plus
        // 10 × 24 × 3600 × 1000 = 864,000,000 ms, ten days ahead.
        Host.cloud.put(AuthSteps.Company.RESTAURANT.companyId, "markingItems", """{"id": "02330000-0000-4000-8000-000000000001",
            "isDeleted": false, "dataMatrix": "0104600000000405215KEG0000000001", "isSold": false,
            "productVariationId": "02080000-0000-4000-8000-000000000040", "syncType": "CREATED", "quantity": 30, "units": "л",
            "tapId": "02290000-0000-4000-8000-000000000001", "validUntil": ${System.currentTimeMillis() + 10L * 24 * 3600 * 1000},
            "initialQuantity": 30, "remainder": $remainder, "fullDataMatrix": null}""")
    }

    /**
     * Half a litre poured from "Кран 1" of [menu] into the order and paid in cash; the receipt sells it
     * as a marked item.
     */
    private fun sellHalfLitreFromTap(menu: android.app.Activity) {
        Host.click(menu, "Кран 1")
        MainmenuSteps.clickInDialog("0,5 л")
        // Half a litre at 250.00 a litre gives 125,00 ₽ in the dialog.
        MainmenuSteps.waitForText(menu, "125,00 ₽")
        MainmenuSteps.clickInDialog("Добавить")
        // The pour becomes one order line.
        MainmenuSteps.waitForOrder(menu, "1 шт. 125,00₽")
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        // Paid in cash with no change given.
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        val receipt = FiscalPrinterStandIn.current().documents().last().text()
        // The receipt line is 0.5 × 250.00 = 125.00, and the item is printed as
        // commodityWithMarking.
        assertTrue(receipt, receipt.contains("0.5 x 250.00             =125.00") && receipt.contains("commodityWithMarking"))
    }
}
