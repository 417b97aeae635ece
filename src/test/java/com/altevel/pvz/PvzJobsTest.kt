package com.altevel.pvz

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps

/**
 * J78 (handing out pick-up point orders) from the program's start, for the seed's shop. The pick-up
 * point screen is reached from the side menu only with the paid PVZ module, which the cloud never
 * grants: the job is run from behind that gate.
 */
@RunWith(HostTestRunner::class)
class PvzJobsTest {

    @Test
    fun `J78 pick-up points - without the PVZ module the side menu offers no pick-up point`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()

        AuthSteps.openDrawer(menu)

        val drawer = MainmenuSteps.screen(menu).substringAfter("Розничная торговля")
        assertTrue(drawer, drawer.contains("История оплат") && drawer.contains("Документы УПД"))
        assertTrue(drawer, !drawer.contains("Пункт выдачи") && !drawer.contains("ПВЗ"))
    }
}
