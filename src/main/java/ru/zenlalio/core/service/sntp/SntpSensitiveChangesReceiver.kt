/*
 * Reacts to system broadcasts by resetting the shared SntpSynchronizer on time or time zone
 * changes and enqueuing an SNTP synchronization when one is needed and the device is online.
 * Dependencies are injected from the application component at construction. Each broadcast that is
 * not dropped subscribes to a network check whose result decides whether
 * SntpSynchronizationService starts.
 */
package ru.zenlalio.core.service.sntp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.zenlalio.core.CashRegisterApplication
import ru.altevel.base.utils.NetworkUtil
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber

class SntpSensitiveChangesReceiver : BroadcastReceiver() {

    @Inject
    lateinit var sntpSynchronizer: SntpSynchronizer
    private val compositeDisposable = CompositeDisposable()

    init {
        CashRegisterApplication.getInstance().dependencyProvider.appComponent.inject(this)
    }

    /*
    * Resets the time offset when the time or time zone was changed and starts
    * a new synchronization when the time is not loaded yet or a sync is forced
    * */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        timber().i("[SntpTime] action: $action")

        if (Intent.ACTION_TIME_CHANGED == action ||
            Intent.ACTION_TIMEZONE_CHANGED == action
        ) {
            timber().d("[SntpTime] reset, action: $action")
            sntpSynchronizer.reset()
        } else if (sntpSynchronizer.isLoaded() && "ru.altevel.sntp_service.FORCE_SYNC_TIME" != action) {
            timber().d("[SntpTime] is loaded, action: $action")
            return
        }

        NetworkUtil.isOnlineReactive()
            .subscribe({
                timber().d("[SntpTime] isOnline: $it, action: $action")
                if (it) {
                    SntpSynchronizationService.start(context)
                }
            },
                { e -> timber().e("[SntpTime] error: $e, action: $action") })
            .addTo(compositeDisposable)
    }

}
