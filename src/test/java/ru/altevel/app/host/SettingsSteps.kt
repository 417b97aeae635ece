package ru.altevel.app.host

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowDialog
import ru.altevel.base.presentation.ui.views.SwitchView

/**
 * Steps of the settings' tests (settings screens, support, analytics) that the other steps
 * don't cover: dialogs and dialog fragments draw in windows of their own, outside the activity's.
 */
object SettingsSteps {

    /** Opens [item] of the side menu of [screen]; returns the activity the app starts for it. */
    fun fromDrawer(screen: Activity, item: String): Activity {
        AuthSteps.openDrawer(screen)
        Host.click(screen, item)
        Host.waitFor("the screen of \"$item\"") { AuthSteps.nextAppIntent() != null }
        return Host.next()!!
    }

    /** From the program's start (AuthSteps.signIn of [company]) to the settings menu of the side menu. */
    fun settings(company: AuthSteps.Company = AuthSteps.Company.RETAIL): Activity {
        val settings = fromDrawer(AuthSteps.signIn(company), "Настройки")
        Host.waitFor("the settings menu") { Host.screen(settings).contains("Информация") }
        return settings
    }

    /** The window of the dialog shown last. */
    fun lastDialog(): View = ShadowDialog.getLatestDialog()?.window?.decorView
        ?: throw AssertionError("no dialog is shown")

    /** The window of the topmost dialog fragment of [activity] (e.g. the support menu, a web page). */
    fun topDialogFragment(activity: FragmentActivity): View {
        Host.idle()
        val fragment = activity.supportFragmentManager.fragments.lastOrNull { it is DialogFragment && it.dialog != null }
            ?: throw AssertionError("no dialog fragment on\n" + Host.screen(activity))
        return (fragment as DialogFragment).requireDialog().window!!.decorView
    }

    /** Clicks the visible view with [text] inside [root] (or its nearest clickable parent). */
    fun clickIn(root: View, text: String) {
        Host.idle()
        val view = Host.find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in\n" + Host.views(root))
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        Host.idle()
    }

    /**
     * Flips the switch of the settings row titled [title], as the user taps it; a locked row (its
     * switch hidden) gets the tap itself.
     */
    fun toggle(activity: Activity, title: String) {
        Host.idle()
        val label = Host.find(activity.window.decorView) { it is TextView && it.text.toString() == title }
            ?: throw AssertionError("no \"$title\" on the screen:\n" + Host.screen(activity))
        var row: View? = label
        while (row != null && row !is SwitchView) row = row.parent as? View
        val switch = row?.let { Host.find(it) { view -> view is CompoundButton } }
        (switch ?: row ?: label).performClick()
        Host.idle()
    }

    /** What the user sees of [activity] once its own threads have delivered [what]. */
    fun shows(activity: Activity, what: String, seconds: Long = 20): String {
        Host.waitFor("\"$what\" on the screen", seconds) { Host.screen(activity).contains(what) }
        return Host.screen(activity)
    }

    /** What the user sees in [root] once its own threads have delivered [what]. */
    fun shows(root: View, what: String, seconds: Long = 20): String {
        Host.waitFor("\"$what\" in the window", seconds) { Host.views(root).contains(what) }
        return Host.views(root)
    }
}
