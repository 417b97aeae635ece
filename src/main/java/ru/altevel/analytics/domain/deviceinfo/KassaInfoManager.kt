/*
 * Runs two endless background upload loops on the IO scheduler: fiscal storage data every 10
 * minutes, and device statistics every 2 hours. Device statistics have their EGAIS connection
 * state probed before they are sent. Each pass first runs checkEnv, which fails while the token or
 * company id is empty or the device is offline. A 401 starts a token refresh that nobody waits
 * for, and errors are retried after a delay. All loop subscriptions share one CompositeDisposable,
 * which runSchedulers fills and stopSchedulers empties.
 */
package ru.altevel.analytics.domain.deviceinfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.HttpException
import ru.altevel.account.domain.RequestTokenUseCase
import ru.altevel.analytics.data.deviceinfo.network.api.DeviceInfoApi
import ru.altevel.analytics.data.deviceinfo.network.model.EgaisDto
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.NetworkUtil
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.safeDelayIo
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.model.AlcoSettingsServiceType
import ru.altevel.egais.domain.usecase.AlcoFauInteractor
import ru.altevel.egais.domain.usecase.AlcoHubInteractor

/**
 * Minutes between fiscal uploads, and also the wait before a failed fiscal upload is retried.
 */
private const val FISCAL_UPDATE_INTERVAL = 10L
/**
 * Hours between successful device statistic uploads.
 */
private const val KASSA_INFO_REPEAT_INTERVAL = 2L
/**
 * Minutes before a failed device statistic upload is retried.
 */
private const val KASSA_INFO_RETRY_INTERVAL = 10L

