/*
 * Drives the app from its start through MainmenuSteps and Host, logged in to the retail company,
 * and checks catalogue rules at sale by clicking through categories and product cards and then
 * reading the order panel, toasts and open dialogs. Each test opens the menu and closes the
 * start-up dialogs before touching the catalogue. It then waits on visible text or a polled
 * condition, so each step proceeds only once the screen shows its result.
 */
package ru.altevel.mainmenu

import android.view.View
import devicestub.FiscalPrinterStandIn
import devicestub.ScannerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MainmenuSteps.orderPanel
import ru.altevel.app.host.MainmenuSteps.waitForOrder
import ru.altevel.app.host.MainmenuSteps.waitForText

/**
 * The catalogue's rules at sale, on the retail seed's goods, from the program's start: weighed goods,
 * the price-edit role, barcodes that match no product.
 */
@RunWith(HostTestRunner::class)
class MenuRulesTest {

    @Test
    fun `weighed goods open the card, which prices the typed weight at the edited price`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        Host.click(menu, "Бакалея")
        waitForText(menu, "Сахар весовой")
        Host.click(menu, "Сахар весовой")
        waitForText(menu, "В чек")
        // The product card is the newest open dialog, and its decor view is searched for the price
        // and weight fields.
        val card = MainmenuSteps.dialogs().last().window!!.decorView
        val price = card.findViewById<View>(R.id.priceLabelEditText)
        // the owner holds ROLE_POS_EDIT_PRODUCTS_PRICE
        assertTrue(price.isEnabled)
        MainmenuSteps.type(price, "80")
        // The weight is typed with a comma as decimal mark: 80 × 0.5 = 40, shown as 40,00 on the
        // card and then at the end of the order panel.
        MainmenuSteps.type(card.findViewById(R.id.weightEditText), "0,5")
        waitForText(menu, "40,00")
        MainmenuSteps.clickInDialog("В чек")
        Host.waitFor("the weighed item in the order") { orderPanel(menu).endsWith("40,00₽") }
    }

    @Test
    fun `without the price-edit role the card keeps the catalogue price`() {
        // The same retail company is entered with PIN 2222, and the test relies on that PIN
        // belonging to an employee without the price-edit role.
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL, pin = "2222")
        MainmenuSteps.closeDialogs()
        Host.click(menu, "Бакалея")
        waitForText(menu, "Кофе молотый")
        Host.click(menu, "Кофе молотый")
        // two packs: the card opens to choose one
        waitForText(menu, "Кофе молотый 500 г")
        MainmenuSteps.clickInDialog("Кофе молотый 500 г")
        val card = MainmenuSteps.dialogs().last().window!!.decorView
        // Without the role the price field is disabled, so the pack goes into the order at the
        // catalogue's 650,00.
        assertFalse(card.findViewById<View>(R.id.priceLabelEditText).isEnabled)
        MainmenuSteps.clickInDialog("В чек")
        waitForOrder(menu, "1 шт. 650,00₽")
    }

    @Test
    fun `a barcode that matches no product adds nothing and says so`() {
        val scanner = ScannerStandIn(ScannerStandIn.Mode.HID)
        scanner.plugIn(RuntimeEnvironment.getApplication())
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        scanner.scan(menu, "4601234567893")
        Host.waitFor("the warning") { MainmenuSteps.toast() == menu.getString(R.string.no_product_found_by_bar_code) }
        // Nothing was added, so the panel still reads zero items and a zero total.
        assertEquals("0 шт. 0,00₽", orderPanel(menu))
    }

    @Test
    fun `a Kyrgyz position whose payment object the fiscal drive is not registered for is refused`() {
        // registered for goods only: a service position may not be sold on this drive
        FiscalPrinterStandIn.current().setRegistration(true, "COMMODITY")
        // Clicking the service item yields the invalid-payment-object toast, and no dialog is left
        // open, so no card was offered.
        val menu = MainmenuSteps.kyrgyzMainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()
        waitForText(menu, "Услуги связи")
        Host.click(menu, "Услуги связи")
        Host.waitFor("the refusal") { MainmenuSteps.toast() == menu.getString(R.string.error_invalid_ppr) }
        assertTrue(MainmenuSteps.dialogs().isEmpty())
    }
}
