/*
 * Drives periodic synchronization by running a repeating background loop that sends a receive
 * command to the CCS dispatcher and publishes a scheduled connection message, while also starting
 * and stopping the older synchronization use case. Both use cases report progress through one
 * shared subject. Updates from the REST use case trigger an extra receive command. When a feature
 * toggle turns on, the loop is restarted. A start call registers the toggle listener and an end
 * call removes it and disposes both subscriptions.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Completable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.mqtt.model.ConnectionMessageType
import ru.altevel.base.data.network.model.CCSCommand
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.domain.helpers.FeatureEventManager
import ru.altevel.base.domain.helpers.IFeatureEventManager
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureEventValues
import ru.altevel.base.utils.extensions.safeDelayIo
import ru.altevel.base.utils.extensions.timber

/**
 * Upper bound in milliseconds for the repeat interval (one hour).
 */
private const val MAX_SYNC_TIME = 3600 * 1000L

/**
 * Lower bound in milliseconds for the repeat interval, so a very small configured value cannot
 * make the loop spin.
 */
private const val MIN_SYNC_TIME = 2 * 1000L

class SynchronizationManager @Inject constructor(
    private val restSyncUseCase: IRestSyncUseCase,
    private val oldSyncUse: ISynchronizationUseCase,
    val netConfigRepository: INetConfigRepository,
    private val featureHelper: IFeatureHelper,
    private val ccsDispatcher: CCSSyncDispatcher,
    private val featureEventManager: IFeatureEventManager,
    private val mqttDelegate: MqttDelegate
) : ISyncManager, FeatureEventManager.OnFeatureToggleChangedListener {

    /**
     * Holds the REST update subscription; setting a new one disposes the previous one, so repeated
     * subscribing never stacks handlers.
     */
    private val updateSubscription = SerialDisposable()

    /**
     * Holds the repeating CCS loop; replacing it disposes the running loop, so a restart never
     * leaves two loops running.
     */
    private val ccsSubscription = SerialDisposable()

    /**
     * One subject shared by both use cases, so the percent updates from either of them reach the
     * same observers.
     */
    private var loadingSubject: PublishSubject<Int> = PublishSubject.create()

    override val loadingPercentSubject: PublishSubject<Int>
        get() = loadingSubject

    init {
        // The subject is handed over before subscribing, so progress from the first update already
        // goes to the shared subject.
        restSyncUseCase.loadingPercentSubject = loadingSubject
        oldSyncUse.setInitialPercentSubject(loadingSubject)
        subscribeToUpdates()
    }

    private fun subscribeToUpdates() {
        updateSubscription.set(
            restSyncUseCase.updateSubject
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { ccsDispatcher.handle(CCSCommand.ReceiveCommand) },
                    {}
                )
        )
    }

    /**
     * Re-subscribes to REST updates because the end call disposed that subscription.
     */
    override fun startSynchronization() {
        featureEventManager.addListener(this)
        subscribeToUpdates()
        startCcsSynchronization()
        oldSyncUse.startSynchronization()
    }

    private fun startCcsSynchronization() {
        ccsSubscription.set(Completable.fromRunnable {
            ccsDispatcher.handle(CCSCommand.ReceiveCommand)
            mqttDelegate.publishConnectionMessage(ConnectionMessageType.SCHEDULED)
        }
            .repeatWhen { completed -> completed.safeDelayIo(repeatInterval, TimeUnit.MILLISECONDS) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                { e -> timber().e(e) }
            ))
    }

    /**
     * Clamps the configured sync time into the range from MIN_SYNC_TIME to MAX_SYNC_TIME, for
     * example 500 becomes 2000 and 7200000 becomes 3600000.
     */
    private val repeatInterval: Long
        get() {
            val syncTime = netConfigRepository.syncTime
            return when {
                syncTime < MIN_SYNC_TIME -> MIN_SYNC_TIME
                syncTime > MAX_SYNC_TIME -> MAX_SYNC_TIME
                else -> syncTime
            }
        }

    override fun endSynchronization() {
        featureEventManager.removeListener(this)
        ccsDispatcher.stopSyncronization()
        updateSubscription.set(null)
        ccsSubscription.set(null)
        oldSyncUse.stopSynchronization()
    }

    /**
     * Restarting through the serial holder disposes the current loop and runs a receive command at
     * once.
     */
    override fun onChange(features: List<FeatureEventValues>) {
        if (needToStartCcs(features)) {
            startCcsSynchronization()
        }
    }

    /**
     * Returns true as soon as any feature has changed and is now enabled. A feature that was
     * switched off, or left unchanged, does not count.
     */
    private fun needToStartCcs(features: List<FeatureEventValues>): Boolean {
        features.forEach {
            if (it.oldValue != it.updatedValue && it.updatedValue) {
                return true
            }
        }
        return false
    }
}
