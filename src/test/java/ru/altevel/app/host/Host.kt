/*
 * Sets up a Robolectric run as a device in its surroundings. Each startCloud ends the previous
 * app's services, starts a fresh MQTT broker process and cloud server, and writes their addresses
 * into the app's "Shards" preferences. Activities start through launch or next, which record their
 * controllers in started so that endFinished can end them later. Services the app requested run
 * through startServices and are kept in services. Nearly every step first drains the main looper
 * with idle, which also rethrows the first recorded crash; screen, views and find read only shown
 * views, and click climbs to the nearest clickable ancestor.
 */
package ru.altevel.app.host

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cloudstub.CloudServer
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part around the app: the cloud stand-in and the MQTT broker on this machine, the app's
 * own server settings pointed at them, and the hands and eyes of the user: starting the activities the
 * app asks for and reading what is on the screen.
 */
object Host {

    /** Debian's mosquitto on 127.0.0.1, a fresh one for each app (as its cloud): an old app's MQTT client
     *  that outlives its test can't meet the next app's client of the same device id there. */
    lateinit var mqttUrl: String
        private set
    private var broker: Process? = null

    /**
     * Destroys the previous broker first, so at most one broker process is held at a time.
     */
    private fun startBroker() {
        broker?.destroy()
        // Binding port 0 lets the OS pick a free port; the socket closes at once so that the
        // broker can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        val started = ProcessBuilder(mosquitto(), "-p", port.toString())
            .redirectErrorStream(true).redirectOutput(File.createTempFile("mosquitto", ".log")).start()
        // The hook is added only on the first start, when broker is still null; at JVM exit it
        // destroys whichever process broker holds then.
        if (broker == null) Runtime.getRuntime().addShutdownHook(Thread { broker?.destroy() })
        broker = started
        // mqttUrl is set only after the port accepts connections, so the cloud started next never
        // gets the address of a broker that is not listening yet.
        waitForPort(port)
        mqttUrl = "tcp://127.0.0.1:$port"
    }

    /** A network time server on this machine (no run asks the public ones the app names); its offset is 0. */
    val timeServer: devicestub.SntpServerStandIn by lazy { devicestub.SntpServerStandIn.start(0) }

    /** The cloud of the app started last; a fresh one (seed data only) for each app. */
    lateinit var cloud: CloudServer
        private set

    /**
     * Ends the previous app's services, starts a fresh cloud and points the app's own server settings
     * ("Shards", which ServerPrefs reads) at it: the root service, the QR payments host, the Kyrgyz
     * reference service, and the network time server.
     */
    fun startCloud(app: Application) {
        // On the first call no cloud exists yet, so there is nothing to stop.
        if (this::cloud.isInitialized) cloud.stop()
        // The previous app's services end before the bookkeeping is cleared; started.clear only
        // forgets the old activity controllers and does not destroy those activities.
        endServices()
        started.clear()
        // Crashes from the previous app are dropped so that they cannot fail the new test's first
        // idle.
        crashes.clear()
        startBroker()
        // The cloud starts after the broker because it is given mqttUrl.
        cloud = CloudServer.start(mqttUrl)
        // commit writes synchronously, so all four addresses are stored before startCloud returns.
        app.getSharedPreferences("Shards", Context.MODE_PRIVATE).edit()
            .putString("ROOT_URL", cloud.baseUrl())
            .putString("QR_PAYMENTS_URL", cloud.baseUrl())
            .putString("KG_CATALOG_URL", cloud.baseUrl())
            .putString("NTP_SERVER", timeServer.address())
            .commit()
    }

    /** Runs what the main thread has to do now; an app that never lets it rest fails the test. */
    fun idle() {
        // Tasks run one at a time so that they can be counted; a handler that keeps posting to
        // itself never lets isIdle turn true, and the cap of 200,000 turns that into a failure.
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (!looper.isIdle) {
            if (++tasks > 200_000) throw AssertionError("the main thread never rests (a loop of messages)")
            looper.runOneTask()
        }
        // Only the first crash is thrown and removed; any others stay for the following idle.
        if (crashes.isNotEmpty()) throw AssertionError("the app crashed", crashes.removeAt(0))
    }

