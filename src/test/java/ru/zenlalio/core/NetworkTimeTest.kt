/*
 * Checks the app's network-time handling against a local SNTP server that reports a chosen clock
 * offset. The server address is written to the app's preferences, and the synchronization runs as
 * a scheduled job that the tests run by hand. The shared synchronizer keeps the offset and an "is
 * loaded" flag. Broadcasts decide whether a new job is scheduled and whether the old offset is
 * dropped.
 */
package ru.zenlalio.core

import android.content.Context
import android.content.Intent
import devicestub.SntpServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.zenlalio.core.network.sntp.SntpClient
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver
import ru.zenlalio.core.service.sntp.SntpSynchronizationService
import ru.zenlalio.core.service.sntp.SntpSynchronizer
import ru.zenlalio.core.splash.SplashActivity

@RunWith(HostTestRunner::class)
class NetworkTimeTest {

    /**
     * Re-read on every access, so it is always the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's own (per-app) synchronizer, as its time receiver gets it injected. */
    private fun synchronizer(): SntpSynchronizer = SntpSensitiveChangesReceiver().sntpSynchronizer

    /**
     * commit() writes the preference synchronously, so the address is already set when the app or
     * the job reads it.
     */
    private fun pointAt(server: SntpServerStandIn) {
        app.getSharedPreferences("Shards", Context.MODE_PRIVATE).edit()
            .putString("NTP_SERVER", server.address()).commit()
    }

    @Test
    fun `network time - the start syncs the app's clock with the time server the settings name`() {
        SntpServerStandIn.start(HOUR).use { server ->
            pointAt(server)
            Host.launch(SplashActivity::class.java)
            val synchronizer = synchronizer()
            // Launching the start screen only schedules the sync; nothing is loaded until the job
            // runs.
            assertFalse(synchronizer.isLoaded())
            // the start asked for a synchronization: the device runs it
            assertEquals(listOf(SntpSynchronizationService::class.java.name), CoreSteps.runJobs())

            // After the single job, one request reached the server and the offset matches the
            // server's hour within 1000 ms; now() is device time plus that offset.
            assertTrue(synchronizer.isLoaded())
            assertEquals(1, server.requests())
            assertEquals(HOUR.toDouble(), synchronizer.getOffset().toDouble(), 1000.0)
            assertEquals((System.currentTimeMillis() + HOUR).toDouble(), synchronizer.now().toDouble(), 1000.0)
        }
    }

    @Test
    fun `SNTP client - the server's offset and a server that does not answer`() {
        SntpServerStandIn.start(-90_000).use { server ->
            val client = SntpClient()
            // A 2000 ms timeout is plenty for a local server; true means an answer arrived.
            assertTrue(client.requestTime(server.address(), 2000))
            val deviceNow = System.currentTimeMillis()
            // Network time is the server time at the sync plus the monotonic time elapsed since
            // the sync reference. With the server 90 s behind, the difference is -90000 ms,
            // allowed to be off by 500.
            val networkNow = client.ntpTime + android.os.SystemClock.elapsedRealtime() - client.ntpTimeReference
            assertEquals(-90_000.0, (networkNow - deviceNow).toDouble(), 500.0)

            // The port is read before the server closes, so the second request goes to a port
            // where nothing answers and fails within its 500 ms timeout.
            val port = server.address().substringAfter(':')
            server.close()
            assertFalse(SntpClient().requestTime("127.0.0.1:$port", 500))
        }
    }

    @Test
    fun `SNTP receiver - a clock change drops the offset and syncs again, a loaded offset waits for a forced sync`() {
        SntpServerStandIn.start(HOUR).use { server ->
            pointAt(server)
            val synchronizer = synchronizer()
            CoreSteps.runJobs()
            assertTrue(synchronizer.isLoaded())

            // loaded: a network change asks for nothing
            app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
            // With an offset loaded, a connectivity change schedules no job.
            Host.idle()
            assertTrue(pendingJobs().isEmpty())

            // a forced sync (ShiftUseCase) asks again, the offset stays until it answers
            app.sendBroadcast(Intent("ru.altevel.sntp_service.FORCE_SYNC_TIME"))
            // A forced sync schedules a job but keeps the loaded offset until the job answers;
            // runJobs then clears the queue for the next step.
            Host.waitFor("the sync asked for") { pendingJobs().isNotEmpty() }
            assertTrue(synchronizer.isLoaded())
            CoreSteps.runJobs()

            // the user changes the clock: the old offset no longer holds
            app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
            Host.waitFor("the sync asked for") { pendingJobs().isNotEmpty() }
            // A clock change drops the offset straight away: it reads 0, and adjustTime returns
            // its input exactly (the tolerance is 0.0).
            assertFalse(synchronizer.isLoaded())
            assertEquals(0L, synchronizer.getOffset())
            val now = System.currentTimeMillis()
            assertEquals(now.toDouble(), synchronizer.adjustTime(now).toDouble(), 0.0)
        }
    }

    /**
     * Reads the platform JobScheduler, where the receiver's sync requests show up as pending jobs.
     */
    private fun pendingJobs() = app.getSystemService(android.app.job.JobScheduler::class.java).allPendingJobs

    private companion object {
        /**
         * One hour in milliseconds, the offset the server reports.
         */
        const val HOUR = 3_600_000L
    }
}
