/*
 * Drives the activation-code screen. It requests SMS codes, with a limit on attempts and a
 * 60-second cooldown, and turns a complete code typed by the user into an account, device or shard
 * activation request. Typed text flows through codeUpdateSubject, which passes only six-character
 * codes on to chooseVariantRegistration. Results arrive separately through the shared
 * AuthorizationUseCase.authSubject, and validateAuthEvent maps them to screen changes or error
 * messages. Both subscriptions are set up on every attachView and registered with untilDetach, and
 * each one subscribes again after an error so the screen keeps listening.
 */
package ru.altevel.auth.presentation.presenter

import android.os.CountDownTimer

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.auth.R
import ru.altevel.auth.domain.exception.AnotherCashRegisterIsOnlineException
import ru.altevel.auth.domain.model.AccountRegistration
import ru.altevel.auth.domain.model.ActivationCashRegisterErrors
import ru.altevel.auth.domain.model.DeviceAuthorizationEvent
import ru.altevel.auth.domain.model.DeviceRegistration
import ru.altevel.auth.domain.model.QaslHttpErrorCodes
import ru.altevel.auth.domain.usecase.AuthorizationUseCase
import ru.altevel.auth.presentation.contract.ActivationCodeView
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.providers.IAndroidHardwareProvider
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber

