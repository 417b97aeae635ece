package ru.zenlalio.terminal

import android.os.Looper
import java.time.Duration
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import devicestub.SberbankTerminalStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.ShiftSteps
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.manager.TerminalManager

/** The payment terminal's settings, from the program's start: the cashier connects the terminal and asks it. */
@RunWith(HostTestRunner::class)
class TerminalJobsTest {

    @Test
    fun `connect and operate payment terminals`() {
        HwSteps.newDriverProcess()
        val terminal = SberbankTerminalStandIn(SberbankTerminalStandIn.Model.KOZEN_P12)
        terminal.plugIn(RuntimeEnvironment.getApplication())
        val settings = HwSteps.settings(ShiftSteps.signInAndOpenShift(), "Банковские терминалы")
        val manager = MiscSteps.provided<TerminalManager>()
        Host.waitFor("the terminal listed") { manager.terminalsBeansSubject.value?.any { it.deviceCode == DeviceCode.KOZEN_P12 } == true }
        // The row is found by the name the manager gives the terminal, so the screen check and the
        // tap use the same text.
        val name = manager.terminalsBeansSubject.value!!.first { it.deviceCode == DeviceCode.KOZEN_P12 }.name
        Host.waitFor("the terminal on the screen") { Host.screen(settings).contains(name) }

        // the cashier looks the list over before the tap (the rows take one tap a second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        Host.click(settings, name)
        // Connected alone is not enough: the manager's state must also reach READY before the menu
        // is used.
        Host.waitFor("the terminal connected", 30) { manager.isCurrentTerminalConnected() && manager.terminalState == TerminalState.READY }

        // the paired terminal's menu: "Проверить связь"
        Host.waitFor("the terminal's menu button") { Host.find(settings.window.decorView) { it.id == ru.altevel.settings.R.id.optionsButton } != null }
        // The wait only proves the button exists; it is looked up again here to click it.
        Host.find(settings.window.decorView) { it.id == ru.altevel.settings.R.id.optionsButton }!!.performClick()
        Host.idle()
        choose("Проверить связь")
        Host.waitFor("the terminal's answer") { HwSteps.toast() == "Терминал ответил" }

        assertTrue(manager.isCurrentTerminalConnected())
    }

    /** Taps [title] in the popup menu shown last. */
    private fun choose(title: String) {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow ?: throw AssertionError("no popup menu")
        // Depth-first over the popup's views, in child order; gives the first ListView, or null if
        // there is none.
        fun list(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
        val items = list(popup.contentView)!!
        // first throws if no item has this title, which fails the test.
        val position = (0 until items.adapter.count).first { (items.adapter.getItem(it) as MenuItem).title == title }
        // With a null view, this still calls the list's item click listener with the position and
        // id.
        items.performItemClick(null, position, items.adapter.getItemId(position))
        Host.idle()
    }
}
