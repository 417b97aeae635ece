/*
 * Drives the app's first start from the launcher and stands in for system work that Robolectric
 * does not perform by itself. Activity starts are read from the application shadow's queue.
 * skipPermissionPrompt drains the storage prompt from the head of that queue, so nextScreen,
 * firstRun and AuthSteps see the app's real next screen. The other helpers answer permission
 * prompts, run pending JobIntentService jobs, read the app's MQTT flag, publish as another broker
 * client and complete DownloadManager requests with their broadcast.
 */
package ru.altevel.app.host

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenlalio.core.splash.SplashActivity

/**
 * Core's steps of the start: the device's offer, the greeting, the country and the business
 * type, as the user goes through them from the launcher, up to the registration screen.
 */
object CoreSteps {

    /** The activity the app asks for next, once its own threads have asked for it. */
    fun nextScreen(what: String = "the next screen"): Activity {
        // Waiting on skipPermissionPrompt both drains prompts and confirms that an intent is
        // pending, so next() is not null afterwards.
        Host.waitFor(what) { skipPermissionPrompt() != null }
        return Host.next()!!
    }

    /**
     * The next activity the app asked for, past RxPermissions' prompt for storage access (asked by
     * the settings' config.json loader at the first start; not answered here).
     */
    fun skipPermissionPrompt(): android.content.Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Prompts are consumed, not answered; peek leaves the first other intent in place for the
        // caller to take.
        while (app.peekNextStartedActivity()?.component?.className == PERMISSION_PROMPT) app.nextStartedActivity
        return app.peekNextStartedActivity()
    }

    /**
     * The user answers the permission prompts the app has opened (RxPermissions' ShadowActivity):
     * grants what each asks for, as the system's dialog reports it back.
     */
    fun grantPermissionPrompts() {
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).peekNextStartedActivity()?.component?.className == PERMISSION_PROMPT) {
            val prompt = Host.next()!!
            // The shadow keeps the last requestPermissions call the prompt made; its code and
            // names are echoed back below.
            val request = shadowOf(prompt).lastRequestedPermission
            // the system's permission dialog (started for a result): answered here
            if (shadowOf(prompt).peekNextStartedActivityForResult()?.intent?.action == REQUEST_PERMISSIONS) {
                shadowOf(prompt).nextStartedActivityForResult
            }
            // Granting through the shadow first makes later permission checks agree with the
            // result delivered next.
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            // Every requested permission is reported granted, with one result entry per name.
            prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
            // The loop ends when the next queued activity is not a prompt, which includes an empty
            // queue.
            Host.idle()
        }
    }

    private const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

    private const val PERMISSION_PROMPT = "ru.altevel.base.domain.permissions.rxpermissions.ShadowActivity"

    /**
     * Clicks [text] on the screen's top fragment (the splash screen stacks its fragments, and the
     * lower ones keep their views).
     */
    fun clickOnTop(activity: FragmentActivity, text: String) {
        Host.idle()
        // The last added fragment that has a view counts as the top one; with none, the whole
        // window is searched.
        val top = activity.supportFragmentManager.fragments.lastOrNull { it.isAdded && it.view != null }
        val root = top?.requireView() ?: activity.window.decorView
        val view = Host.find(root) { it is android.widget.TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on the top fragment:\n" + Host.screen(activity))
        var target: android.view.View? = view
        // Walks up the parents to the first clickable view, since a label may sit inside a
        // clickable container; if none is clickable, the text view itself is clicked.
        while (target != null && !target.isClickable) target = target.parent as? android.view.View
        (target ?: view).performClick()
        Host.idle()
    }

    /** Accepts the device's offer on the offer screen; the start then goes on by itself. */
    fun acceptOffer(offer: Activity) {
        Host.waitFor("the offer text") { Host.screen(offer).contains("[Принять]") }
        Host.click(offer, "Я ознакомился с офертой и принимаю её условия")
        Host.click(offer, "Принять")
        val app = RuntimeEnvironment.getApplication()
        Host.waitFor("the offer accepted") { skipPermissionPrompt() != null }
        // the device's set-up wizard is asked to close (another app: nothing to start here)
        val exit = shadowOf(app).peekNextStartedActivity()
        if (exit.component == null && exit.action == "ru.obvonex.os.wizard.action.ACTION_EXIT") {
            shadowOf(app).nextStartedActivity
        }
    }

    /**
     * From the launcher to the registration screen: the offer (accepted if the device asks), the
     * greeting, [country] ("Россия" / "Кыргызстан") and [businessType] (the launcher's button text:
     * "Розничная торговля", "Ресторан, кафе", "Услуги", "Транспорт"). Returns RegistrationActivity.
     */
    fun firstRun(country: String = "Россия", businessType: String = "Розничная торговля"): Activity {
        // The launched splash may be replaced: if the app first asks for the offer, the splash
        // shown after it is a new instance.
        var splash = Host.launch(SplashActivity::class.java)
        Host.waitFor("the offer or the greeting") {
            skipPermissionPrompt() != null || splash.supportFragmentManager.fragments.any { it.isAdded }
        }
        // The pending intent here is either the offer or a new SplashActivity; with nothing
        // pending, the greeting is already on the first splash.
        if (skipPermissionPrompt() != null) {
            val offer = Host.next()!!
            if (offer !is SplashActivity) {
                acceptOffer(offer)
                splash = nextScreen("the splash screen") as SplashActivity
            } else {
                splash = offer
            }
        }
        // A val fixes the instance that the wait below reads.
        val shown = splash
        Host.waitFor("the greeting") { shown.supportFragmentManager.fragments.any { it.isAdded } }
        // Each click targets the top fragment, since the splash keeps earlier fragments' views
        // below it; the order is greeting, country, next, business type, next.
        clickOnTop(splash, "Далее")
        clickOnTop(splash, country)
        clickOnTop(splash, "Далее")
        clickOnTop(splash, businessType)
        clickOnTop(splash, "Далее")
        return nextScreen("the registration screen")
    }

    /**
     * Runs the app's pending jobs as the device's JobScheduler does when they are due: for a
     * JobIntentService (work given with enqueueWork) the service is created, handles the work and is
     * destroyed. Returns the services run.
     */
    fun runJobs(): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val scheduler = app.getSystemService(android.app.job.JobScheduler::class.java)
        val run = mutableListOf<String>()
        // Jobs that are not JobIntentService jobs stay pending; each job that is run is cancelled
        // first, so it is never run twice.
        for (job in scheduler.allPendingJobs) {
            val serviceClass = Class.forName(job.service.className)
            if (!androidx.core.app.JobIntentService::class.java.isAssignableFrom(serviceClass)) continue
            scheduler.cancel(job.id)
            @Suppress("UNCHECKED_CAST")
            val controller = org.robolectric.Robolectric.buildService(serviceClass as Class<androidx.core.app.JobIntentService>).create()
            androidx.core.app.JobIntentService::class.java.getDeclaredMethod("onHandleWork", android.content.Intent::class.java)
                .apply { isAccessible = true }.invoke(controller.get(), android.content.Intent())
            controller.destroy()
            run += serviceClass.name
        }
        // One idle after all the jobs lets the work they posted to the main looper run before
        // returning.
        Host.idle()
        return run
    }

    /** Whether the app's MQTT client is connected to the broker (its delegate's own flag). */
    fun mqttConnected(): Boolean {
        val app = RuntimeEnvironment.getApplication() as ru.zenlalio.core.CashRegisterApplication<*>
        // The dispatcher's private delegate field is read, because the connection flag lives on
        // the delegate.
        val delegate = app.mqttDispatcher.javaClass.getDeclaredField("delegate").apply { isAccessible = true }
        return (delegate.get(app.mqttDispatcher) as ru.altevel.base.data.mqtt.MqttDelegate).isConnected
    }

    /** Publishes [json] on the broker as another party (the cloud, another cash register) does. */
    fun publish(topic: String, json: String) {
        // A random client id keeps this short-lived client from taking over the session of the app
        // or of a listener.
        val client = org.eclipse.paho.client.mqttv3.MqttClient(Host.mqttUrl, "host-" + java.util.UUID.randomUUID(),
            org.eclipse.paho.client.mqttv3.persist.MemoryPersistence())
        client.connect()
        // Paho's blocking client returns from a QoS 1 publish once the broker has acknowledged it,
        // so the message is out before the disconnect.
        client.publish(topic, org.eclipse.paho.client.mqttv3.MqttMessage(json.toByteArray()).apply { qos = 1 })
        client.disconnect()
        client.close()
    }

    /**
     * The device's download manager at work: fetches each download the app asked for into its
     * destination and announces it (ACTION_DOWNLOAD_COMPLETE) to the app's receivers. Android hands
     * a receiver registered at run time the context that registered it; Robolectric keeps only the
     * application's, so [registeredFrom] names it (the activity the download was started from).
     * Returns how many downloads it finished.
     */
    fun completeDownloads(registeredFrom: android.content.Context): Int {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        var done = 0
        // Ids from 0 through requestCount + 1 are tried and unknown ones are skipped, so numbering
        // from either 0 or 1 is covered; two requests mean ids 0 to 3.
        for (id in 0L..manager.requestCount.toLong() + 1) {
            val request = manager.getRequest(id)?.let { shadowOf(it) } ?: continue
            // Finished requests are skipped, so a repeated call only fetches and counts new
            // downloads.
            if (request.status == android.app.DownloadManager.STATUS_SUCCESSFUL) continue
            val file = java.io.File(request.destination.path!!)
            file.parentFile?.mkdirs()
            // Copies the body at the request's URL into its destination, replacing any earlier
            // file there.
            java.net.URL(request.uri.toString()).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            // Marked successful before the broadcast, which also makes later calls skip this
            // request.
            request.status = android.app.DownloadManager.STATUS_SUCCESSFUL
            val complete = android.content.Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id)
            // toList() copies the receivers, so a receiver that unregisters itself while handling
            // does not disturb the iteration.
            shadowOf(app).registeredReceivers.toList()
                .filter { it.intentFilter.hasAction(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE) }
                .forEach { it.broadcastReceiver.onReceive(registeredFrom, complete) }
            done++
        }
        // Lets work the receivers posted run before the count is returned.
        Host.idle()
        return done
    }
}
