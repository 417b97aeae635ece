package ru.altevel.app

import devicestub.Device
import ru.altevel.app.host.Host

/**
 * SigmaApplication as Robolectric starts it for the tests (Robolectric's convention: the manifest's
 * application with "Test" before its name): the same app, on a device whose own services are
 * installed, and with its server settings pointed at the cloud stand-in, before the app starts.
 * Each test starts a new app; the tests share one class loader, so the singletons that a new
 * process would not have yet (the dependency graph, the database helper, the terminal drivers, the
 * job-service queues)
 * are dropped first, as a process restart drops them.
 */
class TestSigmaApplication : SigmaApplication() {

    /**
     * Before the manifest's content providers run: a crash on any thread is recorded for the test to
     * fail on (on a device the process would end; without a handler Crashlytics would end the JVM),
     * and the file provider's roots are resolved again for this app's storage.
     */
    override fun attachBaseContext(base: android.content.Context) {
        super.attachBaseContext(base)
        // Every throwable that reaches the default handler, from any thread, is collected in
        // Host.crashes; the file provider keeps its path roots per authority in a static map,
        // which is emptied so that the roots are built again.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> Host.crashes.add(e) }
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    override fun onCreate() {
        // Runs first, so the graph, database helper and drivers are rebuilt for this instance; the
        // device and cloud are set up before super.onCreate so the app's start reads them.
        newProcess()
        Device.install(this)
        Host.startCloud(this)
        super.onCreate()
    }

    private fun newProcess() {
        // Each entry is class#field, naming a static field that holds a singleton; a wrong class
        // or field name throws here and stops the app's start.
        listOf(
            "ru.altevel.app.di.SigmaDependencyProvider#INSTANCE",
            "ru.zenlalio.core.CashRegisterApplication#dependencyProvider",
            "ru.altevel.app.db.DatabaseHelper#INSTANCE",
            "ru.zenlalio.qasl_reader_lib.description.ScannersDictionary#instance",
            "com.dorrania.skypos.SkyPosDriver#singleton",
            "com.dorrania.sberbankpos.SberbankPosDriver#singleton",
            "com.dorrania.ingenicopos.IngenicoDriver#singleton",
            "com.dorrania.multipos.MultiPosDriver#singleton",
            "com.dorrania.multipos.IngenicoSingleton#ingenicoPos",
            "com.dorrania.multipos.SkySingleton#skyPos",
            "com.dorrania.multipos.SberbankSingleton#sberbankPos",
        ).forEach {
            val (className, fieldName) = it.split('#')
            // The first null is the receiver, since the fields are static; the second is the value
            // stored, so the next access builds a new instance.
            Class.forName(className).getDeclaredField(fieldName).apply { isAccessible = true }.set(null, null)
        }
        // work queued for job services keeps the job scheduler of the app that queued first
        (androidx.core.app.JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
