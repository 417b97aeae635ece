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
     * The cashier leaves the app (the home key) and comes back to [activity]: it pauses, stops,
     * starts and resumes again, as on the device, so its screens read again what they show.
     */
    fun leaveAndReturn(activity: Activity) {
        // the controller that started it (Host.launch), which the activity's shadow keeps
        val field = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        val controller = field.get(shadowOf(activity)) as ActivityController<*>
        controller.pause().stop()
        Host.idle()
        controller.restart().start().resume()
        Host.idle()
    }
}
