/*
 * Drives the device-code activation screen. Text typed by the user is pushed into a subject. Once
 * it is six characters long, the presenter shows progress and sends the activation request through
 * the base class. It then maps request failures, and events from the shared
 * AuthorizationUseCase.authSubject, to screen transitions or error messages. Both subscriptions
 * are built again on every view attach and registered with untilDetach. Each one resubscribes
 * itself after an error, because an errored Rx chain ends and would ignore later input.
 */
package ru.altevel.auth.presentation.presenter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import moxy.InjectViewState

import retrofit2.HttpException

import ru.altevel.auth.R
import ru.altevel.auth.domain.exception.AnotherCashRegisterIsOnlineException
import ru.altevel.auth.domain.model.ActivationCashRegisterErrors
import ru.altevel.auth.domain.model.DeviceAuthorizationEvent
import ru.altevel.auth.domain.model.QaslHttpErrorCodes
import ru.altevel.auth.domain.usecase.AuthorizationUseCase
import ru.altevel.auth.presentation.contract.AuthByDeviceCodeView
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.providers.IAndroidHardwareProvider
import ru.altevel.base.utils.extensions.timber

import timber.log.Timber

/**
 * Only codes of exactly this length reach the request. Shorter or longer input is dropped by the
 * filter before any progress is shown.
 */
private const val MAX_LENGTH_CODE = 6

