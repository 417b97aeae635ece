/*
 * Exposes the current time from an injected ISntpTimeProvider and, separately, sends an implicit
 * broadcast carrying FORCE_SYNC_TIME_ACTION. The two paths share no state.
 */
package ru.altevel.base.utils

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.altevel.base.providers.ISntpTimeProvider

class SntpTimeSyncer @Inject constructor(
    private val context: Context,
    private val sntpTimeProvider: ISntpTimeProvider
) {

    val realTime: Long
        get() = sntpTimeProvider.now()

    fun forceSyncRealTime() {
        val intent = Intent()
        intent.action = FORCE_SYNC_TIME_ACTION
        context.sendBroadcast(intent)
    }

    companion object {
        const val FORCE_SYNC_TIME_ACTION = "ru.altevel.sntp_service.FORCE_SYNC_TIME"
    }

}