@InjectViewState
class ActivationCodePresenter @Inject constructor(
        netConfigRepository: INetConfigRepository,
        hardwareProvider: IAndroidHardwareProvider,
        private val authorizationUseCase: AuthorizationUseCase
) : BaseActivationPresenter<ActivationCodeView>(netConfigRepository, hardwareProvider, authorizationUseCase) {

    companion object {
        private const val MAX_LENGTH_CODE = 6
        private const val REQUEST_COUNT_MAXIMUM_VALUE = 3
    }

    /**
     * Whichever of these is non-null supplies the phone for code requests and picks the activation
     * call; accountRegistration wins when both are set.
     */
    var accountRegistration: AccountRegistration? = null
    var deviceRegistration: DeviceRegistration? = null

    /**
     * Counts code requests that have not failed, checked against REQUEST_COUNT_MAXIMUM_VALUE.
     */
    private var requestCount = 0
    private val codeUpdateSubject = PublishSubject.create<String>()
    /**
     * Holds the running cooldown so the error handler and onDestroy can cancel it.
     */
    private var timer: CountDownTimer? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setApiLabel(netConfigRepository.url)
    }

    override fun attachView(view: ActivationCodeView?) {
        super.attachView(view)
        // Subscriptions are built again on each attach, so a reattached view receives both
        // streams.
        activateSubscriptions()
    }

    override fun detachView(view: ActivationCodeView) {
        // An empty string is dropped by the six-character filter, so this emission never starts an
        // activation.
        codeUpdateSubject.onNext("")
        super.detachView(view)
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun showDialogAnotherCashRegisterIsOnline(nameCashRegister: String) {
        viewState.showDialogAnotherCashRegisterIsOnline(nameCashRegister)
    }

    fun onCodeChanges(code: String) {
        codeUpdateSubject.onNext(code)
    }

    fun requestRegistrationCode() {
        // With a limit of 3, the fourth call after three requests that did not fail shows the
        // dialog instead of sending anything.
        if (requestCount >= REQUEST_COUNT_MAXIMUM_VALUE) {
            viewState.showTooManyAttemptsDialog()
            return
        }

        // The count rises before the call, and the error handler lowers it again so a failed
        // request does not use up an attempt.
        requestCount++

        val phone = accountRegistration?.phone ?: deviceRegistration?.phone
        // Nothing is sent when neither registration has a phone.
        phone?.let {
            untilDetach(authorizationUseCase.requestRegistrationCode(it)
                    .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
                    .doOnSubscribe {
                        viewState.setRequestCodeButtonEnabled(false)
                        // The countdown starts on subscribe, not on success. On error it is
                        // cancelled and the button is re-enabled at once.
                        startCountDown(viewState::updateWaitTime)
                    }
                    .subscribe({
                        viewState.updateAuthorizationHintMessage()
                    }, { t: Throwable ->
                        timber().e(t)
                        // Stops the cooldown, clears the wait display and re-enables the button so
                        // the user can retry at once.
                        timer?.cancel()
                        viewState.updateWaitTime(0)
                        viewState.setRequestCodeButtonEnabled(true)
                        requestCount--
                    }))
        }
    }

    private fun activateSubscriptions() {
        initCodeUpdateSubscription()
        initAuthSubscription()
    }

    private fun initAuthSubscription() {
        untilDetach(
                AuthorizationUseCase.authSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Every auth event, success or failure, hides progress and clears the
                            // entered code before it is handled.
                            viewState.showProgress(false)
                            viewState.resetAuthCode()
                        }
                        .subscribe({ authEvent ->
                            validateAuthEvent(authEvent)
                        }, {
                            timber().e(it)
                            // An error ends an Rx stream, so subscribing again keeps auth events
                            // coming.
                            initAuthSubscription()
                        })
        )
    }

    private fun initCodeUpdateSubscription() {
        untilDetach(codeUpdateSubject
                .filter { s -> s.length == MAX_LENGTH_CODE }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { viewState.showProgress(true) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { registrationCode -> chooseVariantRegistration(registrationCode) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, { t: Throwable ->
                    viewState.showProgress(false)
                    viewState.resetAuthCode()

                    // When another register is already online, a dialog shows the exception's
                    // message; other errors only reset the input.
                    if (t is AnotherCashRegisterIsOnlineException) {
                        viewState.showDialogAnotherCashRegisterIsOnline(t.messageError)
                    }
                    timber().e(t)
                    // Subscribes again because the error ended the stream, so later codes still
                    // get through.
                    initCodeUpdateSubscription()
                }))
    }

    /**
     * Runs 60 seconds with one-second ticks, passing the remaining whole seconds to action.
     */
    private fun startCountDown(action: ((seconds: Int) -> Unit)) {
        val countDownTime = 60000L
        val countDownInterval = 1000L

        timer = object : CountDownTimer(countDownTime, countDownInterval) {
            // Reports 0 and re-enables the request button once the 60 seconds are up.
            override fun onFinish() {
                action(0)
                timer?.cancel()
                viewState.setRequestCodeButtonEnabled(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Division truncates, so a tick at 59999 ms shows 59.
                action((millisUntilFinished / 1000L).toInt())
            }

        }.start()
    }

    private fun chooseVariantRegistration(registrationCode: String): Completable {
        // The local copy lets the null check smart-cast the mutable property.
        val accountRegistration = accountRegistration
        return if (accountRegistration != null) {
            authorizationUseCase.requestAccountRegistration(registrationCode, accountRegistration)
        } else {
            val deviceRegistration = deviceRegistration
            if (deviceRegistration != null) {
                authorizationUseCase.requestDeviceRegistration(registrationCode, deviceRegistration)
            } else {
                // When neither registration is set, the code goes to
                // chooseShardSendRequestActivation.
                chooseShardSendRequestActivation(registrationCode)
            }
        }
    }

    private fun validateAuthEvent(authEvent: DeviceAuthorizationEvent) {
        // Statuses other than 0 and 1 match no branch and change nothing on screen.
        when (authEvent.status) {
            // authorization succeeded
            0 -> {
                // NEW_KASSA and OLD_KASSA go to the PIN screen, and any other event type goes to
                // the load screen.
                if (authEvent.authEventType == DeviceAuthorizationEvent.AuthEventType.NEW_KASSA ||
                        authEvent.authEventType == DeviceAuthorizationEvent.AuthEventType.OLD_KASSA) {
                    viewState.startPinScreen()
                } else {
                    viewState.startLoadScreen()
                }
            }

            // authorization failed
            1 -> {
                // Branches are checked top to bottom, so an error-code string is matched before a
                // plain HTTP status. For example, status 500 with code NOT_FOUND shows the device
                // code error, while 500 with another code falls through to the later checks and
                // ends in showUnknownError(500) unless a later errorCode matches.
                when {
                    authEvent.qaslHttpError.code == QaslHttpErrorCodes.CANNOT_UPGRADE_TARIFF.toString() ->
                        viewState.showRegistrationError(R.string.wrong_tariff)
                    authEvent.qaslHttpError.code == "CLIENT_ERROR"
                            || authEvent.httpResponseCode == 406
                            || (authEvent.httpResponseCode == 500
                            && authEvent.qaslHttpError.code == "NOT_FOUND") -> viewState.showDeviceCodeError()
                    authEvent.qaslHttpError.code == "INVALID_CODE_FROM_SMS" ->
                        viewState.showRegistrationError(R.string.wrong_code_from_sms)
                    // The negative codes -2 and -1 map to the server error and bad connection
                    // messages.
                    authEvent.httpResponseCode == -2 -> viewState.showRegistrationError(R.string.wrong_server_error)
                    authEvent.httpResponseCode == -1 -> viewState.showRegistrationError(R.string.bad_internet_connection)
                    authEvent.httpResponseCode == ActivationCashRegisterErrors.ERR_VALIDATION.errorCode -> {
                        // Within a validation error, EMAIL_ALREADY_EXISTS gets its own message;
                        // any other code shows the generic validation text.
                        if (authEvent.qaslHttpError.code == "EMAIL_ALREADY_EXISTS") {
                            viewState.showRegistrationError(R.string.registration_email_already_used)
                        } else {
                            viewState.showRegistrationError(ActivationCashRegisterErrors.ERR_VALIDATION.message)
                        }
                    }
                    authEvent.httpResponseCode == ActivationCashRegisterErrors.CODE_HAS_BEEN_ALREADY_USED.errorCode ->
                        viewState.showRegistrationError(ActivationCashRegisterErrors.CODE_HAS_BEEN_ALREADY_USED.message)
                    authEvent.httpResponseCode == ActivationCashRegisterErrors.WRONG_TYPE_BUSINESS.errorCode ->
                        viewState.showRegistrationError(ActivationCashRegisterErrors.WRONG_TYPE_BUSINESS.message)
                    authEvent.httpResponseCode == ActivationCashRegisterErrors.POS_ADD_TARIFF_SHOULD_NOT_TRIAL.errorCode ->
                        viewState.showRegistrationError(ActivationCashRegisterErrors.POS_ADD_TARIFF_SHOULD_NOT_TRIAL.message)
                    else -> viewState.showUnknownError(authEvent.httpResponseCode)
                }
            }
        }
    }
}
