package ru.altevel.app.host

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.manager.TerminalManager

/**
 * Steps of the hw part's tests (printers, shift, cash operations, terminals, scanners, scales) that
 * the other steps don't cover.
 */
object HwSteps {

    /**
     * Runs a service of the app's own (one its libraries declare, such as a terminal SDK's) when the
     * app binds it, as the device does: created once, its binder handed to every bindService of
     * its component.
     */
    fun <T : Service> runsOwnService(serviceClass: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName(app, serviceClass)
        val service = Robolectric.buildService(serviceClass).create().get()
        val binder = service.onBind(Intent(app, serviceClass))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(component), component, binder)
        return service
    }

    /** From a screen with the side menu: "Чеки и операции" (the shift and cash-box operations); returns that screen. */
    fun operations(from: Activity): Activity {
        AuthSteps.openDrawer(from)
        Host.click(from, "Чеки и операции")
        return CoreSteps.nextScreen("the receipts and operations screen")
    }

    /** From a screen with the side menu: the settings, on the tab titled [tab] ("Сканеры", "Весы", ...); returns that screen. */
    fun settings(from: Activity, tab: String): Activity {
        AuthSteps.openDrawer(from)
        Host.click(from, "Настройки")
        val settings = CoreSteps.nextScreen("the settings screen")
        Host.waitFor("the settings menu") { Host.screen(settings).contains(tab) }
        Host.click(settings, tab)
        return settings
    }

    /**
     * Pairs and connects the terminal of [code] that the app lists (as the terminal settings leave
     * it, see J61), through the app's terminal manager.
     */
    fun connectTerminal(code: DeviceCode, soft: String? = null) {
        val manager = MiscSteps.provided<TerminalManager>()
        Host.waitFor("$code among the terminals") { manager.terminalsBeansSubject.value?.any { it.deviceCode == code } == true }
        val bean = manager.terminalsBeansSubject.value!!.first { it.deviceCode == code }
        soft?.let { bean.extraData = it }
        manager.pair(bean)
        manager.connectTerminal()
        Host.waitFor("the terminal connected", 30) { manager.isCurrentTerminalConnected() && manager.terminalState == TerminalState.READY }
    }
}
