/*
 * The jobs run in order on one device: the first opens the shift with tables granted, and the
 * later ones reach the tables screen it leaves through TablesSteps.tables(). Each job works on
 * screen through TablesSteps and MainmenuSteps, then reads the same orders back from QaslDatabase
 * and BoardsManager, and from the cloud's stored orders for the move. Totals follow the seed's
 * prices: a borscht costs 350, a 250 ml cappuccino 180 and a 400 ml one 240. Helpers at the end
 * turn the device to landscape and tell whether a labelled button is enabled.
 */
package ru.altevel.tables

import android.app.Activity
import android.view.View
import android.widget.TextView
import devicestub.FiscalPrinterStandIn
import java.math.BigDecimal
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.account.domain.model.Subscription
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CatalogSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.MiscSteps.provided
import ru.altevel.app.host.SettingsSteps
import ru.altevel.app.host.TablesSteps
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.tables.data.db.model.Board
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.domain.BoardsManager
import ru.altevel.tables.presentation.ui.activity.BoardsActivity

/**
 * The restaurant's jobs, from the program's start, for the seed's restaurant (Кафе «Бриз»: its sell
 * point uses tables, rooms "Основной зал" with four tables and "Веранда" with two; the kitchen and
 * the bar as workshops). Each job is behind a paid subscription that the cloud never grants: its
 * test shows the lock, then grants it in the app's own store (MiscSteps.grant) and runs the job.
 */
@RunWith(HostTestRunner::class)
class TablesJobsTest {

    /**
     * Id of the first room; getBoardsForRoom(hall) lists its tables in order, so index 1 is table
     * 2 and index 3 is table 4.
     */
    private val hall = UUID.fromString("02150000-0000-4000-8000-000000000001")

