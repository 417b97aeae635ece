package ru.altevel.support

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import devicestub.FiscalPrinterStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.SettingsSteps
import ru.altevel.settings.presentation.ui.activity.SettingsActivity
import ru.altevel.support.presentation.ui.fragment.ChatFragment

/** The support jobs from the program's start: the help menu and the chat from a printer error. */
@RunWith(HostTestRunner::class)
class SupportJobsTest {

    @Test
    fun `help and support`() {
        val help = SettingsSteps.fromDrawer(AuthSteps.signIn(), "Помощь") as FragmentActivity
        val menu = SettingsSteps.topDialogFragment(help)
        val items = SettingsSteps.shows(menu, "Удалённый доступ")
        assertTrue(items, items.contains("База знаний"))
        assertTrue(items, items.contains("Заявка в поддержку"))
        // no partner support is sold: the offer of the paid one stays
        assertTrue(items, items.contains("Расширенная поддержка доступна на платном тарифе"))

        SettingsSteps.clickIn(menu, "База знаний")
        val page = Host.find(SettingsSteps.topDialogFragment(help)) { it is WebView } as WebView
        assertEquals("https://support.vendor.example/knowledge_base/", shadowOf(page).lastLoadedUrl)
        help.supportFragmentManager.popBackStackImmediate()

        // remote access needs an active tariff: the lock, and its way to the tariff screen
        SettingsSteps.clickIn(menu, "Удалённый доступ")
        val lock = SettingsSteps.lastDialog()
        assertTrue(Host.views(lock), Host.views(lock).contains("Функция отключена"))
        SettingsSteps.clickIn(lock, "Оплатить")
        val next = AuthSteps.nextAppIntent()!!
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        assertEquals("SUBSCRIPTION", next.getStringExtra("TAB_TO_OPEN"))
    }

    @Test
    fun `support chat from a fiscal error`() {
        val shiftScreen = AuthSteps.signIn()
        Host.waitFor("the open-shift screen") { Host.screen(shiftScreen).contains("Открыть смену") }
        FiscalPrinterStandIn.current().failNext("openShift", 231, "Некорректный ответ ФН")
        Host.click(shiftScreen, "Открыть смену")
        Host.waitFor("the printer's error") { Host.views(SettingsSteps.lastDialog()).contains("Написать в поддержку") }
        val error = SettingsSteps.lastDialog()
        SettingsSteps.clickIn(error, "Написать в поддержку")

        val chat = (shiftScreen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        val web = Host.find(chat.requireDialog().window!!.decorView) { it is WebView } as WebView
        assertEquals("file:///android_asset/jivochat/index_ru.html", shadowOf(web).lastLoadedUrl)
        assertTrue(RuntimeEnvironment.getApplication().assets.open("jivochat/index_ru.html").use { it.available() > 0 })
        // the page loaded (as the web view reports it): the error and the cash register go to the chat
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        val techData = shadowOf(web).lastLoadedUrl
        assertTrue(techData, techData.startsWith("javascript:window.jivo_api.setCustomData("))
        assertTrue(techData, techData.contains("{\"title\":\"Ошибка\",\"content\":\"231\"}"))
        assertTrue(techData, techData.contains("{\"title\":\"ID кассы\",\"content\":\"ROMASHKA0001\"}"))

        // the keyboard opens after the chat's first layout: the page is still told of it
        val root = web.rootView
        web.viewTreeObserver.dispatchOnGlobalLayout()
        val frame = android.graphics.Rect().also { web.getWindowVisibleDisplayFrame(it) }
        root.layout(0, 0, root.width, frame.bottom + (300 * root.resources.displayMetrics.density).toInt())
        web.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals("javascript:window.onKeyBoard({visible:false, height:0})", shadowOf(web).lastLoadedUrl)
    }
}
