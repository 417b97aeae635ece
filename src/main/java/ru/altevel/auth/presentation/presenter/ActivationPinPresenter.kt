/*
 * Presenter for the PIN activation screen. Text typed in the view goes through onCodeChanges into
 * codeUpdateSubject; each four-character code shows progress and starts authorizeByPin. Results
 * are read from AuthorizationUseCase.authSubject: on the STATUS_OK status it also requests device
 * data, refreshing the token and retrying on unauthorized errors. onAuthEvent then shows a
 * blocked-token dialog, maps a failure to a PIN error message, or moves to the load screen or a
 * shift screen depending on stored state. Both streams and the update-banner poll are started
 * again on every attach.
 */
package ru.altevel.auth.presentation.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.print.lib.data.model.ShiftState
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.account.domain.usecase.RefreshTokenUseCase
import ru.altevel.auth.R
import ru.altevel.auth.domain.model.DeviceAuthorizationEvent
import ru.altevel.auth.domain.model.QaslHttpErrorCodes
import ru.altevel.auth.domain.usecase.AuthorizationUseCase
import ru.altevel.auth.presentation.contract.ActivationPinView
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.isHttpNotAuth
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber

/**
 * Wait in milliseconds before the token refresh that comes before each retry of requestDeviceData
 * after an unauthorized error.
 */
private const val REFRESH_TOKEN_DELAY = 300L