@PerApp
class KassaInfoManager
@Inject constructor(
    private val fiscalInfoProvider: FiscalInfoProvider,
    private val kassaInfoUseCase: CollectKassaInfoUseCase,
    private val sigmaRetrofit: SigmaRetrofit,
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val fauInteractor: AlcoFauInteractor,
    private val hubInteractor: AlcoHubInteractor,
    private val refreshTokenUseCase: RequestTokenUseCase
) {

    // clear() rather than dispose() is used on this, so it stays usable and runSchedulers can
    // start the loops again after a stop.
    private val disposable = CompositeDisposable()

    // Built on first use inside an upload, not when the manager is injected.
    private val api by lazy {
        sigmaRetrofit.createAuthApi(DeviceInfoApi::class.java)
    }

    // Each call adds two new loops to the composite without checking for loops that are already
    // running.
    fun runSchedulers() {
        scheduleFiscalData()
        scheduleDeviceStatistic()
    }

    private fun scheduleFiscalData() {
        // Because repeat and retry resubscribe the whole chain, checkEnv runs again before every
        // upload attempt.
        val disposable = uploadFiscalData()
            .startWith(checkEnv())
            .doOnError {
                // The refresh runs on its own, outside the composite, and the 401 still goes on to
                // retryWhen; the token is read again on the next attempt.
                if (it is HttpException && it.code() == 401) {
                    refreshTokenUseCase.refreshToken()
                        .subscribeIOAndObserveMain()
                        .subscribe({}, {})
                }
            }
            .subscribeOn(Schedulers.io())
            .repeatWhen { it.safeDelayIo(FISCAL_UPDATE_INTERVAL, TimeUnit.MINUTES) }
            .retryWhen { it.safeDelayIo(FISCAL_UPDATE_INTERVAL, TimeUnit.MINUTES) }
            .subscribe(
                {
                    timber().i("Fiscal Data was sent")
                },
                {
                    // An empty token, an empty company id, an offline device and a 401 are
                    // expected states, so only other errors are logged.
                    if (it !is IllegalArgumentException
                        && !(it is HttpException && it.code() == 401)
                    ) {
                        timber().e(it)
                    }
                    // Starts a fresh loop; the finished subscription stays in the composite until
                    // it is cleared.
                    scheduleFiscalData()
                }
            )
        disposable.addTo(this.disposable)
    }

    private fun uploadFiscalData(): Completable {
        // fromCallable delays reading the storage until subscription, which happens on the IO
        // scheduler.
        return Observable.fromCallable {
            fiscalInfoProvider.getFiscalInfoStorage()
        }
            .flatMapCompletable {
                api.sendFiscalStorage(
                    accountInfoPrefs.getTokenAccount(),
                    fiscalInfoProvider.getFiscalInfoStorage()
                )
            }
    }

    private fun scheduleDeviceStatistic() {
        val disposable = uploadDeviceStatistic()
            .startWith(checkEnv())
            .doOnError {
                if (it is HttpException && it.code() == 401) {
                    refreshTokenUseCase.refreshToken()
                        .subscribeIOAndObserveMain()
                        .subscribe({}, {})
                }
            }
            .repeatWhen { it.safeDelayIo(KASSA_INFO_REPEAT_INTERVAL, TimeUnit.HOURS) }
            .retryWhen { it.safeDelayIo(KASSA_INFO_RETRY_INTERVAL, TimeUnit.MINUTES) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { timber().i("Device Info Request: 1%s", "Device info was send") },
                {
                    if (it !is IllegalArgumentException
                        && !(it is HttpException && it.code() == 401)
                    ) {
                        timber().e(it)
                    }
                    scheduleDeviceStatistic()
                }
            )
        disposable.addTo(this.disposable)
    }

    private fun uploadDeviceStatistic(): Completable {
        return kassaInfoUseCase.collect()
            .flatMap {
                // If deviceStatistics or egaisInfo is null, !! throws NullPointerException, and
                // that attempt fails like any other error.
                checkEgaisConnection(it.deviceStatistics?.egaisInfo!!)
                    .map { egaisInfo ->
                        it.deviceStatistics?.egaisInfo = egaisInfo
                        it
                    }
            }
            .flatMapCompletable {
                api.sendDeviceInformation(
                    accountInfoPrefs.getTokenAccount(),
                    accountInfoPrefs.getCompanyId(),
                    it
                )
            }
    }

    // Sets the flags on the given DTO in place: HUB probes UTM only, and FAU probes FAU and falls
    // back to a UTM probe. onErrorComplete swallows probe errors, so a failed probe just leaves
    // its flag untouched.
    private fun checkEgaisConnection(egaisDto: EgaisDto): Observable<EgaisDto> {
        val utmConnectedComplete = Completable.fromAction { egaisDto.isUtmConnected = true }
        val utmCompleteError = when(egaisDto.activeService) {
            AlcoSettingsServiceType.HUB -> {
                hubInteractor.checkUtmConnection()
                    .andThen(utmConnectedComplete)
                    .onErrorComplete()
            }
            AlcoSettingsServiceType.FAU -> {
                fauInteractor.checkFauConnection()
                    .andThen(Completable.fromAction { egaisDto.isFauConnected = true })
                    .onErrorResumeNext { fauInteractor.checkUtmConnection().andThen(utmConnectedComplete) }
                    .onErrorComplete()
            }
            else -> Completable.complete()
        }
        return utmCompleteError.andThen(Observable.fromCallable { egaisDto })
    }

    // The checks run at subscription time in order token, company id, network, and the first
    // failure names its reason.
    private fun checkEnv(): Completable = Completable.fromRunnable {
        val isNotAuthorized = accountInfoPrefs.getTokenAccount().isEmpty()
        if (isNotAuthorized) {
            throw IllegalArgumentException("Token is empty")
        }

        val shift = accountInfoPrefs.getCompanyId().isEmpty()
        if (shift) {
            throw IllegalArgumentException("companyId is empty")
        }

        if (!NetworkUtil.isOnline()) {
            throw IllegalArgumentException("Device is offline")
        }
    }

    // Cancels every loop in the composite; refresh calls started on a 401 are not held there and
    // run to completion.
    fun stopSchedulers() {
        disposable.clear()
    }
}
