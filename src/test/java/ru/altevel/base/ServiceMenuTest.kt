/*
 * Drives the service menu from a signed-in screen by its key gesture and checks three of its
 * actions: the logs upload, the forced sync and the period resend. Each action is checked by the
 * toast it leaves, and the logs also by what reaches the cloud. openServiceMenu always takes the
 * latest dialog, so the order matters: open the menu, click, then read any dialog that follows.
 * The toast helper reads only the last toast's own view, so every check on it is polled through
 * Host.waitFor rather than read once.
 */
package ru.altevel.base

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.base.domain.permissions.rxpermissions.ShadowActivity
import ru.altevel.base.presentation.ui.activities.CoreActivity

@RunWith(HostTestRunner::class)
class ServiceMenuTest {

    /** Volume up, then volume down, as the service engineer presses them. */
    private fun openServiceMenu(screen: Activity): Dialog {
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        // Idling lets the key handling post and show the dialog before ShadowDialog is asked for
        // the latest one.
        Host.idle()
        val menu = ShadowDialog.getLatestDialog()
        // A showing dialog is not enough: its views must also carry the menu's title, so an
        // unrelated latest dialog fails here.
        assertTrue(menu.isShowing && Host.views(menu.window!!.decorView).contains("Сервисное меню"))
        return menu
    }

    private fun click(dialog: Dialog, text: String) {
        // Idling first flushes pending work so the dialog's views exist before the search.
        Host.idle()
        // The match is on the whole text, not a substring; a miss fails with the dialog's view
        // texts, so the message shows what was there instead.
        val view = Host.find(dialog.window!!.decorView) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in the dialog:\n" + Host.views(dialog.window!!.decorView))
        view.performClick()
        Host.idle()
    }

    /** The texts of the last toast shown (its own layout, not attached to a window here). */
    private fun toast(): String {
        // Walks the view tree depth first: a TextView gives its text, a group joins its children's
        // texts with spaces, and any other view gives an empty string, so blank parts can leave
        // extra spaces.
        fun texts(view: android.view.View): String = when (view) {
            is TextView -> view.text.toString()
            is android.view.ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
            else -> ""
        }
        // With no toast, or a toast without a view, the result is the empty string, so a contains
        // check on it keeps waiting instead of failing.
        return ShadowToast.getLatestToast()?.view?.let { texts(it) } ?: ""
    }

    @Test
    fun `service menu - logs go to the cloud, a forced sync and a period resend run`() {
        val screen = AuthSteps.signIn()
        assertTrue(screen is CoreActivity)

        click(openServiceMenu(screen), "Отправить журналы")
        Host.waitFor("the logs sent") {
            // Each poll answers any permission prompt raised by the upload, so the wait does not
            // stall behind it.
            CoreSteps.grantPermissionPrompts()
            toast().contains("Журналы отправлены")
        }
        val uploaded = Host.cloud.uploadedLogs()
        // Each expected archive must appear as "/name" inside some uploaded entry, which allows
        // any folder before it; on failure the message lists what was uploaded.
        assertTrue(uploaded.toString(), listOf("settings.zip", "db.zip", "fr-log.zip", "app-log.zip").all { name -> uploaded.any { it.contains("/$name") } })

        click(openServiceMenu(screen), "Синхронизировать")
        Host.waitFor("the sync run") { toast().contains("Синхронизация запущена") }

        click(openServiceMenu(screen), "Отправить данные за период")
        // The period resend opens its own dialog, and that latest dialog is the one whose "Готово"
        // starts the resend.
        click(ShadowDialog.getLatestDialog(), "Готово")
        Host.waitFor("the period sent") { toast().contains("Данные за период отправлены") }
    }

    @Test
    fun `service menu - logs go to the cloud after the permission prompt is dismissed`() {
        val screen = AuthSteps.signIn()
        click(openServiceMenu(screen), "Отправить журналы")
        Host.waitFor("the permission prompt") {
            // peekNextStartedActivity looks without taking, so the loop polls until the permission
            // activity from the rxpermissions shadow package has been started.
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == ShadowActivity::class.java.name
        }
        // the system's dialog is dismissed: it reports no permissions and no results
        val prompt = Host.next()!!
        // Answering with the request's own code and empty arrays stands for a dismissed system
        // dialog; the upload must still finish and show its toast.
        prompt.onRequestPermissionsResult(shadowOf(prompt).lastRequestedPermission.requestCode, arrayOf(), IntArray(0))
        Host.waitFor("the logs sent") { toast().contains("Журналы отправлены") }
    }
}
