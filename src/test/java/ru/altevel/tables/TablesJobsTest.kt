package ru.altevel.tables

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps.provided
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity
import ru.altevel.tables.data.db.model.Board
import ru.altevel.tables.data.db.model.Room

/**
 * J70 (tables) from the program's start, for the seed's restaurant (Кафе «Бриз»: its sell point uses
 * tables, two rooms, six tables). The tables screen is behind the paid BOARDS subscription, which the
 * cloud never grants: the job is run from behind that gate.
 */
@RunWith(HostTestRunner::class)
class TablesJobsTest {

    @Test
    fun `J70 tables - with the boards subscription blocked the shift opens on the main menu, not on the tables`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RESTAURANT)

        // the sell point uses tables and its rooms and tables are on the device ...
        assertTrue(provided<SellPointPreferencesHelper>().isBoardsSupported())
        val database = provided<QaslDatabase>()
        assertEquals(2, database.getDaoByModelClass(Room::class.java).queryForAll().size)
        assertEquals(6, database.getDaoByModelClass(Board::class.java).queryForAll().size)
        // ... but the start screen after the shift is the plain menu (CashRegisterApplication.getStartActivity)
        assertTrue(menu is BaseMainMenuActivity)
        assertTrue(MainmenuSteps.screen(menu), MainmenuSteps.screen(menu).contains("Тариф закончился"))
    }
}
