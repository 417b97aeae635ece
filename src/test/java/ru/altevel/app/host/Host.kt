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

    /** Debian's mosquitto on 127.0.0.1, one per test run. */
    val mqttUrl: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val broker = ProcessBuilder(mosquitto(), "-p", port.toString())
            .redirectErrorStream(true).redirectOutput(File.createTempFile("mosquitto", ".log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { broker.destroy() })
        waitForPort(port)
        "tcp://127.0.0.1:$port"
    }

    /** The cloud of the app started last; a fresh one (seed data only) for each app. */
    lateinit var cloud: CloudServer
        private set

    /**
     * Starts a fresh cloud and points the app's own server settings ("Shards", which ServerPrefs
     * reads) at it: the root service, the QR payments host and the Kyrgyz reference service.
     */
    fun startCloud(app: Application) {
        if (this::cloud.isInitialized) cloud.stop()
        cloud = CloudServer.start(mqttUrl)
        app.getSharedPreferences("Shards", Context.MODE_PRIVATE).edit()
            .putString("ROOT_URL", cloud.baseUrl())
            .putString("QR_PAYMENTS_URL", cloud.baseUrl())
            .putString("KG_CATALOG_URL", cloud.baseUrl())
            .commit()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(activityClass)
        else Robolectric.buildActivity(activityClass, intent)
        return controller.setup().get().also { idle() }
    }

    /** Starts the next activity that the app asked for, as the device would; null if it asked for none. */
    fun next(): Activity? {
        idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(activityClass, intent)
    }

    /** What the user sees: the activity, its fragments, and the visible texts, fields and buttons. */
    fun screen(activity: Activity): String {
        idle()
        val out = StringBuilder("Activity: ${activity.javaClass.name}\n")
        if (activity is FragmentActivity) {
            fun fragments(list: List<Fragment>, depth: Int) {
                list.filter { it.isAdded }.forEach {
                    out.append("  ".repeat(depth)).append("Fragment: ${it.javaClass.name}\n")
                    fragments(it.childFragmentManager.fragments, depth + 1)
                }
            }
            fragments(activity.supportFragmentManager.fragments, 1)
        }
        views(activity.window.decorView, out)
        return out.toString()
    }

    /** The visible texts of a view tree: [button], {field}, (x) checked switches. */
    fun views(view: View, out: StringBuilder = StringBuilder()): String {
        if (!view.isShown) return out.toString()
        when (view) {
            is EditText -> out.append("  {").append(view.text.ifEmpty { view.hint ?: "" }).append("}\n")
            is CompoundButton -> out.append("  (").append(if (view.isChecked) "x" else " ").append(") ")
                .append(view.text).append('\n')
            is Button -> out.append("  [").append(view.text).append("]\n")
            is TextView -> if (view.text.isNotBlank()) out.append("  ").append(view.text).append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        return out.toString()
    }

    /** Clicks the visible view whose text is [text] (or its nearest clickable parent). */
    fun click(activity: Activity, text: String) {
        idle()
        val view = find(activity.window.decorView) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on the screen:\n" + screen(activity))
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        idle()
    }

    fun find(view: View, predicate: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (predicate(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), predicate)?.let { return it }
        return null
    }

    private fun mosquitto(): String =
        listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() }
            ?: throw IllegalStateException("mosquitto is not installed (apt-get install mosquitto)")

    private fun waitForPort(port: Int) {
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
