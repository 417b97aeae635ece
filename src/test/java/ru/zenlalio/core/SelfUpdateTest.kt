/*
 * Checks both ways the app installs a new package. In the first, the bundled installer screen
 * passes an updater file from Downloads to the system installer. In the second, an update notice
 * from the cloud over MQTT leads to a download and then to the system installer. Both paths must
 * hand the system installer a content URI from the app's file provider with a read grant, and the
 * tests read the file back through that URI. Permission prompts are granted inside each wait loop,
 * because they can appear at any point while the work runs. installRequest pulls the install
 * intent out of the activities a screen started for a result.
 */
package ru.zenlalio.core

import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import android.os.Environment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CatalogSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.base.domain.permissions.rxpermissions.RxPermissions
import ru.altevel.base.domain.usecase.Updater
import ru.altevel.base.presentation.ui.dialogs.AppUpdateDialogListener
import ru.zenlalio.core.installer.presentation.activity.InstallerActivity

@RunWith(HostTestRunner::class)
class SelfUpdateTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `bundled installer - the updater in Downloads goes to the system installer through the app's file provider`() {
        // The content can be anything; the test only checks that the same text comes back through
        // the provider URI.
        val updater = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "updater.apk")
        updater.parentFile!!.mkdirs()
        updater.writeText("updater package")

        val installer = Host.launch(InstallerActivity::class.java)
        Host.click(installer, "Установить")
        // Kept outside the loop because installRequest consumes the shadow's queue, so a request
        // found in one round would be gone in the next.
        var asked: ShadowActivity.IntentForResult? = null
        Host.waitFor("the system installer asked") {
            CoreSteps.grantPermissionPrompts()
            asked = asked ?: installRequest(installer)
            asked != null
        }
        val install = asked!!
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.intent.action)
        // The provider maps the public Downloads directory under its external_files root; the read
        // grant below lets the installer open it.
        assertEquals("content://ru.altevel.app.provider/external_files/Download/updater.apk", install.intent.data.toString())
        assertTrue(install.intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("updater package", app.contentResolver.openInputStream(install.intent.data!!)!!.reader().readText())

        // the system installer is done: the installer screen closes
        shadowOf(installer).receiveResult(install.intent, Activity.RESULT_OK, null)
        assertTrue(installer.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(installer).resultCode)
    }

    @Test
    fun `bundled installer - the screen turned while the system installer is open asks it only once`() {
        val updater = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "updater.apk")
        updater.parentFile!!.mkdirs()
        updater.writeText("updater package")
        val installer = Host.launch(InstallerActivity::class.java)
        Host.click(installer, "Установить")
        Host.waitFor("the system installer asked") {
            CoreSteps.grantPermissionPrompts()
            installRequest(installer) != null
        }

        // the device turns: the installer screen is built again, its presenter kept
        val turned = CatalogSteps.turn(installer)
        assertEquals(null, installRequest(turned))
    }

    @Test
    fun `bundled installer - without its updater package it reports the error and offers the button again`() {
        // Without the file, the install fails.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "updater.apk").delete()
        val installer = Host.launch(InstallerActivity::class.java)
        Host.click(installer, "Установить")
        Host.waitFor("the error shown") {
            CoreSteps.grantPermissionPrompts()
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
        // The error dialog shows, no installer was asked, and the button is enabled again for
        // another try.
        assertTrue(Host.views(ShadowDialog.getLatestDialog().window!!.decorView).contains("Ошибка установки"))
        assertEquals(null, installRequest(installer))
        assertTrue(installer.findViewById<android.view.View>(ru.zenlalio.core.R.id.installButton).isEnabled)
    }

    @Test
    fun `self-update - the cloud's update notice, the download and the system installer`() {
        // Port 0 lets the system pick a free port; the context serves a fixed body under the path
        // the update notice names.
        val apkHost = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        apkHost.createContext("/sigma/App.apk") { exchange ->
            val body = "new app version".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        apkHost.start()
        // finally stops the server even when an assertion fails, so its port and thread do not
        // outlive the test.
        try {
            val screen = AuthSteps.signIn()
            Host.waitFor("the app on the broker") { CoreSteps.mqttConnected() }
            val core = app as CashRegisterApplication<*>
            val url = "http://127.0.0.1:${apkHost.address.port}/sigma/App.apk"
            // the cloud announces versions per build; this build takes the one for its own type
            CoreSteps.publish("devices/specified/${core.deviceInfoPrefs.deviceId}/apk", """[
                {"businessType":"RETAIL","versionNumber":1,"versionName":"0.1","url":"http://127.0.0.1:1/other.apk"},
                {"businessType":"SIGMA","versionNumber":2053060200,"versionName":"3.6.2.0","url":"$url"}]""")
            // The update is stored in the preferences once the MQTT message is handled.
            Host.waitFor("the update noted") { core.preferencesManager.appUpdateVersionCode == 2053060200 }
            assertEquals("3.6.2.0", core.preferencesManager.appUpdateVersion)
            assertEquals(url, core.preferencesManager.appUpdateUrl)

            // the user confirms the update offered on the screen's plank
            val updater = Updater(PermissionsProvider(RxPermissions.getInstance(app)), core.buildInfoProvider)
            AppUpdateDialogListener(screen, core.preferencesManager.appUpdateUrl, updater)
                .onClick(null as DialogInterface?, DialogInterface.BUTTON_POSITIVE)
            // Each round grants prompts and completes pending downloads until at least one has
            // finished.
            Host.waitFor("the download") {
                CoreSteps.grantPermissionPrompts()
                CoreSteps.completeDownloads(screen) > 0
            }
            // After the download, the installer is started as a plain activity on the application,
            // not for a result.
            val install = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
            assertEquals("content://ru.altevel.app.provider/external_files/Download/App.apk", install.data.toString())
            assertEquals("new app version", app.contentResolver.openInputStream(install.data!!)!!.reader().readText())
            // The updater reports no download still running.
            assertTrue(!updater.isDownloading())
        } finally {
            apkHost.stop(0)
        }
    }

    /** The request to the system installer among the activities the screen started for a result. */
    private fun installRequest(activity: Activity): ShadowActivity.IntentForResult? {
        // Pops started-for-result intents one at a time and skips any that are not install
        // requests. It returns null once the queue is empty, so a later call sees only newer
        // starts.
        while (true) {
            val started = shadowOf(activity).nextStartedActivityForResult ?: return null
            if (started.intent.action == Intent.ACTION_INSTALL_PACKAGE) return started
        }
    }
}
