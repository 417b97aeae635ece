/*
 * Helpers for the hardware tests. newDriverProcess resets static fields of the terminal driver
 * classes by reflection, and runsOwnService makes binds reach a service that is only created here.
 * The navigation steps go through the side menu with AuthSteps.openDrawer, Host.click and
 * CoreSteps.nextScreen. connectTerminal drives the app's TerminalManager, taken from the app's
 * component through MiscSteps.provided, and polls it with Host.waitFor; toast reads the last
 * toast's own view.
 */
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
 * Steps of the hardware tests (printers, shift, cash operations, terminals, scanners, scales) that
 * the other steps don't cover.
 */
object HwSteps {

    /**
     * The terminal drivers' process-wide singletons (com.dorrania's drivers keep the first app's
     * context and their running state for the life of the process), back to what a new process
     * has: each test starts a new app in the same JVM, as a process restart would.
     */
    fun newDriverProcess() {
        // field.set(null, ...) writes only static fields; a field name the class lacks throws
        // NoSuchFieldException and fails the test.
        fun reset(className: String, vararg fields: Pair<String, Any?>) {
            val type = Class.forName(className)
            for ((name, value) in fields) {
                val field = type.getDeclaredField(name)
                field.isAccessible = true
                field.set(null, value)
            }
        }
        // Each pair names a static field and the value written into it.
        reset("com.dorrania.multipos.MultiPosDriver", "singleton" to null, "isStopped" to true, "state" to com.dorrania.multipos.State.STOPPED)
        reset("com.dorrania.multipos.SberbankSingleton", "sberbankPos" to null)
        reset("com.dorrania.multipos.IngenicoSingleton", "ingenicoPos" to null)
        reset("com.dorrania.multipos.SkySingleton", "skyPos" to null)
        reset("com.dorrania.sberbankpos.SberbankPosDriver", "singleton" to null, "isStopped" to true, "messageCount" to 0,
            "slipBuffer" to null, "slip" to null, "fractionDigits" to 0)
        // The AtomicBoolean is cleared in place rather than replaced, so any holder of that same
        // instance also sees false.
        com.dorrania.sberbankpos.SberbankPosDriver::class.java.getDeclaredField("paymentCancelled").apply { isAccessible = true }
            .let { (it.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false) }
        reset("com.dorrania.ingenicopos.IngenicoDriver", "singleton" to null)
        reset("com.dorrania.skypos.SkyPosDriver", "singleton" to null)
    }

    /**
     * Runs a service of the app's own that the app starts and then binds without BIND_AUTO_CREATE
     * (the Ingenico Arcus2 SDK's): on the device the start makes it run, so the bind reaches it;
     * the host's real binding only creates services for BIND_AUTO_CREATE, so the host runs it
     * here: created once, its binder handed to every bindService of its component.
     */
    fun <T : Service> runsOwnService(serviceClass: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName(app, serviceClass)
        // create runs onCreate once; the service gets no onStartCommand.
        val service = Robolectric.buildService(serviceClass).create().get()
        // onBind is called once, and this one binder answers every later bind.
        val binder = service.onBind(Intent(app, serviceClass))
        // Any bindService with an intent for this component receives the binder registered here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(component), component, binder)
        return service
    }

    /** From a screen with the side menu: "Чеки и операции" (the shift and cash-box operations); returns that screen. */
    fun operations(from: Activity): Activity {
        // The menu item is clicked on the same activity; nextScreen returns the activity the app
        // starts next.
        AuthSteps.openDrawer(from)
        Host.click(from, "Чеки и операции")
        return CoreSteps.nextScreen("the receipts and operations screen")
    }

    /** From a screen with the side menu: the settings, on the tab titled [tab] ("Сканеры", "Весы", ...); returns that screen. */
    fun settings(from: Activity, tab: String): Activity {
        AuthSteps.openDrawer(from)
        Host.click(from, "Настройки")
        val settings = CoreSteps.nextScreen("the settings screen")
        // The tab titles appear later, so the test waits for the title before clicking it; the
        // settings activity is returned, not the tab.
        Host.waitFor("the settings menu") { Host.screen(settings).contains(tab) }
        Host.click(settings, tab)
        return settings
    }

    /**
     * Pairs and connects the terminal of [code] that the app lists (as the terminal settings leave
     * it), through the app's terminal manager.
     */
    fun connectTerminal(code: DeviceCode, soft: String? = null) {
        val manager = MiscSteps.provided<TerminalManager>()
        // A null value counts as not listed yet, so the wait goes on.
        Host.waitFor("$code among the terminals") { manager.terminalsBeansSubject.value?.any { it.deviceCode == code } == true }
        // After the wait the list holds [code]; the first matching entry is taken.
        val bean = manager.terminalsBeansSubject.value!!.first { it.deviceCode == code }
        // When given, [soft] is stored in the entry's extraData before pairing.
        soft?.let { bean.extraData = it }
        manager.pair(bean)
        manager.connectTerminal()
        // Done only when the current terminal is connected and the manager's state is READY.
        Host.waitFor("the terminal connected") { manager.isCurrentTerminalConnected() && manager.terminalState == TerminalState.READY }
    }

    /** The text of the toast shown last (the app's toasts draw their own view), or null. */
    fun toast(): String? {
        // Returns null when no toast was shown.
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        val texts = mutableListOf<String>()
        // Walks the toast's view depth first, collecting non-blank TextView texts.
        fun collect(view: android.view.View?) {
            if (view is android.widget.TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        @Suppress("DEPRECATION")
        collect(toast.view)
        // The texts are joined by newlines; if the view holds none, Robolectric's recorded text of
        // the toast is returned.
        return texts.joinToString("\n").ifEmpty { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }
    }
}
