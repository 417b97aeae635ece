/*
 * Runs a background polling loop that gates synchronization on connectivity, a stored token and a
 * company id, and publishes the first unmet condition as a SyncStatus. Each pass runs under one
 * monitor. When every check passes it opens the MQTT connection, publishes whether migrations
 * allow normal work, and runs the CCS sync if enough time has passed since the last one. Then it
 * pauses. startSynchronization and stopSynchronization control the loop by replacing or
 * interrupting its thread, and the loop ends once that thread is interrupted.
 */
package ru.zenlalio.core.synchronization.uc

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.repository.network.INetworkDataSource
import ru.zenlalio.core.rest_synchronization.use_cases.UnsupportedEntitiesManager
import ru.altevel.auth.domain.usecase.AuthorizationUseCase
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.SyncStatus
import ru.altevel.base.domain.usecase.CCSSyncDispatcher
import ru.altevel.base.domain.usecase.ISynchronizationUseCase
import ru.altevel.base.utils.NetworkUtil
import ru.altevel.base.utils.extensions.timber

/**
 * The instance is its own thread's Runnable, so run() executes on the thread held in the thread
 * field.
 */
class SynchronizationUseCase(
   val networkDataSource: INetworkDataSource,
   val preferencesManager: PreferencesManager,
   private val accountInfoPrefs: AccountInfoPreferencesHelper,
   val authorizationUseCase: AuthorizationUseCase,
   val featureHelper: IFeatureHelper,
   private val syncPrefs: SyncPreferences,
   private val ccsSyncDispatcher: CCSSyncDispatcher,
   private val unsupportedEntitiesManager: UnsupportedEntitiesManager,
) : ISynchronizationUseCase, Runnable {

    private var loadingSubject: Subject<Int>? = null

    /**
     * Holds the last status published through setSyncStatus, so callers can read it without
     * subscribing.
     */
    override var syncStatus: SyncStatus? = null
        private set
    override val syncSubject: PublishSubject<SyncStatus?> = PublishSubject.create<SyncStatus?>()
    /**
     * A BehaviorSubject replays its latest migration flag to late subscribers, while syncSubject
     * only delivers statuses emitted after subscription.
     */
    private val migrationSubject = BehaviorSubject.create<Boolean>()

    /**
     * A Java Thread can't be started twice, so startSynchronization builds a new one each time;
     * this initial one is never started.
     */
    private var thread = Thread(this)
    private val mutex = Object()

    /**
     * Set to true only for the duration of ccsSyncDispatcher.syncronize(), and checked before
     * starting another CCS sync.
     */
    private val requestInProcess = AtomicBoolean()

    /**
     * Holds the epoch-millisecond time of the last finished CCS sync. It starts at 0, so the first
     * pass that passes every check always runs the sync.
     */
    private val ccsCommandsIntervalTime: AtomicLong = AtomicLong()

    override fun setInitialPercentSubject(subject: Subject<Int>?) {
        this.loadingSubject = subject
    }

    override val appMigrationSubject: BehaviorSubject<Boolean> get() {
        return migrationSubject
    }

    /**
     * Interrupts any running loop first, then starts a fresh thread on the same instance and
     * shared state.
     */
    override fun startSynchronization() {
        stopThread()
        thread = Thread(this)
        thread.start()
    }

    override fun stopSynchronization() {
        stopThread()
    }

    private fun setSyncStatus(status: SyncStatus) {
        // Compares by reference, so consecutive passes in the same state emit nothing and
        // subscribers only see changes.
        if (syncStatus !== status) {
            syncStatus = status
            syncSubject.onNext(status)
        }
    }

    override fun run() {
        // Each pass checks conditions in order (network, token, account) and stops at the first
        // that fails, so the published status names that first failure.
        while (!Thread.currentThread().isInterrupted) {
            try {
                synchronized(mutex) {
                    if (!NetworkUtil.isOnline()) {
                        setSyncStatus(SyncStatus.NO_INTERNET)
                        // A timed wait gives up the monitor while pausing (2000 ms here). An
                        // interrupt during the wait throws InterruptedException, which the catch
                        // below handles.
                        mutex.wait(WAIT_FOR_ONLINE)
                    } else if (!hasToken()) {
                        setSyncStatus(SyncStatus.NOT_REGISTERED)
                        mutex.wait(WAIT_FOR_TOKEN)
                    } else if (!hasAccount()) {
                        // A token exists but companyId is empty; this case reuses WAIT_FOR_TOKEN,
                        // 300 ms.
                        setSyncStatus(SyncStatus.NOT_AUTHORIZED)
                        mutex.wait(WAIT_FOR_TOKEN)
                    } else {
                        CashRegisterApplication.getInstance().mqttDispatcher.initConnection()

                        // Emitted on every ready pass and again before and after the CCS sync, so
                        // observers see any migration state the sync changes.
                        migrationSubject.onNext(isMigrationDone())

                        // Example: the last sync ended at t = 10000; the next pass runs after at
                        // least a 2000 ms wait, and 12000 - 10000 = 2000 > 300, so the sync runs
                        // again.
                        if (!requestInProcess.get() && isNeedForCCSCommands()) {
                            timber().d("SynchronizationUseCase: ccs requestInProcess $requestInProcess")
                            requestInProcess.set(true)

                            migrationSubject.onNext(isMigrationDone())

                            ccsSyncDispatcher.syncronize()
                            timber().d("SynchronizationUseCase: ccs syncronize")

                            requestInProcess.set(false)
                            // Records the time after the sync finishes, so the interval counts
                            // from the end of the sync, not its start.
                            ccsCommandsIntervalTime.set(System.currentTimeMillis())
                            timber()
                                .d("SynchronizationUseCase: ccs ccsCommandsIntervalTime $ccsCommandsIntervalTime")
                            migrationSubject.onNext(isMigrationDone())
                        }

                        // This pause ends every ready pass, whether or not the CCS sync ran.
                        mutex.wait(RELEASE_MUTEX)
                    }
                }
            } catch (e: InterruptedException) {
                timber().e(e)
                // wait() clears the interrupted flag; restore it so the loop stops
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Returns true when there is no migration gate to apply. That is the case in autotest builds
     * or before initial data is loaded. Otherwise it needs every MIGRATIONS entry marked done in
     * syncPrefs and nothing left in unsupportedEntitiesManager.
     */
    private fun isMigrationDone(): Boolean {
        var result = false

        if (CashRegisterApplication.AUTOTESTS) {
            return true
        }

        if (!preferencesManager.isInitialDataLoaded) { // если первоначальные данные НЕ были загружены, то работаем в обычном режиме
            result = true
        } else {
            // all returns true for an empty MIGRATIONS collection, so only the
            // unsupported-entities check would remain.
            if (SyncRepositoryV3.MIGRATIONS.all { syncPrefs.isMigrationDone(it.toInt()) }) { // и дальше работаем в обычном режиме когда все миграции выполнены
                if (unsupportedEntitiesManager.isNeedToSyncUnsupportedEntities().not()) {
                    result = true
                }
            }
        }
        return result
    }

    private fun isNeedForCCSCommands(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime - ccsCommandsIntervalTime.get() > CCS_COMMANDS_INTERVAL
    }


    private fun stopThread() {
        // Only interrupts a live thread that isn't already interrupted. A thread that was never
        // started or has finished is left alone.
        if (thread.isAlive && !thread.isInterrupted) {
            thread.interrupt()
        }
    }

    private fun hasToken(): Boolean = authorizationUseCase.hasToken()

    private fun hasAccount(): Boolean {
        // An empty companyId means the account counts as missing, and run() reports
        // NOT_AUTHORIZED.
        return accountInfoPrefs.companyId.isNotEmpty()
    }

    companion object {
        /**
         * All four values are milliseconds. Because CCS_COMMANDS_INTERVAL (300) is below
         * RELEASE_MUTEX (2000), the interval check never blocks a sync after a full pause.
         */
        private const val WAIT_FOR_TOKEN: Long = 300
        private const val WAIT_FOR_ONLINE: Long = 2000
        private const val RELEASE_MUTEX: Long = 2 * 1000
        private const val CCS_COMMANDS_INTERVAL: Long = 300
    }

    override fun refreshToken() {
        authorizationUseCase.refreshToken()
    }
}
