/*
 * Runs one SNTP synchronization as queued background work and stores the result in the shared
 * SntpSynchronizer. Work arrives through start; onHandleWork picks a host list and asks each host
 * in turn with TIMEOUT. On the first success it saves the difference between network time and the
 * device clock, then marks the synchronizer loaded. If every host fails, the synchronizer keeps
 * its previous offset and flag.
 */
package ru.zenlalio.core.service.sntp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.format.DateFormat
import androidx.core.app.JobIntentService
import javax.inject.Inject
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.network.sntp.SntpClient
import ru.altevel.base.data.prefs.ServerPrefs
import ru.altevel.base.utils.extensions.timber

class SntpSynchronizationService : JobIntentService() {


    companion object {

        val NTP_SERVER = arrayOf(
            "0.ubuntu.pool.ntp.org", "1.ubuntu.pool.ntp.org",
            "2.ubuntu.pool.ntp.org", "3.ubuntu.pool.ntp.org",
            "ntp0.ntp-servers.net", "ntp1.ntp-servers.net",
            "ntp2.ntp-servers.net", "ntp3.ntp-servers.net",
            "ntp.msk-ix.ru"
        )

        const val TIMEOUT = 10_000

        const val DATE_FORMAT_PATTERN = "dd-MM-yyyy HH:mm:ss"

        /**
         * Fixed job id that enqueueWork uses for this service's work.
         */
        private const val JOB_ID = 1123

        /**
         * Starts a synchronization: a JobIntentService gets its work through enqueueWork (a job
         * from Android 8 on, where a plain startService would run nothing).
         */
        @JvmStatic
        fun start(context: Context) {
            enqueueWork(context, SntpSynchronizationService::class.java, JOB_ID, Intent())
        }
    }

    @JvmField
    @Inject
    var mSntpSynchronizer: SntpSynchronizer? = null

    @JvmField
    @Inject
    var serverPrefs: ServerPrefs? = null

    /**
     * Fields are injected at construction, before onHandleWork can run.
     */
    init {
        CashRegisterApplication.getInstance().dependencyProvider.appComponent.inject(this)
    }

    @SuppressLint("DefaultLocale")
    override fun onHandleWork(intent: Intent) {
        // Read only by the final log line.
        var synced = false
        val client = SntpClient()

        // Servers are tried in order. The first successful response wins and the remaining hosts
        // are skipped, while a failed request or exception moves on to the next host. A time
        // server set in the settings is the only one asked.
        val hosts = serverPrefs?.ntpServer?.let { arrayOf(it) } ?: NTP_SERVER
        for (host in hosts) {
            try {
                timber().i("[SntpTime] try to sync with: $host")
                if (client.requestTime(host, TIMEOUT)) {
                    // Current network time is the server time advanced by the elapsedRealtime
                    // passed since ntpTimeReference; e.g. ntpTime 1000, reference 500 and
                    // elapsedRealtime 800 give 1300, and with a device clock of 1200 the stored
                    // offset is 100.
                    val offset: Long =
                        (client.ntpTime + SystemClock.elapsedRealtime() - client.ntpTimeReference)

                    val now = System.currentTimeMillis()
                    val offsetValue = offset - now
                    mSntpSynchronizer!!.setOffset(offsetValue)
                    mSntpSynchronizer!!.setLoaded(true)
                    // Equals the network time just computed and is used only in the log line.
                    val ntpNow = mSntpSynchronizer!!.adjustTime(now)


                    timber().i(
                        "[SntpTime] synchronization --> " +
                                "host: $host, " +
                                "offset: ${mSntpSynchronizer!!.getOffset()}, " +
                                "device now:[ ${DateFormat.format(DATE_FORMAT_PATTERN, now)}. ${now % 1000}], " +
                                "adjusted real:[${DateFormat.format(DATE_FORMAT_PATTERN, ntpNow)}. ${ntpNow % 1000}]"
                    )
                    synced = true
                    break
                }
            } catch (ex: Exception) {
                timber().e("[SntpTime] $ex")
            }
        }
        timber().d("[SntpTime] synchronization success: %s", synced)
    }

}