    @Test
    fun `tables - pick a free table, its order, continue it from the room's orders, pay`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RESTAURANT)

        // the sell point uses tables and its rooms and tables are on the device ...
        assertTrue(provided<SellPointPreferencesHelper>().isBoardsSupported())
        val database = provided<QaslDatabase>()
        // Two rooms with four and two tables give the six boards counted here.
        assertEquals(2, database.getDaoByModelClass(Room::class.java).queryForAll().size)
        assertEquals(6, database.getDaoByModelClass(Board::class.java).queryForAll().size)
        // ... but the start screen after the shift is the plain menu (CashRegisterApplication.getStartActivity)
        assertTrue(menu is BaseMainMenuActivity)
        // The menu shows the expired-tariff text in place of the tables.
        assertTrue(MainmenuSteps.screen(menu), MainmenuSteps.screen(menu).contains("Тариф закончился"))

        // the tables granted: the next shift opens on them
        MiscSteps.grant(Subscription.BOARDS)
        // After the reopened shift, the tables listed are those of the first room.
        val boards = TablesSteps.shown(TablesSteps.reopenShift(menu))
        assertEquals(listOf("Основной зал", "Веранда"), TablesSteps.rooms(boards))
        assertEquals(listOf("1", "2", "3", "4"), TablesSteps.tables(boards))

        // a free table: the menu opens with a new order for it
        val table = TablesSteps.openTable(boards, "2")
        TablesSteps.dish(table, "Супы", "Борщ с говядиной")
        TablesSteps.dish(table, "Супы", "Борщ с говядиной")
        TablesSteps.dish(table, "Напитки", "Капучино", "Капучино 400 мл")
        // Two borscht and a 400 ml cappuccino: 700 + 240 = 940 for three items.
        MainmenuSteps.waitForOrder(table, "3 шт. 940,00₽")
        // Kept to find the same order in the database and in the room's list.
        val id = provided<CurrentOrderProvider>().orderId!!
        TablesSteps.backToTables(table)

        // back on the tables, table 2 is busy with the waiter's order, and the room lists it
        Host.waitFor("table 2 busy") { TablesSteps.tables(boards)[1] == "2 Волков Д." }
        assertEquals(listOf("1", "2 Волков Д.", "3", "4"), TablesSteps.tables(boards))
        val orders = database.getDaoByModelClass(Order::class.java)
        val table2 = provided<BoardsManager>().getBoardsForRoom(hall)[1]
        assertEquals(table2, orders.queryForId(id)!!.boardId)
        assertEquals(hall, orders.queryForId(id)!!.roomId)
        // The room's list names an order by the first six characters of its id in upper case, so
        // an id starting a1b2c3d4 shows as №A1B2C3.
        val number = id.toString().substring(0, 6).uppercase()
        val row = TablesSteps.orders(boards).single()
        // The middle of the row is left unchecked; the row must start with the table, the sum and
        // the number, and end with the order's state.
        assertTrue(row, row.startsWith("2 стол 940,00 ₽ №$number ") && row.endsWith(" За столом"))
        // The list was read from the room's orders, so the tables are shown again before the next
        // tap.
        TablesSteps.toTables(boards)

        // tapping the busy table again opens its order, not a second one
        val again = TablesSteps.openTable(boards, "2")
        MainmenuSteps.waitForOrder(again, "3 шт. 940,00₽")
        assertEquals(id, provided<CurrentOrderProvider>().orderId)
        TablesSteps.backToTables(again)

        // the order continued from the room's orders, then paid: the table is free again
        val continued = TablesSteps.openOrder(boards, "2 стол")
        MainmenuSteps.waitForOrder(continued, "3 шт. 940,00₽")
        TablesSteps.dish(continued, "Супы", "Борщ с говядиной")
        // One more borscht: 940 + 350 = 1290 for four items.
        MainmenuSteps.waitForOrder(continued, "4 шт. 1290,00₽")
        TablesSteps.payCash(continued, closes = true)
        // compareTo ignores scale, so a total of 1290.00 matches 1290 where equals would not.
        assertEquals(0, BigDecimal("1290").compareTo(FiscalPrinterStandIn.current().receipts().last().total))
        // Polled until the order is Done; after that the room's list has no row.
        Host.waitFor("the order done") { orders.queryForId(id)?.status == OrderStatus.Done }
        assertEquals(emptyList<String>(), TablesSteps.orders(boards))
        TablesSteps.toTables(boards)
        assertEquals(listOf("1", "2", "3", "4"), TablesSteps.tables(boards))
    }

    @Test
    fun `move an order to another table`() {
        // the tables as the tables' first test leaves them (granted before the shift opened); an order at table 1
        val boards = TablesSteps.tables()
        val table = TablesSteps.openTable(boards, "1")
        TablesSteps.dish(table, "Супы", "Борщ с говядиной")
        TablesSteps.dish(table, "Напитки", "Капучино", "Капучино 250 мл")
        // A borscht and a 250 ml cappuccino: 350 + 180 = 530 for two items.
        MainmenuSteps.waitForOrder(table, "2 шт. 530,00₽")
        val id = provided<CurrentOrderProvider>().orderId!!
        TablesSteps.backToTables(table)

        // the room's orders: the order's options move it to another table
        assertEquals(listOf("Перенести на другой стол"), TablesSteps.orderOptions(boards, "1 стол"))
        Host.clickInPopup("Перенести на другой стол")
        val dialog = SettingsSteps.topDialogFragment(boards)
        SettingsSteps.shows(dialog, "Стол 1\n  Зал: Основной зал\n  Выберите стол\n")
        // its own table can't be picked: nothing chosen, "Готово" stays off
        SettingsSteps.clickIn(dialog, "1")
        assertTrue(Host.views(dialog).contains("Выберите стол"))
        assertFalse(enabled(dialog, "Готово"))
        // table 2 of the veranda
        SettingsSteps.clickIn(dialog, "Веранда")
        // The veranda has two tables, so the dialog's text ends with their two numbers once drawn.
        Host.waitFor("the veranda's tables") { Host.views(dialog).endsWith("  1\n  2\n") }
        SettingsSteps.clickIn(dialog, "2")
        SettingsSteps.shows(dialog, "Стол 2\n  Зал: Веранда\n")
        SettingsSteps.clickIn(dialog, "Готово")
        // The move first asks for confirmation and then reports the result; both texts name the
        // new table and room.
        MainmenuSteps.waitForText(boards, "Перенести заказ на стол 2 (Веранда)?")
        MainmenuSteps.clickInDialog("Да")
        MainmenuSteps.waitForText(boards, "Заказ перенесён на стол 2 (Веранда)")

        // the hall's table 1 is free and lists no order; the veranda's table 2 holds it
        val veranda = UUID.fromString("02150000-0000-4000-8000-000000000002")
        val table2 = provided<BoardsManager>().getBoardsForRoom(veranda)[1]
        val order = provided<QaslDatabase>().getDaoByModelClass(Order::class.java).queryForId(id)!!
        // Pairing the two ids checks table and room in one assert.
        assertEquals(table2 to veranda, order.boardId to order.roomId)
        assertEquals(emptyList<String>(), TablesSteps.orders(boards))
        TablesSteps.toTables(boards)
        assertEquals(listOf("1", "2", "3", "4"), TablesSteps.tables(boards))
        TablesSteps.room(boards, "Веранда")
        // The veranda's tables are read after switching room; table 2 now shows the waiter's name.
        Host.waitFor("the veranda's table 2 busy") { TablesSteps.tables(boards) == listOf("1", "2 Волков Д.") }
        // and so does the cloud
        Host.waitFor("the move at the cloud") {
            // Each stored order is a JSON text, and the move counts as synced once one holds the
            // order's id with the new room and table.
            Host.cloud.stored(AuthSteps.Company.RESTAURANT.companyId, "orders").any {
                it.contains("\"id\":\"$id\"") && it.contains("\"roomId\":\"$veranda\"") && it.contains("\"boardId\":\"$table2\"")
            }
        }
    }

    @Test
    fun `send the order to the kitchen, then what was added`() {
        // an order at table 1 (the tables as the tables' first test leaves them): a kitchen dish and a bar drink
        val boards = TablesSteps.tables()
        val table = TablesSteps.openTable(boards, "1")
        TablesSteps.dish(table, "Супы", "Борщ с говядиной")
        TablesSteps.dish(table, "Напитки", "Капучино", "Капучино 250 мл")
        // no kitchen tickets in the tariff: the order has no kitchen button
        TablesSteps.showOrder(table)
        fun kitchenButton() = table.findViewById<View>(ru.altevel.order.R.id.kitchenButton)
        // isShown is false whenever the view or any of its parents is hidden.
        assertFalse(kitchenButton().isShown)

        // granted, but no kitchen printer yet: the button offers to set the workshops' printers up
        MiscSteps.grant(Subscription.CHECKS_TO_WORKSHOP)
        TablesSteps.dish(table, "Супы", "Борщ с говядиной")
        TablesSteps.showOrder(table)
        Host.waitFor("the kitchen button") { kitchenButton().isShown }
        // With no workshop printer set up, the button offers the set-up instead of sending.
        assertTrue(Host.views(kitchenButton()).contains("Настроить принтеры цехов"))

        // the kitchen's printer as the kitchen printers' test leaves it: the button sends the order there
        val printer = TablesSteps.kitchenPrinter()
        TablesSteps.dish(table, "Горячее", "Стейк рибай", "Medium")
        TablesSteps.showOrder(table)
        Host.waitFor("the kitchen button to send") { Host.views(kitchenButton()).contains("На кухню") }
        Host.click(table, "На кухню")
        Host.waitFor("the kitchen's ticket") { printer.tickets().size == 1 }
        val ticket = printer.tickets()[0].lines.map { it.trim() }
        // By now the order holds two borscht and the steak, each printed with quantity, name and
        // option, while the bar's cappuccino is left out.
        for (line in listOf("ЗАКАЗ В ЦЕХ", "Зал: Основной зал", "Стол: 1", "1.00  x  Стейк рибай Стейк рибай, Medium",
            "2.00  x  Борщ с говядиной Борщ с говядиной")) {
            assertTrue(ticket.joinToString("\n"), ticket.contains(line))
        }
        // the bar's drink is not the kitchen's
        assertTrue(ticket.none { it.contains("Капучино") })

        // one more borscht: the next ticket has only what was added
        TablesSteps.dish(table, "Супы", "Борщ с говядиной")
        // The order now holds three borscht, two of them already sent.
        TablesSteps.showOrder(table)
        Host.click(table, "На кухню")
        Host.waitFor("the kitchen's second ticket") { printer.tickets().size == 2 }
        val added = printer.tickets()[1].lines.map { it.trim() }
        // The second ticket ends with only the borscht added since the first, listed under
        // ДОБАВЛЕНО.
        assertEquals(listOf("ДОБАВЛЕНО:", "1.00  x  Борщ с говядиной Борщ с говядиной"), added.takeLast(2))
        // One item line in all, so nothing sent before is printed again.
        assertEquals(1, added.count { it.contains(" x ") })
    }

    @Test
    fun `print and cancel a pre-check`() {
        // an order at table 3 (the tables as the tables' first test leaves them)
        val boards = TablesSteps.tables()
        val table = TablesSteps.openTable(boards, "3")
        TablesSteps.dish(table, "Супы", "Борщ с говядиной")
        TablesSteps.dish(table, "Супы", "Борщ с говядиной")
        TablesSteps.dish(table, "Напитки", "Капучино", "Капучино 250 мл")
        val id = provided<CurrentOrderProvider>().orderId!!
        // no pre-check in the tariff: the order is paid at once, and its actions offer no pre-check cancel
        TablesSteps.showOrder(table)
        assertEquals("Оплатить", TablesSteps.paymentButton(table))
        // The actions as one text: cancel, defer, write off and advance, with no pre-check entry.
        assertEquals("  Комментарий\n  Отменить заказ\n  Отложить заказ\n  Списать заказ\n  Зачесть аванс\n", TablesSteps.actions(table))
        MainmenuSteps.closeDialogs()

        // the pre-check granted: the order's next change offers it in place of the payment
        MiscSteps.grant(Subscription.PRECHECK_PRINT)
        // A 400 ml cappuccino brings the order to 2 × 350 + 180 + 240 = 1120 for four items.
        TablesSteps.dish(table, "Напитки", "Капучино", "Капучино 400 мл")
        TablesSteps.showOrder(table)
        Host.waitFor("the pre-check offered") { TablesSteps.paymentButton(table) == "Пречек" }
        Host.click(table, "Пречек")
        val printer = FiscalPrinterStandIn.current()
        // The printer's last document becomes non-fiscal once the pre-check is out.
        Host.waitFor("the pre-check printed") { printer.lastDocument().type == "nonFiscal" }
        val precheck = printer.lastDocument().text()
        assertFalse(printer.lastDocument().fiscal)
        // Lines are trimmed only at their ends, so the column spacing inside each line must match
        // exactly: 2.00 × 350.00 gives 700.00, and the total is 1120.00.
        for (line in listOf("ПРЕДЧЕК", "Зал: Основной зал", "Стол: 3", "Капучино Капучино 400 мл", "1.00  x  240.00           240.00",
            "Капучино Капучино 250 мл", "1.00  x  180.00           180.00", "2.00  x  350.00           700.00", "ИТОГ                     1120.00")) {
            assertTrue(precheck, precheck.lines().map { it.trim() }.contains(line))
        }
        val orders = provided<QaslDatabase>().getDaoByModelClass(Order::class.java)
        // Printing moves the order to Payment, after which the button offers payment again.
        Host.waitFor("the order in payment") { orders.queryForId(id)?.status == OrderStatus.Payment }
        Host.waitFor("the payment offered") { TablesSteps.paymentButton(table) == "Оплатить" }
        // the bill is out: no more dishes
        TablesSteps.dish(table, "Супы", "Борщ с говядиной", added = false)
        Host.waitFor("the refusal") { MainmenuSteps.toast() == "Текущий заказ уже оплачивается" }
        // The refused borscht left the panel at four items for 1120.
        assertEquals("4 шт. 1120,00₽", MainmenuSteps.orderPanel(table))

        // the owner may cancel the pre-check: the order is back at the table, open to change
        assertEquals("  Комментарий\n  Отменить пречек\n  Отложить заказ\n  Зачесть аванс\n", TablesSteps.actions(table))
        MainmenuSteps.clickInDialog("Отменить пречек")
        Host.waitFor("the order active again") { orders.queryForId(id)?.status == OrderStatus.Active }
        Host.waitFor("the pre-check offered again") { TablesSteps.paymentButton(table) == "Пречек" }
        TablesSteps.backToTables(table)
        val row = TablesSteps.orders(boards).single()
        // The room's list groups thousands with a space (1 120,00), while the order panel does not
        // (1120,00).
        assertTrue(row, row.startsWith("3 стол 1 120,00 ₽ ") && row.endsWith(" За столом"))
    }

    @Test
    fun `divide the bill`() {
        // a three-dish order at table 4 (the tables as the tables' first test leaves them)
        val boards = TablesSteps.tables()
        val table = TablesSteps.openTable(boards, "4")
        TablesSteps.dish(table, "Супы", "Борщ с говядиной")
        TablesSteps.dish(table, "Супы", "Борщ с говядиной")
        TablesSteps.dish(table, "Напитки", "Капучино", "Капучино 250 мл")
        val id = provided<CurrentOrderProvider>().orderId!!
        // no division in the tariff: the order's actions don't offer it
        assertEquals("  Комментарий\n  Отменить заказ\n  Отложить заказ\n  Списать заказ\n  Зачесть аванс\n", TablesSteps.actions(table))
        MainmenuSteps.closeDialogs()

        // the division granted: the cappuccino and a borscht go to a new order
        MiscSteps.grant(Subscription.CHECK_SPLIT_ON_CLIENTS)
        // After the grant, the order's actions include the division.
        assertTrue(TablesSteps.actions(table).contains("  Разделение заказа\n"))
        MainmenuSteps.clickInDialog("Разделение заказа")
        val dialog = SettingsSteps.topDialogFragment(table)
        // The dialog lists the order, 2 × 350 borscht and a 180 cappuccino for 880,00 in all,
        // beside an empty new order.
        SettingsSteps.shows(dialog, "  2 × 350 ₽\n  Борщ с говядиной Борщ с говядиной\n  180 ₽\n  Капучино Капучино 250 мл\n  880,00 ₽\n  Новый заказ\n")
        SettingsSteps.clickIn(dialog, "Капучино Капучино 250 мл")
        // Moving the cappuccino leaves 700 in the order and puts 180 in the new one.
        SettingsSteps.shows(dialog, "  700,00 ₽\n  Новый заказ\n  180 ₽\n  Капучино Капучино 250 мл\n  180,00 ₽\n")
        SettingsSteps.clickIn(dialog, "Борщ с говядиной Борщ с говядиной")
        // Moving one borscht leaves 350, and the new order reaches 180 + 350 = 530.
        SettingsSteps.shows(dialog, "  350 ₽\n  Борщ с говядиной Борщ с говядиной\n  350,00 ₽\n  Новый заказ\n")
        SettingsSteps.shows(dialog, "  530,00 ₽\n")
        // the last dish can't leave: the order keeps one
        SettingsSteps.clickIn(dialog, "Борщ с говядиной Борщ с говядиной")
        MainmenuSteps.waitForText(table, "В заказе должна остаться хотя бы одна позиция")
        assertTrue(Host.views(dialog), Host.views(dialog).contains("  350,00 ₽\n  Новый заказ\n"))
        SettingsSteps.clickIn(dialog, "Разделить")
        MainmenuSteps.waitForText(table, "Разделить заказ?")
        MainmenuSteps.clickInDialog("OK")
        MainmenuSteps.waitForText(table, "Заказ разделён")

        // two orders at table 4, their sums adding up to the order's
        val orders = provided<QaslDatabase>().getDaoByModelClass(Order::class.java)
        val table4 = provided<BoardsManager>().getBoardsForRoom(hall)[3]
        // Active orders at table 4; until the split is saved this list holds only the original.
        fun parts() = orders.queryForAll().filter { it.boardId == table4 && it.status == OrderStatus.Active }
        // setScale(2) makes 350 and 350.00 print alike, and sorting keeps the row order out of the
        // check.
        Host.waitFor("the two orders") { parts().map { it.price?.setScale(2)?.toPlainString().orEmpty() }.sorted() == listOf("350.00", "530.00") }
        // The original keeps its id and the single borscht, while the moved items make up the new
        // order.
        assertEquals("350.00", parts().single { it.id == id }.price!!.setScale(2).toPlainString())
        val other = parts().single { it.id != id }.id

        // each paid on its own: the app lists the two, the first is picked and paid, then the
        // other from the room's orders
        MainmenuSteps.waitForText(table, "  Отложенные\n  Волков Д.\n")
        MainmenuSteps.clickInDialog("350,00 ₽")
        MainmenuSteps.waitForOrder(table, "1 шт. 350,00₽")
        assertEquals(id, provided<CurrentOrderProvider>().orderId)
        TablesSteps.payCash(table, closes = false)
        TablesSteps.backToTables(table)
        val next = TablesSteps.openOrder(boards, "4 стол")
        MainmenuSteps.waitForOrder(next, "2 шт. 530,00₽")
        assertEquals(other, provided<CurrentOrderProvider>().orderId)
        TablesSteps.payCash(next, closes = true)
        val receipts = FiscalPrinterStandIn.current().receipts()
        // Trailing zeros are stripped so 350.00 and 350 compare alike; the last two receipts are
        // the two parts in the order they were paid.
        assertEquals(listOf("350", "530"), receipts.takeLast(2).map { it.total.stripTrailingZeros().toPlainString() })
        // Both orders at table 4, the original and its split part, must end Done.
        Host.waitFor("both orders done") { orders.queryForAll().filter { it.boardId == table4 }.all { it.status == OrderStatus.Done } }
        assertEquals(emptyList<String>(), TablesSteps.orders(boards))
    }

    @Test
    fun `the tables screen turned shows the tables and the room's orders once each`() {
        // the device turns: the activity is built again, in landscape, beside its orders' column
        val turned = turn(TablesSteps.tables())

        val fragments = AuthSteps.fragments(turned)
        // Rebuilding must not add a second copy of either fragment, so each is counted exactly
        // once.
        assertEquals(listOf(1, 1), listOf(fragments.count { it == "BoardsFragment" }, fragments.count { it == "RoomOrdersFragment" }))
        assertEquals(listOf("1", "2", "3", "4"), TablesSteps.tables(turned))
        // In landscape the room's orders column is shown beside the tables.
        assertTrue(turned.findViewById<View>(ru.altevel.tables.R.id.room_orders_recycler_view).isShown)
    }

    @Test
    fun `an order from the back office with no waiter takes its table - the tables keep following the orders`() {
        val boards = TablesSteps.tables()
        // Index 2 of the hall's tables is table 3.
        val table3 = provided<BoardsManager>().getBoardsForRoom(hall)[2]
        val id = UUID.fromString("02990000-0000-4000-8000-000000000001")
        // The order carries the device's sell point, the hall and table 3, is Active, and has no
        // waiter field.
        Host.cloud.put(AuthSteps.Company.RESTAURANT.companyId, "orders", """{"id":"$id","isDeleted":false,"status":"Active",
            "roomId":"$hall","boardId":"$table3","sellPointId":"${provided<SellPointPreferencesHelper>().getSellPointId()}",
            "createdDate":${System.currentTimeMillis()},"time":${System.currentTimeMillis()},"price":{"value":0,"type":"Rb"}}""")
        AuthSteps.runTokenPoll()
        val orders = provided<QaslDatabase>().getDaoByModelClass(Order::class.java)
        // After the poll, the order is awaited in the local database.
        Host.waitFor("the back office's order") { orders.queryForId(id) != null }
        // the tables follow it: table 3 is painted taken (its number turns white), with no waiter's name
        Host.waitFor("table 3 taken") {
            TablesSteps.tables(boards)
            // Table 3's number view is found by id and text; since no waiter's name is drawn, its
            // white colour is the sign of a taken table.
            val number = Host.find(boards.window.decorView) {
                it.id == ru.altevel.tables.R.id.boardNumberTextView && (it as TextView).text.toString() == "3"
            } as TextView?
            number?.currentTextColor == android.graphics.Color.WHITE
        }

        // its table opens it, rather than a second order
        val table = TablesSteps.openTable(boards, "3")
        // The table leads to the cloud's order rather than a new one.
        assertEquals(id, provided<CurrentOrderProvider>().orderId)
        TablesSteps.backToTables(table)
        // and the waiter's next order is drawn at its table
        val next = TablesSteps.openTable(boards, "2")
        TablesSteps.dish(next, "Супы", "Борщ с говядиной")
        TablesSteps.backToTables(next)
        Host.waitFor("table 2 busy") { TablesSteps.tables(boards)[1] == "2 Волков Д." }
    }

    @Test
    fun `the tables screen turned after a table's order stays on the tables`() {
        val boards = TablesSteps.tables()
        // A visit to table 1 and back happens before the turn.
        TablesSteps.backToTables(TablesSteps.openTable(boards, "1"))

        turn(boards)
        // No activity is started after the turn, so the screen stays on the tables.
        assertEquals(null, AuthSteps.nextAppIntent())
    }

    /** The device turns to landscape: [boards] is built again; the new tables screen, once its tables are drawn. */
    private fun turn(boards: Activity): BoardsActivity {
        // The "+" adds landscape to the current qualifiers, so the rebuilt activity takes
        // landscape resources.
        RuntimeEnvironment.setQualifiers("+land")
        // CatalogSteps.turn rebuilds the activity, and shown hands it back once its tables are
        // drawn.
        return TablesSteps.shown(CatalogSteps.turn(boards))
    }

    /** Whether the view with [text] in [root] is enabled (its nearest clickable parent). */
    private fun enabled(root: View, text: String): Boolean {
        // The first TextView whose text is exactly this one, or null when there is none.
        var view: View? = Host.find(root) { it is TextView && it.text.toString() == text }
        // A label can sit inside a clickable row or button, so the walk climbs parents until it
        // reaches a clickable one.
        while (view != null && !view.isClickable) view = view.parent as? View
        // No such text, or no clickable parent, counts as not enabled.
        return view?.isEnabled ?: false
    }
}
