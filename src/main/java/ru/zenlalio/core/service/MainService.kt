/*
 * Runs as a background Android service that, once created, starts device search, device-info
 * reporting, a token-check loop and fixed-rate timers for server sync time and endpoint URLs. A
 * separate post-authorization chain waits for a non-empty token and a first feature-toggle map,
 * then starts synchronization and adds timers for feature toggles and tariff features.
 * Dependencies are injected while the object is constructed, so every lifecycle method can
 * dereference them. Rx chains add their disposables to one shared CompositeDisposable, and each
 * timer is kept as a ScheduledFuture field. onDestroy cancels those futures, clears the
 * disposables and stops the other managers.
 */
package ru.zenlalio.core.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.R
import ru.zenlalio.core.repository.network.INetworkDataSource
import ru.zenlalio.hardware.domain.usecase.IDeviceManager
import ru.altevel.account.domain.usecase.RefreshTokenUseCase
import ru.altevel.account.domain.usecase.SyncTariffsUseCase
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource
import ru.altevel.base.data.mqtt.MqttDispatcher
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.permissions.PermissionsProvider
import ru.altevel.base.domain.usecase.ISyncManager
import ru.altevel.base.domain.usecase.ISynchronizationUseCase
import ru.altevel.base.utils.NetworkUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.safeDelayIo

import timber.log.Timber

class MainService : Service() {
    /**
     * Filled by the inject call in init; the nullable fields are later read with !!, so a
     * component that leaves any of them unset would make the first use throw.
     */
    @Inject
    @JvmField
    var mqttDispatcher: MqttDispatcher? = null
    @Inject
    @JvmField
    var synchronizationUseCase: ISynchronizationUseCase? = null
    @Inject
    lateinit var networkRepository: INetworkDataSource
    @Inject
    @JvmField
    var rootNetworkDataSource: RootNetworkDataSource? = null
    @Inject
    @JvmField
    var syncPreferences: SyncPreferences? = null
    @Inject
    @JvmField
    var accountInfoPrefs: AccountInfoPreferencesHelper? = null
    @Inject
    @JvmField
    var deviceInfoPrefs: DeviceInfoPreferencesHelper? = null
    @Inject
    lateinit var featureHelper: IFeatureHelper
    @Inject
    @JvmField
    var syncTariffsUseCase: SyncTariffsUseCase? = null
    @Inject
    @JvmField
    var preferencesManager: PreferencesManager? = null
    @Inject
    @JvmField
    var kassaInfoManager: KassaInfoManager? = null
    @Inject
    @JvmField
    var refreshTokenUseCase: RefreshTokenUseCase? = null

    /**
     * Handles of the fixed-rate timers, each created on its own single-thread executor, kept only
     * so onDestroy can cancel them; they stay null until their schedule method runs.
     */
    private var syncTimeSchedule: ScheduledFuture<*>? = null
    private var soloPointSchedule: ScheduledFuture<*>? = null
    private var tariffFeaturesSchedule: ScheduledFuture<*>? = null

    private var urlsUpdateSchedule: ScheduledFuture<*>? = null
    /**
     * Shared by every chain and timer tick in this class; each tick adds a new disposable, and all
     * of them are disposed together by clear in onDestroy.
     */
    private val subscriptions = CompositeDisposable()
    @Inject
    @JvmField
    var netConfigRepository: INetConfigRepository? = null
    @Inject
    @JvmField
    var syncManager: ISyncManager? = null
    @Inject
    @JvmField
    var deviceManager: IDeviceManager? = null

    @Inject
    @JvmField
    var permissionsProvider: PermissionsProvider? = null

    /*
    Sync service lifecycle.
     */

    init {
        // Runs during construction, before the framework calls onCreate, so the injected fields
        // are already set when the lifecycle methods use them.
        CashRegisterApplication.getInstance().dependencyProvider.appComponent.inject(this)
    }

