package ru.altevel.mainmenu

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import devicestub.FiscalPrinterStandIn
import devicestub.ScannerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.account.domain.model.Subscription
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CatalogSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.fiscal.data.repository.printer.dto10.Dto10AutotestsMocker
import ru.altevel.marketing.data.BannersPreferencesHelper
import ru.altevel.marketing.presentation.dialog.StoryDialog
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.app.host.MainmenuSteps.orderPanel
import ru.altevel.app.host.MainmenuSteps.waitForOrder
import ru.altevel.app.host.MainmenuSteps.waitForText

/**
 * The main menu's jobs, each from the program's start (sign-in, shift) on the catalogue that the
 * cloud stand-in serves, with every subscription blocked as the cloud answers: a job behind a
 * subscription shows its lock first, then runs after the test's own grant.
 */
@RunWith(HostTestRunner::class)
class MainMenuJobsTest {

    @Test
    fun `browse the menu and add goods and services to the order`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.SERVICE)
        MainmenuSteps.closeDialogs()
        // a service business opens on its services: the default expertise's services at the top level
        assertEquals("MENU_SERVICES", MainmenuSteps.tabs(menu)[0])
        waitForText(menu, "Стрижка женская")
        Host.click(menu, "Стрижка женская")
        waitForOrder(menu, "1 шт. 1500,00₽")

        MainmenuSteps.selectTab(menu, "MENU_PRODUCTS")
        waitForText(menu, "Уход за волосами")
        Host.click(menu, "Уход за волосами")
        waitForText(menu, "Шампунь восстанавливающий")
        Host.click(menu, "Шампунь восстанавливающий")
        waitForOrder(menu, "2 шт. 2150,00₽")
    }

    @Test
    fun `product card - variation, modifiers, quantity and price`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RESTAURANT)
        MainmenuSteps.closeDialogs()
        // the bar opens on its beer taps
        MainmenuSteps.selectTab(menu, "MENU_PRODUCTS")
        waitForText(menu, "Напитки")
        Host.click(menu, "Напитки")
        waitForText(menu, "Капучино")
        Host.click(menu, "Капучино")
        // two sizes and a group of extras: the card opens instead of adding at once
        waitForText(menu, "Капучино 400 мл")
        MainmenuSteps.clickInDialog("Капучино 400 мл")
        MainmenuSteps.clickInDialog("Сироп карамельный")
        val card = MainmenuSteps.dialogs().last().window!!.decorView
        MainmenuSteps.touch(card.findViewById(ru.altevel.base.R.id.plusButton))
        // (240 + 50) x 2
        waitForText(menu, "580,00")
        MainmenuSteps.clickInDialog("В чек")
        waitForOrder(menu, "2 шт. 580,00₽")
    }

    @Test
    fun `search goods by name`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        // free price sits behind its subscription (blocked by the cloud): its tab carries the lock
        assertEquals(listOf("MENU_PRODUCTS", "MENU_SERVICES", "FREE_PRICE (locked)", "SEARCH"), MainmenuSteps.tabs(menu))
        MainmenuSteps.selectTab(menu, "SEARCH")
        val search = Host.find(menu.window.decorView) { it is SearchView } as SearchView
        search.setQuery("кеф", false)
        waitForText(menu, "Кефир 1% 0,9 л")
        assertFalse(MainmenuSteps.screen(menu).contains("Молоко 3,2% 1 л"))
        Host.click(menu, "Кефир 1% 0,9 л")
        waitForOrder(menu, "1 шт. 79,00₽")
    }

    @Test
    fun `the search tab lists a product of two packs once`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        MainmenuSteps.selectTab(menu, "SEARCH")
        // with nothing typed the tab lists the goods, a row each; the ground coffee has two packs
        waitForText(menu, "Молоко 3,2% 1 л")
        val list = Host.find(menu.window.decorView) { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        val rows = (0 until list.adapter!!.itemCount).map { list.scrollToPosition(it); Host.idle(); Host.views(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertEquals(rows.toString(), 1, rows.count { it.contains("Кофе молотый") })
    }

    @Test
    fun `scan a barcode to add the product`() {
        val scanner = ScannerStandIn(ScannerStandIn.Mode.HID)
        scanner.plugIn(RuntimeEnvironment.getApplication())
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        scanner.scan(menu, "4600000000022")
        waitForOrder(menu, "1 шт. 79,00₽")
        scanner.scan(menu, "4600000000022")
        waitForOrder(menu, "2 шт. 158,00₽")
    }

    @Test
    fun `the main menu turned still adds a scanned product`() {
        val scanner = ScannerStandIn(ScannerStandIn.Mode.HID)
        scanner.plugIn(RuntimeEnvironment.getApplication())
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        // the device turns: the activity is built again, its presenter is kept
        val turned = CatalogSteps.turn(menu)
        scanner.scan(turned, "4600000000022")
        waitForOrder(turned, "1 шт. 79,00₽")
    }

    @Test
    fun `Kyrgyz catalogue tab sells a reference position at the typed price`() {
        // the fiscal drive's Kyrgyz registration: the payment objects it may sell (read at the shift's opening)
        FiscalPrinterStandIn.current().setRegistration(true, "COMMODITY", "SERVICE")
        val menu = MainmenuSteps.kyrgyzMainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        assertEquals(listOf("CATALOG", "MENU_PRODUCTS", "MENU_SERVICES", "SEARCH"), MainmenuSteps.tabs(menu))
        waitForText(menu, "Хлеб")
        Host.click(menu, "Хлеб")
        waitForText(menu, "В чек")
        val card = MainmenuSteps.dialogs().last().window!!.decorView
        MainmenuSteps.type(card.findViewById(R.id.priceLabelEditText), "45")
        MainmenuSteps.clickInDialog("В чек")
        Host.waitFor("the position in the order") { orderPanel(menu).startsWith("1 шт. 45,00") }
    }

    @Test
    fun `stories and banners`() {
        // the transport company's cloud shows the Remote Config stories and banners (its toggles are on)
        FiscalPrinterStandIn.current().setFiscalized(false)
        val route = AuthSteps.signIn(AuthSteps.Company.TRANSPORT)
        Host.waitFor("the routes") { Host.screen(route).contains("{Маршрут № 12}") }
        MainmenuSteps.type(Host.find(route.window.decorView) { it is EditText && it.text.isEmpty() }!!, "Т456ОР77")
        Host.click(route, "Открыть маршрут")
        val menu = CoreSteps.nextScreen("the ticket menu")
        // the story's preview over the tickets: it opens in its dialog and counts as shown
        waitForText(menu, "Тарифы и модули")
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.storiesView).visibility)
        Host.click(menu, "Тарифы и модули")
        waitForText(menu, "Подключите модуль маркировки")
        assertTrue(MainmenuSteps.dialogs().last() is StoryDialog)
        assertTrue(MiscSteps.provided<BannersPreferencesHelper>().getStoryWasShown("tariffs"))
        MainmenuSteps.closeDialogs()
        // the main menu's banner comes a moment after the menu opened; its button leads to the tariffs
        waitForText(menu, "Продлите подписку", 30)
        MainmenuSteps.clickInDialog("К тарифам")
        val settings = CoreSteps.nextScreen("the tariffs")
        // the tariff screen of the settings, with the cloud's answer: no tariff is active
        waitForText(settings, "Тариф не активен: часть функций кассы недоступна")
        assertTrue(AuthSteps.fragments(settings).contains("SettingsSubscriptionFragment"))
        assertTrue(MiscSteps.provided<BannersPreferencesHelper>().getBannerWasShown("subscription"))
    }

    @Test
    fun `stories and banners stay hidden while the cloud's toggles are off`() {
        // Remote Config holds a story and a main-menu banner; the retail company's
        // SHOW_REMOTE_CONFIG_STORIES and SHOW_REMOTE_CONFIG_BANNERS toggles are off, so the menu shows neither
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        waitForText(menu, "Молочные продукты")
        assertEquals(View.GONE, menu.findViewById<View>(R.id.storiesView).visibility)
        assertFalse(MainmenuSteps.screen(menu).contains("Тарифы и модули"))
        AuthSteps.openDrawer(menu)
        assertFalse(menu.findViewById<View>(R.id.bannerView).isShown)
    }

    @Test
    fun `create a product on the device and sell it`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        val catalog = catalogBehindLock(menu, "Создать товар", "Создание товаров на кассе доступно на платном тарифе.", Subscription.PRODUCTS_CREATION_ON_DEVICE)
        Host.click(catalog, "Создать товар")
        val form = CoreSteps.nextScreen("the new product form")
        waitForText(form, "Новый товар")
        MainmenuSteps.type(form.findViewById(R.id.createProductNameEditText), "Сыр «Горный» 200 г")
        MainmenuSteps.type(form.findViewById(R.id.createProductPriceEditText), "245,50")
        // a new category for it
        form.findViewById<View>(R.id.createProductCategoryClicker).performClick()
        waitForText(form, "Создать категорию")
        // the list's first entry, "no category", is there under the create button
        assertTrue(Host.views(MainmenuSteps.dialogs().last().window!!.decorView).contains("Без категории"))
        MainmenuSteps.clickInDialog("Создать категорию")
        waitForText(form, "Новая категория")
        MainmenuSteps.type(MainmenuSteps.dialogs().last().window!!.decorView.findViewById(R.id.newCategoryDialogName), "Сыры")
        MainmenuSteps.clickInDialog("Сохранить")
        Host.waitFor("the category chosen") { Host.screen(form).contains("{Сыры}") }
        // the cloud gives it an in-store barcode
        form.findViewById<View>(R.id.createProductBarcodeClicker).performClick()
        Host.waitFor("the barcode") { Host.screen(form).contains("{2000000000015}") }
        // no VAT rate chosen (the register sells under OSN): the form refuses to save
        Host.click(form, "Сохранить")
        assertEquals("Выберите ставку НДС", MainmenuSteps.toast())
        CatalogSteps.choose(form, R.id.createProductNdsSpinner, "НДС 20%")
        Host.click(form, "Сохранить")
        waitForText(form, "Товар создан", 30)
        MainmenuSteps.clickInDialog("Готово")
        assertTrue(form.isFinishing)

        // the cloud keeps it in the sell point's menu, the catalogue shows it and it sells
        val products = Host.cloud.stored(AuthSteps.Company.RETAIL.companyId, "menuProducts")
        assertTrue(products.toString(), products.any { it.contains("\"name\":\"Сыр «Горный» 200 г\"") })
        val variations = Host.cloud.stored(AuthSteps.Company.RETAIL.companyId, "productVariations")
        assertTrue(variations.toString(), variations.any { it.contains("\"barcodes\":[\"2000000000015\"]") })
        catalog.onBackPressed()
        CatalogSteps.returnTo(menu)
        MainmenuSteps.closeDialogs()
        PaymentSteps.addToOrder(menu, "Сыры", "Сыр «Горный» 200 г", times = 2)
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        assertTrue(receipt.text(), receipt.text().contains("Сыр «Горный» 200 г\n2 x 245.50               =491.00\n"))
        assertTrue(receipt.text(), receipt.text().contains("НДС 20%"))
    }

    @Test
    fun `create a service on the device and sell it`() {
        val company = AuthSteps.Company.SERVICE
        val menu = MainmenuSteps.mainMenu(company)
        MainmenuSteps.closeDialogs()
        val catalog = catalogBehindLock(menu, "Создать услугу", "Создание услуг на кассе доступно на платном тарифе.", Subscription.SERVICES_CREATION_ON_DEVICE)
        Host.click(catalog, "Создать услугу")
        val form = CoreSteps.nextScreen("the new service form")
        waitForText(form, "Новая услуга")
        MainmenuSteps.type(form.findViewById(R.id.createServicePriceEditText), "2200")
        MainmenuSteps.type(form.findViewById(R.id.createServiceDurationEditText), "90")
        CatalogSteps.choose(form, R.id.createServiceNdsSpinner, "Без НДС")
        // a new expertise for it
        form.findViewById<View>(R.id.createServiceCategoryClicker).performClick()
        waitForText(form, "Создать категорию")
        // the seed's expertises are listed under the create button, the first one too
        val expertises = Host.views(MainmenuSteps.dialogs().last().window!!.decorView)
        assertTrue(expertises, expertises.contains("Парикмахерские услуги") && expertises.contains("Маникюр"))
        MainmenuSteps.clickInDialog("Создать категорию")
        waitForText(form, "Новая категория")
        MainmenuSteps.type(MainmenuSteps.dialogs().last().window!!.decorView.findViewById(R.id.newCategoryDialogName), "Уход за бородой")
        MainmenuSteps.clickInDialog("Сохранить")
        Host.waitFor("the expertise chosen") { Host.screen(form).contains("{Уход за бородой}") }
        // no name yet: the form refuses to save
        Host.click(form, "Сохранить")
        assertTrue(Host.screen(form), Host.screen(form).contains("Заполните поле"))
        MainmenuSteps.type(form.findViewById(R.id.createServiceNameEditText), "Моделирование бороды")
        Host.click(form, "Сохранить")
        waitForText(form, "Услуга создана")
        MainmenuSteps.clickInDialog("Готово")
        assertTrue(form.isFinishing)

        // the cloud gets the service and its expertise from the register's sync
        Host.waitFor("the service in the cloud") {
            Host.cloud.stored(company.companyId, "services").any { it.contains("\"name\":\"Моделирование бороды\"") } &&
                Host.cloud.stored(company.companyId, "expertises").any { it.contains("\"name\":\"Уход за бородой\"") }
        }
        // the menu shows it under its expertise, and it sells
        catalog.onBackPressed()
        CatalogSteps.returnTo(menu)
        MainmenuSteps.closeDialogs()
        PaymentSteps.addToOrder(menu, "Уход за бородой", "Моделирование бороды")
        waitForOrder(menu, "1 шт. 2200,00₽")
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        assertTrue(receipt.text(), receipt.text().contains("Моделирование бороды\n1 x 2200.00             =2200.00\n"))
        // sold "Без НДС": no VAT, not a 0 % rate
        assertTrue(receipt.text(), receipt.text().contains("БЕЗ НДС") && !receipt.text().contains("НДС 0%"))
    }

    @Test
    fun `sell marked goods, their codes checked`() {
        val scanner = ScannerStandIn(ScannerStandIn.Mode.HID)
        scanner.plugIn(RuntimeEnvironment.getApplication())
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        Host.click(menu, "Табак")
        waitForText(menu, "Сигареты «Пример»")
        Host.click(menu, "Сигареты «Пример»")
        // marked goods: not added at once, the cashier is asked for the pack's Data Matrix code
        waitForText(menu, "Отсканируйте код маркировки товара «Сигареты «Пример»»")
        // a code the shop has no record of: tobacco's marking rule sells it without documents, so
        // the code is taken and checked, and its disposal needs MARKING_DISPOSAL (blocked by the cloud)
        scanner.scan(menu, "010460000000010721AAA0001")
        waitForText(menu, "Выбытие маркированных товаров доступно на платном тарифе.")
        assertEquals("0 шт. 0,00₽", orderPanel(menu))
        MainmenuSteps.closeDialogs()

        // behind the lock: the test's own grant of the marking subscriptions
        MiscSteps.grant(Subscription.MARKING_DISPOSAL, Subscription.MARKING_CHECK_DATAMATRIXES, Subscription.MARKING_UNIQUE)
        // a pack whose code has already left circulation: the cloud's check refuses it at the payment
        sellPack(scanner, menu, "010460000000010721AAA0004", "1 шт. 180,00₽")
        openOrder(menu)
        Host.click(menu, "Оплатить")
        waitForText(menu, "Этот код маркировки уже выбыл из оборота при продаже.")
        MainmenuSteps.clickInDialog("Понятно")
        assertEquals(null, AuthSteps.nextAppIntent())
        menu.findViewById<View>(ru.altevel.order.R.id.optionsImageView).performClick()
        Host.clickInPopup("Удалить")
        waitForOrder(menu, "0 шт. 0,00₽")

        // two packs with codes in circulation: each checked with the cloud's marking service and on
        // the printer (FFD 1.2) as it is added, then sold
        val printer = FiscalPrinterStandIn.current()
        val codes = listOf("010460000000010721AAA0001", "010460000000010721AAA0002")
        val checks = Host.cloud.requests().count { it == "POST /rest/marking/checkmark/codes/check" }
        sellPack(scanner, menu, codes[0], "1 шт. 180,00₽")
        sellPack(scanner, menu, codes[1], "2 шт. 360,00₽")
        Host.waitFor("both codes accepted by the printer") { printer.acceptedMarkingCodes() == codes }
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        assertTrue(Host.cloud.requests().count { it == "POST /rest/marking/checkmark/codes/check" } > checks)
        // the receipt's positions carry the codes (printed with the marking sign)
        val receipt = printer.receipts().single()
        val sold = receipt.task.getAsJsonArray("items").map {
            String(java.util.Base64.getDecoder().decode(it.asJsonObject.getAsJsonObject("imcParams").get("imc").asString))
        }
        assertEquals(codes, sold)
        assertEquals(2, receipt.lines.count { it == "  [М]" })
        assertTrue(receipt.text(), receipt.text().contains("ИТОГ                     =360.00"))
    }

    @Test
    fun `a code the printer gives no check result for does not hold up the codes after it`() {
        val scanner = ScannerStandIn(ScannerStandIn.Mode.HID)
        val menu = tobacco(scanner)
        val printer = FiscalPrinterStandIn.current()
        val codes = listOf("010460000000010721AAA0001", "010460000000010721AAA0002")
        markingResultsHeldBack(true)
        try {
            sellPack(scanner, menu, codes[0], "1 шт. 180,00₽")
            sellPack(scanner, menu, codes[1], "2 шт. 360,00₽")
            // the first code's check is given up, its result unknown, and the second one's starts
            Host.waitFor("the second code's check", 120) { ffd12Status(codes[1]) == DataMatrixStatus.FFD12Status.IN_PROGRESS }
            assertEquals(DataMatrixStatus.FFD12Status.UNKNOWN, ffd12Status(codes[0]))
            markingResultsHeldBack(false)
            Host.waitFor("the second code accepted by the printer") { printer.acceptedMarkingCodes() == codes.drop(1) }
        } finally {
            markingResultsHeldBack(false)
        }
    }

    @Test
    fun `a code the printer refuses to check does not drop the codes queued behind it`() {
        val scanner = ScannerStandIn(ScannerStandIn.Mode.HID)
        val menu = tobacco(scanner)
        val printer = FiscalPrinterStandIn.current()
        val codes = listOf("010460000000010721AAA0001", "010460000000010721AAA0002", "010460000000010721AAA0003")
        // the first code's check waits for its result while the other two are queued behind it
        markingResultsHeldBack(true)
        try {
            sellPack(scanner, menu, codes[0], "1 шт. 180,00₽")
            sellPack(scanner, menu, codes[1], "2 шт. 360,00₽")
            sellPack(scanner, menu, codes[2], "3 шт. 540,00₽")
            // the printer refuses to start the second code's check
            printer.failNext("beginMarkingCodeValidation", FiscalPrinterStandIn.BAD_TASK, "Неверный код маркировки")
            markingResultsHeldBack(false)
            Host.waitFor("the first and third codes accepted by the printer") { printer.acceptedMarkingCodes() == listOf(codes[0], codes[2]) }
            assertEquals(DataMatrixStatus.FFD12Status.UNKNOWN, ffd12Status(codes[1]))
        } finally {
            markingResultsHeldBack(false)
        }
    }

    /** The main menu with the marking subscriptions granted, on the tobacco category, [scanner] plugged in. */
    private fun tobacco(scanner: ScannerStandIn): android.app.Activity {
        scanner.plugIn(RuntimeEnvironment.getApplication())
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        MiscSteps.grant(Subscription.MARKING_DISPOSAL, Subscription.MARKING_CHECK_DATAMATRIXES, Subscription.MARKING_UNIQUE)
        Host.click(menu, "Табак")
        waitForText(menu, "Сигареты «Пример»")
        return menu
    }

    /** Whether the printer answers each status request of a marking code's check with "no result yet" (the app's own driver mock). */
    private fun markingResultsHeldBack(held: Boolean) {
        Dto10AutotestsMocker.setMock("{\"type\":\"getMarkingCodeValidationStatus\"}",
            "{\"result\":{\"error\":0,\"description\":\"Ошибок нет\"},\"data\":{\"ready\":false}}")
        Dto10AutotestsMocker.canHandleDriverCommands = held
    }

    /** The printer check's status of [code] in the current order. */
    private fun ffd12Status(code: String): DataMatrixStatus.FFD12Status? =
        MiscSteps.provided<CurrentOrderProvider>().markedOrderItems.flatMap { it.markingDataStatuses }
            .firstOrNull { it.realMarkingDataDM == code }?.ffd12Status

    /** Taps the cigarettes in the open category and scans the pack's [code]; waits for the order bar to show [order]. */
    private fun sellPack(scanner: ScannerStandIn, menu: android.app.Activity, code: String, order: String) {
        MainmenuSteps.closeDialogs()
        Host.click(menu, "Сигареты «Пример»")
        waitForText(menu, "Отсканируйте код маркировки товара «Сигареты «Пример»»")
        scanner.scan(menu, code)
        waitForOrder(menu, order)
        MainmenuSteps.closeDialogs()
    }

    /** Opens the order from the order bar (its panel shows 100 ms later, on the app's clock). */
    private fun openOrder(menu: android.app.Activity) {
        Host.click(menu, "${PaymentSteps.orderCount(menu)} шт.")
        Host.waitFor("the order") { AuthSteps.fragments(menu).contains("OrderFragment") }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    /**
     * The catalogue's [button] locked ([lock] shown and closed, the catalogue stays), then the test's
     * own grant of [subscription], read when the catalogue screen opens again; returns that screen.
     */
    private fun catalogBehindLock(menu: android.app.Activity, button: String, lock: String, subscription: Subscription): android.app.Activity {
        val catalog = catalogScreen(menu)
        Host.click(catalog, button)
        waitForText(catalog, lock)
        MainmenuSteps.clickInDialog("Закрыть")
        assertTrue(Host.screen(catalog).contains("SelectNewItemTypeFragment"))
        MiscSteps.grant(subscription)
        catalog.onBackPressed()
        return catalogScreen(menu)
    }

    /** The catalogue screen of the drawer, where products and services are created. */
    private fun catalogScreen(
        menu: android.app.Activity = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL).also { MainmenuSteps.closeDialogs() },
    ): android.app.Activity {
        AuthSteps.openDrawer(menu)
        Host.click(menu, "Каталог")
        val catalog = CoreSteps.nextScreen("the catalogue")
        waitForText(catalog, "Создать товар")
        return catalog
    }
}
