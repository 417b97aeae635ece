/*
 * Fans out the activity lifecycle to every injected IAppDialogHandler. Subscribe passes the
 * activity to each handler, and unsubscribe calls clear on each; Set order decides the call order.
 */
package ru.altevel.base.domain.events

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import ru.altevel.base.di.PerApp

@PerApp
class AppDialogHandler @Inject constructor(
        private val handlerEvents: Set<@JvmSuppressWildcards IAppDialogHandler>
) {
    fun subscribeAppNotificationEvents(activity: FragmentActivity) =
            handlerEvents.forEach { it.subscribeEvent(activity) }

    fun unSubscribeAppNotificationEvents() =
            handlerEvents.forEach { it.clear() }
}