    /**
     * The post-auth chain is subscribed first; the timers scheduled after it start counting from
     * this call, for example the sync-time timer fires first one minute later.
     */
    override fun onCreate() {
        super.onCreate()
        subscribePostAuthRequests()
        deviceManager!!.searchDevices()
        sendDeviceInformationScheduler()
        createNotificationChannelIfNeed()
        scheduleRefreshToken()
        scheduleSyncTime()
        scheduleUrlsUpdate()
    }

    private fun subscribePostAuthRequests() {
        // An empty token is turned into an error, and loadFeatures also errors while offline or
        // unauthorized; retryWhen routes every such error to safeDelayIo with a 30-second value,
        // which decides when the whole chain is resubscribed and the token is read again.
        Single.fromCallable { accountInfoPrefs!!.tokenAccount }
                .doOnSuccess {
                    if (it.isEmpty()) {
                        throw IllegalAccessException("Token can't be empty")
                    }
                }
                .flatMapObservable { loadFeatures() }
                .retryWhen { it.safeDelayIo(STOMP_CLIENT_SCHEDULE_PERIOD_SEC, TimeUnit.SECONDS) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Runs for each feature map that loadFeatures emits, after featureHelper has
                    // already received that map.
                    syncManager!!.startSynchronization()
                    scheduleFeatureToggles()
                    scheduleTariffFeatures()
                }, {
                    Timber.tag(javaClass.simpleName).e(it)
                })
                .also(subscriptions::add)
    }

    override fun onDestroy() {
        // Stops synchronization, device search and the connection before cancelling timers;
        // cancel(true) may interrupt a tick that is still running.
        syncManager!!.endSynchronization()
        deviceManager!!.cancelSearch()
        mqttDispatcher!!.releaseConnection()

        syncTimeSchedule?.run { if (!isCancelled) cancel(true) }
        soloPointSchedule?.run { if (!isCancelled) cancel(true) }
        urlsUpdateSchedule?.run { if (!isCancelled) cancel(true) }
        tariffFeaturesSchedule?.run { if (!isCancelled) cancel(true) }

        // clear disposes every collected disposable but leaves the composite itself usable.
        subscriptions.clear()
        kassaInfoManager!!.stopSchedulers()
    }

    private fun sendDeviceInformationScheduler() {
        kassaInfoManager!!.runSchedulers()
    }

    /**
     * Authorization means a company id that is not blank; trimming every character up to and
     * including space means a value like "  " counts as unauthorized.
     */
    private fun isAuthorized(): Boolean {
        return accountInfoPrefs!!.companyId
                .trim { it <= ' ' }
                .isNotEmpty()
    }

    //region sync time scheduler

    private fun scheduleSyncTime() {
        // First run after 1 minute, then every 10 minutes (at 1, 11, 21 minutes). Offline ticks do
        // nothing. Request errors go to the error callback, so they do not escape the runnable,
        // where an exception would stop all later runs.
        syncTimeSchedule = Executors.newSingleThreadScheduledExecutor()
                .scheduleAtFixedRate(
                        {
                            if (NetworkUtil.isOnline()) {
                                networkRepository.syncRequests()
                                        .syncTime()
                                        .subscribeOn(Schedulers.io())
                                        .subscribe({ saveSyncTime(it) }, {
                                            Timber.tag(javaClass.simpleName).e(it)
                                        })
                                        .also(subscriptions::add)
                            }
                        },
                        SYNC_TIME_INITIAL_DELAY_MIN.toLong(),
                        SYNC_TIME_SCHEDULE_PERIOD_MIN.toLong(),
                        TimeUnit.MINUTES)
    }

    private fun saveSyncTime(syncTime: Long) {
        // This stored value is also the delay used by the token-check loop in
        // scheduleRefreshToken.
        netConfigRepository!!.syncTime = syncTime
    }

    //endregion

    //region refresh token scheduler

    private fun scheduleRefreshToken() {
        // Asks for a token refresh only when the account is registered but has no token, and sets
        // the analytics device id on every pass.
        Completable.fromAction {
            val token = accountInfoPrefs!!.tokenAccount
            if (accountInfoPrefs!!.isAccountRegistered() && token.isEmpty()) {
                synchronizationUseCase!!.refreshToken()
            }
            SigmaAnalytics.setDeviceId(deviceInfoPrefs!!.deviceId)
        }
                .subscribeOn(Schedulers.io())
                .repeatWhen { objectFlowable ->
                    safeDelayIo(objectFlowable, netConfigRepository!!.syncTime, TimeUnit.MILLISECONDS)
                }
                .retryWhen { objectFlowable ->
                    safeDelayIo(objectFlowable, netConfigRepository!!.syncTime,
                            TimeUnit.MILLISECONDS)
                }
                .subscribe()
                .also(subscriptions::add)
    }


    //endregion

    //region features scheduler

    private fun scheduleFeatureToggles() {
        // Started only from the post-auth chain; first run after 1 minute, then every 3 minutes.
        // Each tick builds a fresh loadFeatures chain, and its error callback catches the offline
        // or unauthorized case.
        soloPointSchedule = Executors.newSingleThreadScheduledExecutor()
                .scheduleAtFixedRate({
                    subscriptions.add(loadFeatures()
                            .subscribe({ }, {
                                Timber.tag(javaClass.simpleName).e(it)
                            }))
                },
                        SOLO_POINT_INITIAL_DELAY_MIN.toLong(),
                        SOLO_POINT_SCHEDULE_PERIOD_MIN.toLong(),
                        TimeUnit.MINUTES)
    }

    /**
     * Each online-state emission is checked first: offline or unauthorized raises
     * IllegalArgumentException, which ends the stream as an error instead of skipping the value.
     * Otherwise the toggles are fetched and handed to featureHelper before being passed
     * downstream.
     */
    private fun loadFeatures(): Observable<Map<String, Boolean>> {
        return NetworkUtil.isOnlineReactive()
                .doOnNext { isOnline ->
                    if (!isOnline || !isAuthorized()) {
                        throw IllegalArgumentException()
                    }
                }
                .flatMapSingle {
                    networkRepository.syncRequests()
                            .getFeatureToggles()
                }
                .doOnNext { featureToggleMap -> featureHelper.updateFeatureToggleValues(featureToggleMap) }
    }
    //endregion

    //region tariff features scheduler

    private fun scheduleTariffFeatures() {
        // Initial delay 0, so the first tick runs as soon as the post-auth chain schedules it,
        // then every 15 minutes. The explicit Action and Consumer wrappers select Completable's
        // subscribe(onComplete, onError) overload.
        tariffFeaturesSchedule = Executors.newSingleThreadScheduledExecutor()
                .scheduleAtFixedRate({
                    subscriptions.add(loadTariffFeatures()
                            .subscribe(Action {}, Consumer { Timber.tag(javaClass.simpleName).e(it) }))
                },
                        TARIFF_FEATURES_INITIAL_DELAY_MIN.toLong(),
                        TARIFF_FEATURES_SCHEDULE_PERIOD_MIN.toLong(),
                        TimeUnit.MINUTES)
    }

    /**
     * Unlike loadFeatures, offline or unauthorized emissions are filtered out with an info log
     * instead of failing. The Completable finishes only after the online-state source completes
     * and every started tariff sync has finished.
     */
    private fun loadTariffFeatures(): Completable {
        return NetworkUtil.isOnlineReactive()
                .filter { isOnline ->
                    val isAuthorized = isAuthorized()
                    if (!isOnline || !isAuthorized) {
                        Timber.tag(javaClass.simpleName).i("isOnline %s" +
                                " isAuthorized %s", isOnline, isAuthorized)
                    }
                    isOnline && isAuthorized
                }
                .flatMapCompletable { syncTariffsUseCase!!.sync() }
    }
    //endregion

    //region shard scheduler

    private fun scheduleUrlsUpdate() {
        // First run after 1 minute, then every 5 minutes (at 1, 6, 11 minutes). Runs only when
        // online and the stored email is not blank.
        urlsUpdateSchedule = Executors.newSingleThreadScheduledExecutor()
                .scheduleAtFixedRate(
                        {
                            if (NetworkUtil.isOnline()) {
                                val userEmail = accountInfoPrefs!!.email
                                if (userEmail.trim { it <= ' ' }.isNotEmpty()) {
                                    // The six endpoints are destructured twice: doOnSuccess stores
                                    // them in netConfigRepository before the subscriber passes the
                                    // same values to networkRepository. If the request fails,
                                    // neither is updated and the error is only logged.
                                    rootNetworkDataSource!!.requestBaseUrl(userEmail)
                                            .doOnSuccess { (endPoint1, endPoint2, endPoint3, endPoint4, endPoint5, endPoint6) ->
                                                netConfigRepository!!.setEndPoints(endPoint1,
                                                        endPoint2,
                                                        endPoint3,
                                                        endPoint4,
                                                        endPoint5,
                                                        endPoint6)
                                            }
                                            .subscribeOn(Schedulers.io())
                                            .subscribe({ (endPoint1, endPoint2, endPoint3, endPoint4, endPoint5, endPoint6) ->
                                                networkRepository
                                                        .setEndPoints(endPoint1,
                                                                endPoint2,
                                                                endPoint3,
                                                                endPoint4,
                                                                endPoint5,
                                                                endPoint6)
                                            }) {
                                                Timber.tag(javaClass.simpleName)
                                                        .e(it)
                                            }
                                            .also(subscriptions::add)

                                }
                            }
                        },
                        URLS_UPDATE_DELAY_MIN,
                        URLS_UPDATE_PERIOD_MIN,
                        TimeUnit.MINUTES)
    }

    //endregion

    private fun createNotificationChannelIfNeed() {
        // Notification channels exist only from API 26 (O). Creating a channel whose id is already
        // registered does not add a second one; Android only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = getString(R.string.notification_channel_description)
            channel.enableLights(false)
            channel.lightColor = Color.RED
            channel.enableVibration(false)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(channel)
        }
    }

    /**
     * Returning null means clients cannot bind; the service is only used in its started form.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        private const val CHECK_TOKEN_INTERVAL_SEC = 30L
        private const val SIGMA_10 = "ATOL 150F"

        /**
         * The *_DELAY and *_PERIOD pairs feed the fixed-rate timers in minutes;
         * STOMP_CLIENT_SCHEDULE_PERIOD_SEC is the 30-second value passed to safeDelayIo by the
         * post-auth retry.
         */
        private const val SYNC_TIME_INITIAL_DELAY_MIN = 1
        private const val SYNC_TIME_SCHEDULE_PERIOD_MIN = 10

        private const val SOLO_POINT_INITIAL_DELAY_MIN = 1
        private const val SOLO_POINT_SCHEDULE_PERIOD_MIN = 3

        private const val STOMP_CLIENT_SCHEDULE_PERIOD_SEC: Long = 30

        private const val NOTIFICATION_CHANNEL_ID = "ru.zenlalio.core.service.MainService.SyncChannel"

        private const val URLS_UPDATE_DELAY_MIN: Long = 1
        private const val URLS_UPDATE_PERIOD_MIN: Long = 5

        private const val VALIDATION_FIRST_TIME_DELAY: Long = 0
        private const val VALIDATION_SCHEDULE_PERIOD_HOUR: Long = 6

        private const val TARIFF_FEATURES_INITIAL_DELAY_MIN = 0
        private const val TARIFF_FEATURES_SCHEDULE_PERIOD_MIN = 15
    }
}