@InjectViewState
class ActivationPinPresenter @Inject constructor(
        private val authorizationUseCase: AuthorizationUseCase,
        private val refreshTokenUseCase: RefreshTokenUseCase,
        private val shiftUseCase: ShiftUseCase,
        private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
        private val netConfigRepository: INetConfigRepository,
        private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        private val preferencesManager: PreferencesManager,
        private val buildInfoProvider: IBuildInfoProvider
) : BasePresenter<ActivationPinView>() {

    private var isActivationFlow = false
    private val codeUpdateSubject = PublishSubject.create<String>()
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setPinApiLabel(netConfigRepository.url)
    }

    override fun attachView(view: ActivationPinView) {
        super.attachView(view)
        // Runs on every attach, not only the first, because these subscriptions are registered
        // with untilDetach.
        activateSubscriptions()
        checkNeedShowUpdateBanner()

        if(buildInfoProvider.isTransport){
            viewState.hideCloudView()
        }

        SigmaAnalytics.logEventEnd("DURATION_LAUNCH_FROM_PIN")
    }
    override fun detachView(view: ActivationPinView) {
        // An empty code has length 0, so it never passes the MAX_PIN_LENGTH filter and starts no
        // authorization.
        codeUpdateSubject.onNext("")
        super.detachView(view)
    }
    companion object {
        /**
         * Exact length a code must have to be sent; "123" is ignored and "1234" triggers
         * authorizeByPin.
         */
        const val MAX_PIN_LENGTH = 4
    }

    private fun checkNeedShowUpdateBanner() {
        // Checks every 10 seconds, with the first check 10 seconds after attach. It shows the
        // update banner only when the stored update version code is higher than the running
        // build's code, for example stored 57 against build 56.
        Observable.interval(10, TimeUnit.SECONDS, Schedulers.io())
                .subscribeIOAndObserveMain()
                .subscribe {
                    if (preferencesManager.appUpdateVersionCode > buildInfoProvider.versionCode) {
                        viewState?.buildPlankAppUpdate(
                                preferencesManager.appUpdateVersion,
                                preferencesManager.appUpdateUrl
                        )
                    }
                }
                .untilDetach()
    }

    private fun activateSubscriptions() {
        codeSubscription()
        authSubscription()
    }

    private fun authSubscription() {
        val disposable = CompositeDisposable()
        // Shared stream of authorization results. The device data request is a separate
        // subscription started from doOnNext, so its result or failure does not change the event
        // that reaches onAuthEvent.
        AuthorizationUseCase.authSubject
                .doOnNext {
                    if (it.status == DeviceAuthorizationEvent.STATUS_OK) {
                        authorizationUseCase
                                .requestDeviceData()
                                // On an unauthorized error refresh the token and retry
                                .retryWhen { errors ->
                                    errors.flatMap {errorThrowable ->
                                        if (errorThrowable.isHttpNotAuth()) {
                                            Observable.timer(REFRESH_TOKEN_DELAY, TimeUnit.MILLISECONDS, Schedulers.io())
                                                    .flatMap { refreshTokenUseCase.refreshToken() }
                                        } else {
                                            Observable.error<Throwable>(errorThrowable)
                                        }
                                    }
                                }
                                .subscribeIO()
                                .subscribe(
                                        {},
                                        { timber().e(it) }
                                )
                                .addTo(disposable)
                    }
                }
                .compose(RxSchedulersTransformer.getIOToMainTransformer())
                .doFinally {
                    // Hides the spinner when this subscription ends for any reason, including the
                    // error path that resubscribes below.
                    viewState.showProgress(false)
                }
                .subscribe(
                        {
                            onAuthEvent(it)
                        },
                        {
                            timber().e(it)
                            // An error terminates the chain, so the stream is subscribed again to
                            // keep receiving authorization events.
                            authSubscription()
                        }
                )
                .untilDetach()
    }

    private fun codeSubscription() {
        // The progress step is placed after observeOn(mainThread) so that it touches the view on
        // the main thread. The later subscribeOn(io) affects only the thread that subscribes
        // upstream.
        codeUpdateSubject
                .filter { it.length == MAX_PIN_LENGTH }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    viewState.showProgress(true)
                }
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    timber().d("SigmaAnalytics: pinCodeEntered")
                    SigmaAnalytics.pinCodeEntered()
                }
                .flatMapCompletable {
                    // This chain only completes or fails; the screen reacts to the authorization
                    // result in authSubscription, through authSubject.
                    authorizationUseCase.authorizeByPin(it)
                }
                .subscribe(
                        { Unit },
                        {
                            timber().e(it)
                            // Failed authorization ends this stream, so it is rebuilt; otherwise
                            // later PIN entries would be ignored.
                            codeSubscription()
                        }
                )
                .untilDetach()
    }

    private fun onAuthEvent(authEvent: DeviceAuthorizationEvent) {
        // A blocked token is checked before the status, so it overrides both success and failure,
        // and the spinner is hidden here because no navigation follows.
        if (accountInfoPreferencesHelper.isTokenBlocked()) {
            viewState.showBlockedTokenDialog(accountInfoPreferencesHelper.getTokenStatusText())
            viewState.showProgress(false)
        } else {
            when (authEvent.status) {
                // Status 1 is treated as a failure and 0 as a success; any other status leaves the
                // screen unchanged.
                1 -> {
                    timber().e("DeviceAuthorizationEvent error: $authEvent")
                    when {
                        // Negative codes come before HTTP codes. -2 is shown as a server error and
                        // -1 as a connection error.
                        authEvent.httpResponseCode == -2 ->
                            viewState.showPinCodeError(R.string.wrong_server_error)
                        authEvent.httpResponseCode == -1 ->
                            viewState.showPinCodeError(R.string.bad_internet_connection)
                        authEvent.httpResponseCode == 401 -> {
                            processUnauthorizedError(authEvent.errorReason.orEmpty())
                        }
                        // A 403 is handled here only when its qasl error code equals
                        // WRONG_BUSINESS_TYPE as text; a 403 with any other code falls through to
                        // unknown_error.
                        authEvent.httpResponseCode == 403 &&
                                authEvent.qaslHttpError.code == QaslHttpErrorCodes.WRONG_BUSINESS_TYPE.toString() -> {
                            viewState.showPinCodeError(R.string.error_wrong_type_business)
                        }
                        else -> viewState.showPinCodeError(R.string.unknown_error)
                    }
                }
                0 -> {
                    // With initial data already loaded, the shift state decides the next screen;
                    // otherwise the full load screen runs first.
                    if (preferencesManager.isInitialDataLoaded) {
                        updateShiftState()
                    } else {
                        viewState.gotoLoadScreen()
                    }
                }
            }
        }
    }

    fun onCodeChanges(code: String) {
        // Every text change is pushed, and codeSubscription keeps only codes of exactly
        // MAX_PIN_LENGTH characters.
        codeUpdateSubject.onNext(code)
    }

    fun onFlowChanged(activationFlow: Boolean) {
        isActivationFlow = activationFlow
    }

    private fun processUnauthorizedError(errorReason: String) {
        // Matched by substring in the server's reason text. "Device is locked" also persists the
        // locked flag; the second, escaped text gets its own message; any other 401 counts as a
        // wrong PIN.
        if (errorReason.contains("Device is locked")) {
            viewState.showPinCodeError(R.string.device_locked)
            lockDevice()
        } else if (errorReason.contains("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u043d\u0435 \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u043e")) {
            viewState.showPinCodeError(R.string.device_not_registered)
        } else {
            viewState.showPinCodeError(R.string.wrong_pin_code)
        }
    }

    private fun lockDevice() {
        // Persists the lock in device preferences so that it stays after this screen closes.
        deviceInfoPrefs.saveDeviceLocked(true)
    }

    private fun updateShiftState() {
        shiftUseCase.getShiftState()
                .subscribeIOAndObserveMain()
                .subscribe({ shiftState ->
                    when(shiftState){
                        ShiftState.OPENED -> viewState.showStartView()
                        ShiftState.CLOSED -> viewState.showOpenShiftView(buildInfoProvider.isTransport)
                        ShiftState.EXPIRED -> viewState.showCloseShiftView(buildInfoProvider.isTransport)
                        else -> {
                            timber().e("Shift state: $shiftState")
                        }
                    }
                }, {
                    timber().e(it)
                    when (it){
                        is PrintException -> {
                            checkIfShiftIsOpenAndGoToMainActivity()
                        }

                        else -> {
                            viewState.showPinCodeError(R.string.unknown_error)
                        }
                    }
                })
                .untilDestroy()
    }

    private fun checkIfShiftIsOpenAndGoToMainActivity() {
        shiftUseCase.isShiftOpen()
                .subscribeIOAndObserveMain()
                .subscribe({ isOpen ->
                    when(isOpen){
                        // An open shift goes straight to the start view; a closed one offers to
                        // open a shift, which takes the transport flag.
                        true -> viewState.showStartView()
                        false -> viewState.showOpenShiftView(buildInfoProvider.isTransport)
                    }
                }, {
                    timber().e(it)
                })
                .untilDestroy()
    }

    fun onCloudClick() {
        SigmaAnalytics.openCloudFromPin()
        viewState.showCloudView()
    }
}