@InjectViewState
class AuthByDeviceCodePresenter @Inject constructor(
    netConfigRepository: INetConfigRepository,
    hardwareProvider: IAndroidHardwareProvider,
    authorizationUseCase: AuthorizationUseCase
) : BaseActivationPresenter<AuthByDeviceCodeView>(
    netConfigRepository,
    hardwareProvider,
    authorizationUseCase
) {

    /**
     * Carries raw code text from onCodeChanges to the pipeline built in
     * initCodeUpdateSubscription. As a PublishSubject it keeps nothing, so values sent while no
     * subscription exists are lost.
     */
    private val codeUpdateSubject = PublishSubject.create<String>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupSelectedApi()
    }

    override fun attachView(view: AuthByDeviceCodeView) {
        super.attachView(view)
        // The subscriptions are made on each attach rather than once, because untilDetach ties
        // them to the currently attached view.
        activateSubscriptions()
    }

    override fun detachView(view: AuthByDeviceCodeView) {
        codeUpdateSubject.onNext("")
        super.detachView(view)
    }

    override fun showDialogAnotherCashRegisterIsOnline(nameCashRegister: String) {
        viewState.showDialogAnotherCashRegisterIsOnline(nameCashRegister)
    }

    fun onStartDeviceCodeInformationDialog() {
        viewState.startDeviceCodeInformationDialog()
    }

    fun onCodeChanges(code: String) {
        codeUpdateSubject.onNext(code)
    }

    private fun setupSelectedApi() {
        viewState.setupSelectedApi(netConfigRepository.url)
    }

    private fun activateSubscriptions() {
        initCodeUpdateSubscription()
        initAuthSubscription()
    }

    private fun initAuthSubscription() {
        // Progress is hidden before every event is handled, since the request chain leaves it
        // showing on success. On error the failure is logged and a new subscription replaces the
        // ended one.
        val disposable = AuthorizationUseCase.authSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { viewState.showProgress(false) }
            .subscribe(
                { authEvent -> validateAuthEvent(authEvent) },
                { error ->
                    timber().e(error)
                    initAuthSubscription()
                }
            )
        untilDetach(disposable)
    }

    private fun initCodeUpdateSubscription() {
        // The length filter runs before any thread hop, so partial codes never touch the view.
        // Progress is shown on the main thread, the request runs on io, and results come back to
        // main. flatMapCompletable merges requests, so a new six-character code can start a
        // request before the previous one finishes.
        val disposable = codeUpdateSubject
            .filter { code -> code.length == MAX_LENGTH_CODE }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { viewState.showProgress(true) }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { code -> sendRequestActivation(code) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                { error ->
                    viewState.showProgress(false)
                    when (error) {
                        is AnotherCashRegisterIsOnlineException -> viewState.showDialogAnotherCashRegisterIsOnline(
                            error.messageError
                        )
                        is CompositeException -> {
                            // The first HttpException inside the composite is turned into a
                            // registration-error event. That event goes through the same mapping
                            // as auth events, so an HTTP 406, for example, ends in
                            // showDeviceCodeError.
                            if (error.exceptions.any { throwable -> throwable is HttpException }) {
                                val httpException = error.exceptions.filterIsInstance<HttpException>().first()
                                val authEvent = DeviceAuthorizationEvent.buildRegistrationError(
                                    httpException.message(),
                                    httpException.code()
                                )
                                validateAuthEvent(authEvent)
                            } else {
                                Timber.tag(this@AuthByDeviceCodePresenter::class.java.simpleName).e(error)
                            }
                        }
                        else -> Timber.tag(this@AuthByDeviceCodePresenter::class.java.simpleName).e(error)
                    }

                    // Without this call the terminated chain would leave later code changes with
                    // no subscriber, and no further requests would be sent.
                    initCodeUpdateSubscription()
                }
            )
        untilDetach(disposable)
    }

    /**
     * The base class also stores the code, so onStartRequestActivation can reuse it later.
     */
    private fun sendRequestActivation(registrationCode: String): Completable =
            chooseShardSendRequestActivation(registrationCode)

    private fun validateAuthEvent(authEvent: DeviceAuthorizationEvent) {
        // Only statuses 0 and 1 are handled. Any other status changes nothing on screen.
        when (authEvent.status) {
            // authorized
            0 -> {
                // NEW_KASSA and OLD_KASSA events go to PIN entry. Every other event type goes to
                // the load screen.
                if (authEvent.authEventType == DeviceAuthorizationEvent.AuthEventType.NEW_KASSA ||
                    authEvent.authEventType == DeviceAuthorizationEvent.AuthEventType.OLD_KASSA) {
                    viewState.startPinScreen()
                } else {
                    viewState.startLoadScreen()
                }
            }
            // registration error
            1 -> {
                // Branches are tested top to bottom, so a CANNOT_UPGRADE_TARIFF error code wins
                // even when the HTTP code is 406. A code of -2 gets the server-error text and -1
                // the connection text. Any unmatched code is passed raw to showUnknownError.
                when {
                    authEvent.qaslHttpError.code == QaslHttpErrorCodes.CANNOT_UPGRADE_TARIFF.toString() ->
                        viewState.showRegistrationError(R.string.wrong_tariff)
                    authEvent.qaslHttpError.code == "CLIENT_ERROR" ||
                            authEvent.httpResponseCode == 406 ->
                        viewState.showDeviceCodeError()
                    authEvent.httpResponseCode == -2 ->
                        viewState.showRegistrationError(R.string.wrong_server_error)
                    authEvent.httpResponseCode == -1 ->
                        viewState.showRegistrationError(R.string.bad_internet_connection)
                    authEvent.httpResponseCode == ActivationCashRegisterErrors.ERR_VALIDATION.errorCode ->
                        viewState.showRegistrationError(ActivationCashRegisterErrors.ERR_VALIDATION.message)
                    authEvent.httpResponseCode ==
                            ActivationCashRegisterErrors.CODE_HAS_BEEN_ALREADY_USED.errorCode -> {
                        // This is the only case that passes the extra false argument to the view.
                        viewState.showRegistrationError(
                            ActivationCashRegisterErrors.CODE_HAS_BEEN_ALREADY_USED.message,
                            false
                        )
                    }
                    authEvent.httpResponseCode ==
                            ActivationCashRegisterErrors.WRONG_TYPE_BUSINESS.errorCode ->
                        viewState.showRegistrationError(ActivationCashRegisterErrors.WRONG_TYPE_BUSINESS.message)
                    authEvent.httpResponseCode ==
                            ActivationCashRegisterErrors.POS_ADD_TARIFF_SHOULD_NOT_TRIAL.errorCode ->
                        viewState.showRegistrationError(
                            ActivationCashRegisterErrors.POS_ADD_TARIFF_SHOULD_NOT_TRIAL.message
                        )
                    else -> viewState.showUnknownError(authEvent.httpResponseCode)
                }
            }
        }
    }

}
