/*
 * Reaches the ActivityController that started an activity by reading a private field of the
 * activity's shadow. With it, the tests drive an already running activity through leaving and
 * returning, or through recreation on a turn. choose opens a spinner's drop-down list by a touch
 * and picks an item from its popup.
 */
package ru.altevel.app.host

import android.app.Activity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/**
 * Steps of the catalogue's own jobs behind their locks (creating products and services on the
 * device, free price, marked goods, stories and banners) that the other steps don't cover.
 */
object CatalogSteps {

    /**
     * The user comes back to [activity] from another screen or app: on the device it was paused and
     * stopped meanwhile (here it stays resumed), so it stops now and starts and resumes again, and
     * its screens read again what they show.
     */
    fun returnTo(activity: Activity) {
        val controller = controller(activity)
        // Pauses and stops, then idles, so work posted while stopping runs before the activity
        // comes back.
        controller.pause().stop()
        Host.idle()
        // restart comes before start, as Android calls onRestart on an activity that was stopped.
        controller.restart().start().resume()
        Host.idle()
    }

    /** The device turns: [activity] is built again, its presenters kept; the new activity, once idle. */
    fun turn(activity: Activity): Activity {
        // recreate destroys the old instance, and get() returns the new one; the old reference is
        // no longer the live screen.
        val turned = controller(activity).recreate().get() as Activity
        Host.idle()
        return turned
    }

    /** The controller that started [activity] (Host.launch), which the activity's shadow keeps. */
    private fun controller(activity: Activity): ActivityController<*> =
        ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(activity)) as ActivityController<*>

    /**
     * On [activity]: opens the drop-down list of the spinner [spinnerId] (a touch, as the finger
     * opens it) and taps [value] in it.
     */
    fun choose(activity: Activity, spinnerId: Int, value: String) {
        val spinner = activity.findViewById<android.view.View>(spinnerId)
        // The cast throws if the spinner holds no AutoCompleteTextView.
        val dropDown = Host.find(spinner) { it is android.widget.AutoCompleteTextView } as android.widget.AutoCompleteTextView
        MainmenuSteps.touch(dropDown)
        // The popup is awaited so that clickInPopup finds its list before tapping.
        Host.waitFor("the list of \"$value\"") { dropDown.isPopupShowing }
        Host.clickInPopup(value)
    }
}
