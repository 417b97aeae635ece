package ru.altevel.app.host

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import org.robolectric.shadows.ShadowDialog
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity

/**
 * Steps of the main menu's tests: the main menu of a signed-in cash register with an
 * open shift, and what the cashier sees and touches there, dialogs included (a dialog has a window
 * of its own, which Host.screen does not read).
 */
object MainmenuSteps {

    /**
     * From the program's start: signs in to [company] as [pin] (AuthSteps), opens a shift
     * (ShiftSteps) and returns the main menu once its first page is on the screen.
     */
    fun mainMenu(company: AuthSteps.Company = AuthSteps.Company.RETAIL, pin: String = company.ownerPin): BaseMainMenuActivity =
        loaded(ShiftSteps.signInAndOpenShift(company, pin))

    /**
     * The first run of a Kyrgyz cash register (country "Кыргызстан"), signed in by the device code
     * of [company]'s first register, with a shift open: its main menu.
     */
    fun kyrgyzMainMenu(company: AuthSteps.Company = AuthSteps.Company.RETAIL): BaseMainMenuActivity {
        val registration = CoreSteps.firstRun(country = "Кыргызстан", businessType = company.businessType)
        AuthSteps.signInByDeviceCode(registration, company.registrationCode)
        AuthSteps.enterPin(registration, company.ownerPin)
        return loaded(ShiftSteps.openShift(AuthSteps.firstScreen(registration)))
    }

    private fun loaded(activity: Activity): BaseMainMenuActivity {
        check(activity is BaseMainMenuActivity) { "not the main menu:\n" + Host.screen(activity) }
        Host.waitFor("the menu's first page") { tabs(activity).isNotEmpty() && menuFragment(activity) != null }
        return activity
    }

    /** The fragment in the menu's place (menu, search, catalogue, free price ...). */
    fun menuFragment(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(ru.altevel.mainmenu.R.id.menu_container)

    /** What the user sees: the screen and, over it, the dialogs that are open (the last one on top). */
    fun screen(activity: Activity): String {
        val out = StringBuilder(Host.screen(activity))
        dialogs().forEach { out.append("Dialog: ${it.javaClass.simpleName}\n"); Host.views(it.window!!.decorView, out) }
        toast()?.let { out.append("Toast: ").append(it).append('\n') }
        return out.toString()
    }

    /** The text of the last toast (a DynamicToast draws it in a view of its own), or null. */
    fun toast(): String? {
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        toast.view?.let(::walk)
        return texts.joinToString(" ").ifEmpty { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }
    }

    fun dialogs(): List<Dialog> {
        Host.idle()
        return ShadowDialog.getShownDialogs().filter { it.isShowing }
    }

    /** Clicks [text] in the top dialog that shows it. */
    fun clickInDialog(text: String) {
        fun find() = dialogs().reversed().firstNotNullOfOrNull { dialog ->
            Host.find(dialog.window!!.decorView) { it is TextView && it.text.toString() == text }
        }
        // a dialog's rows may still be loading after the tap that opened it
        runCatching { Host.waitFor("\"$text\" in a dialog", 20) { find() != null } }
        val view = find() ?: throw AssertionError("no \"$text\" in a dialog:\n" + dialogs().joinToString("") { Host.views(it.window!!.decorView) })
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        Host.idle()
    }

    /** Closes the dialogs that the start put over the menu (tariff reminders, notifications). */
    fun closeDialogs() {
        dialogs().reversed().forEach { it.dismiss() }
        Host.idle()
    }

    /** The menu's tabs, in order: the tab's kind and whether it carries the lock. */
    fun tabs(activity: Activity): List<String> {
        Host.idle()
        val tabs = activity.findViewById<TabLayout>(ru.altevel.mainmenu.R.id.tabLayout) ?: return emptyList()
        return (0 until tabs.tabCount).map { index ->
            val tab = tabs.getTabAt(index)!!
            val lock = tab.customView?.findViewById<View>(ru.altevel.mainmenu.R.id.tabLockerView)
            tab.tag.toString() + if (lock?.visibility == View.VISIBLE) " (locked)" else ""
        }
    }

    /** Taps the menu's tab of [kind] (MENU_PRODUCTS, SEARCH, FREE_PRICE ...). */
    fun selectTab(activity: Activity, kind: String) {
        val tabs = activity.findViewById<TabLayout>(ru.altevel.mainmenu.R.id.tabLayout)
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag.toString() == kind }
        tab.view.performClick()
        Host.idle()
    }

    /** Waits until [text] shows on the screen or in a dialog over it; fails with what the screen shows. */
    fun waitForText(activity: Activity, text: String, seconds: Long = 20) {
        try {
            Host.waitFor("\"$text\"", seconds) { screen(activity).contains(text) }
        } catch (e: AssertionError) {
            throw AssertionError(e.message + "\n" + screen(activity), e)
        }
    }

    /** The order bar under the menu: item count and total, spaces dropped (e.g. "2 шт. 580,00₽"). */
    fun orderPanel(activity: Activity): String {
        Host.idle()
        val count = activity.findViewById<TextView>(ru.altevel.base.R.id.orderItemsCount).text
        val total = activity.findViewById<TextView>(ru.altevel.base.R.id.orderItemsPrice).text
        return "$count " + total.toString().replace(Regex("[\\s\u00A0\u202F]"), "")
    }

    /** Waits until the order bar shows [expected]; fails with the screen. */
    fun waitForOrder(activity: Activity, expected: String) {
        try {
            Host.waitFor("the order \"$expected\"") { orderPanel(activity) == expected }
        } catch (e: AssertionError) {
            throw AssertionError(e.message + ", is \"" + orderPanel(activity) + "\"\n" + screen(activity), e)
        }
    }

    /** Touches [view] (down and up), as a finger does: for controls that act on the touch, not the click. */
    fun touch(view: View) {
        val now = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            val event = android.view.MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        Host.idle()
    }

    /** Types [text] into the field [field] (an EditText, or a view holding one), as the keyboard does. */
    fun type(field: View, text: String) {
        val edit = (field as? EditText) ?: Host.find(field) { it is EditText } as EditText
        edit.requestFocus()
        edit.setText(text)
        Host.idle()
    }
}