    /**
     * Lets the app's own threads (network, database, devices) finish what the user started: runs the
     * main looper until [done] holds, for at most [seconds]; fails with [what] otherwise.
     */
    fun waitFor(what: String, seconds: Long = 60, done: () -> Boolean) {
        // nanoTime is monotonic, so a change of the wall clock cannot stretch or cut the wait.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (true) {
            // idle runs first, so results that background threads posted to the main thread are
            // handled before done is checked.
            idle()
            if (done()) return
            if (System.nanoTime() > deadline) throw AssertionError("timed out waiting for $what")
            // The 20 ms sleep gives the app's threads time; with the default of 60 seconds this is
            // at most about 3,000 polls.
            Thread.sleep(20)
        }
    }

    /**
     * Runs the app's own services that it started (startService) and that are not running yet, as the
     * device does; Robolectric only records the request.
     */
    fun startServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            // Each read removes the next recorded start request; the loop ends when none are left,
            // and requests without an explicit component are dropped.
            val intent = shadowOf(app).nextStartedService ?: break
            val component = intent.component ?: continue
            // the app's own services, in its own process (not the libraries' ones in other processes)
            val info = try {
                // A component unknown to the package manager is skipped.
                app.packageManager.getServiceInfo(component, 0)
            } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                continue
            }
            // Services declared in another process are skipped.
            if (info.processName != app.packageName) continue
            val name = component.className
            // A class already running is not started twice, and its new request gets no second
            // onStartCommand.
            if (services.containsKey(name)) continue
            @Suppress("UNCHECKED_CAST")
            val serviceClass = Class.forName(name) as Class<android.app.Service>
            // Each service is created and gets one onStartCommand with flags 0 and startId 1; it
            // is keyed by class name for service(type).
            services[name] = Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1)
        }
        // Runs what onCreate and onStartCommand posted to the main thread.
        idle()
    }

    private val services = mutableMapOf<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()

    /** A service of the app that it started and that runs (see [startServices]); null if none. */
    fun <T : android.app.Service> service(type: Class<T>): T? = services[type.name]?.get()?.let(type::cast)

    /** The end of the previous app's process: its running services stop (sync threads, MQTT session). */
    private fun endServices() {
        // runCatching keeps one failing onDestroy from stopping the rest from being destroyed.
        services.values.forEach { runCatching { it.destroy() } }
        services.clear()
        // its sync thread, interrupted now, ends its pass before the next app takes its place (getInstance())
        Thread.getAllStackTraces().filterValues { stack -> stack.any { it.className.endsWith(".SynchronizationUseCase") } }
            .keys.forEach { it.join(5_000) }
    }

    /** Crashes of the app on any thread (a device would end the app's process); the test fails on the next idle. */
    val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * The controller is recorded before setup so that endFinished can find it. setup takes the
     * activity through create, start and resume, and startServices then runs what it requested
     * while starting.
     */
    fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(activityClass)
        else Robolectric.buildActivity(activityClass, intent)
        started += controller
        return controller.setup().get().also { startServices() }
    }

    /**
     * Controllers of activities started here and not yet ended, oldest first; startCloud clears
     * it.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /**
     * Ends the app's activities that have finished, as the device does after finish(): paused,
     * stopped and destroyed, so that their screens release what they hold (scoped components and
     * their presenters) before the next screen of the same kind starts.
     */
    fun endFinished() {
        // The first idle lets pending finish calls land; filter makes a new list, so removing from
        // started inside forEach is allowed.
        idle()
        started.filter { it.get().isFinishing }.forEach {
            started.remove(it)
            it.pause().stop().destroy()
        }
        // Runs what the destroyed screens posted while ending.
        idle()
    }

    /**
     * Starts the next activity of this app that the app asked for, as the device would; null if it asked
     * for none. Other apps' activities (implicit intents) and this app's activities in another process
     * (which would start a new process) are left to the device: they are skipped here.
     */
    fun next(): Activity? {
        idle()
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            // Each read consumes one recorded request, so skipped requests are gone for good; null
            // ends the search.
            val intent = shadowOf(app).nextStartedActivity ?: return null
            // An implicit intent is resolved through the package manager; if nothing resolves, it
            // is skipped.
            val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.let { android.content.ComponentName(it.packageName, it.name) } ?: continue
            val info = try {
                app.packageManager.getActivityInfo(component, 0)
            } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                continue
            }
            // Activities declared in another process are skipped.
            if (info.processName != app.packageName) continue
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(component.className) as Class<Activity>
            // The original intent is passed on, so its extras reach the new activity.
            return launch(activityClass, intent)
        }
    }

    /** What the user sees: the activity, its fragments, and the visible texts, fields and buttons. */
    fun screen(activity: Activity): String {
        idle()
        val out = StringBuilder("Activity: ${activity.javaClass.name}\n")
        if (activity is FragmentActivity) {
            // Lists only added fragments, depth first, indented two spaces per level of nesting.
            fun fragments(list: List<Fragment>, depth: Int) {
                list.filter { it.isAdded }.forEach {
                    out.append("  ".repeat(depth)).append("Fragment: ${it.javaClass.name}\n")
                    fragments(it.childFragmentManager.fragments, depth + 1)
                }
            }
            fragments(activity.supportFragmentManager.fragments, 1)
        }
        // The view tree comes after the fragment lines.
        views(activity.window.decorView, out)
        return out.toString()
    }

    /** The visible texts of a view tree: [button], {field}, (x) checked switches. */
    fun views(view: View, out: StringBuilder = StringBuilder()): String {
        // isShown is false when the view or an ancestor is not visible, so the whole subtree is
        // skipped.
        if (!view.isShown) return out.toString()
        // Order matters: EditText and CompoundButton are TextViews, and CompoundButton is a
        // Button, so they must match before Button and TextView. An empty field prints its hint,
        // or nothing if it has no hint.
        when (view) {
            is EditText -> out.append("  {").append(view.text.ifEmpty { view.hint ?: "" }).append("}\n")
            is CompoundButton -> out.append("  (").append(if (view.isChecked) "x" else " ").append(") ")
                .append(view.text).append('\n')
            is Button -> out.append("  [").append(view.text).append("]\n")
            is TextView -> if (view.text.isNotBlank()) out.append("  ").append(view.text).append('\n')
        }
        // Children are visited in order, depth first, after the view's own line.
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        return out.toString()
    }

    /** Clicks the visible view whose text is [text] (or its nearest clickable parent). */
    fun click(activity: Activity, text: String) {
        idle()
        // Needs an exact match of the whole text; the first shown match in depth-first order wins.
        val view = find(activity.window.decorView) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on the screen:\n" + screen(activity))
        var target: View? = view
        // Climbs parents until one is clickable; if none is, the found view itself gets the click.
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        idle()
    }

    /** The list of the popup window open on top (a drop-down, a row's options). */
    fun popup(): android.widget.ListView {
        idle()
        // Reads WindowManagerGlobal's private mViews list, the root views of all windows, by
        // reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // The list is reversed so that the window added last, the top one, is searched first;
        // firstNotNullOf throws when no window holds a shown ListView.
        return windows.reversed().firstNotNullOf { find(it as View) { v -> v is android.widget.ListView } }
            as android.widget.ListView
    }

    /** The items of the popup open on top. */
    fun popupTexts(): List<String> = popup().let { list -> (0 until list.adapter.count).map { list.adapter.getItem(it).toString() } }

    /** Taps [text] in the list of the popup open on top. */
    fun clickInPopup(text: String) {
        val list = popup()
        // Items are compared by toString, the same form popupTexts reports.
        val position = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString() == text }
            ?: throw AssertionError("no \"$text\" among " + popupTexts())
        // A row view is built fresh from the adapter, with no view to reuse, and passed with its
        // position and id to the list's item click.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idle()
    }

    /**
     * Pre-order depth-first search that skips hidden subtrees and returns the first match, or
     * null.
     */
    fun find(view: View, predicate: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (predicate(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), predicate)?.let { return it }
        return null
    }

    /**
     * Only the two fixed paths are tried; the first executable one is used.
     */
    private fun mosquitto(): String =
        listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() }
            ?: throw IllegalStateException("mosquitto is not installed (apt-get install mosquitto)")

    private fun waitForPort(port: Int) {
        // Tries to connect every 50 ms for up to 10 seconds; each successful probe connection is
        // closed at once.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (System.nanoTime() < deadline) {
            try {
                java.net.Socket("127.0.0.1", port).close()
                return
            } catch (e: java.io.IOException) {
                Thread.sleep(50)
            }
        }
        throw IllegalStateException("the MQTT broker did not start on port $port")
    }
}
