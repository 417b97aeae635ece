/*
 * Runs device and account registration, activation and PIN login, and reports outcomes as
 * DeviceAuthorizationEvent values on the shared authSubject as well as through the returned
 * streams. Registration flows first check the verification code, then register, mark the account
 * registered in preferences and load the account. validateErrors turns their errors into
 * registration-error events. PIN login chooses between offline login with a locally stored
 * employee and a server token request, and falls back to offline login on non-401 failures.
 * requestAccount is the shared step: it loads the account with the stored token, rejects a
 * mismatched business type and sets up online credentials.
 */
package ru.altevel.auth.domain.usecase

import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.UnsupportedEncodingException
import javax.inject.Inject
import retrofit2.HttpException
import ru.altevel.account.data.db.model.User
import ru.altevel.account.data.network.model.Account
import ru.altevel.account.data.network.model.DeviceData
import ru.altevel.account.data.repository.EmployeeRepository
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Authorization
import ru.altevel.account.domain.usecase.RefreshTokenUseCase
import ru.altevel.auth.data.repository.RegistrationRepository
import ru.altevel.auth.data.repository.RootRepository
import ru.altevel.auth.data.repository.ValidationRepository
import ru.altevel.auth.domain.exception.WrongBusinessType
import ru.altevel.auth.domain.model.AccountRegistration
import ru.altevel.auth.domain.model.CashRegisterInformationModel
import ru.altevel.auth.domain.model.DeviceAuthorizationEvent
import ru.altevel.auth.domain.model.DeviceRegistration
import ru.altevel.auth.domain.model.QaslHttpErrorCodes
import ru.altevel.auth.domain.utils.tryToGetErrorMessage
import ru.altevel.auth.presentation.ui.activity.RegistrationActivity
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.domain.model.NetworkError
import ru.altevel.base.domain.model.QaslHttpError
import ru.altevel.base.domain.usecase.ISendKassaInfoUseCase
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.NetworkUtil
import ru.altevel.base.utils.StringUtil
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber

private const val WRONG_BUSINESS_TYPE_REASON = "Wrong business type"

class AuthorizationUseCase @Inject constructor(private val context: Context,
                                               private val accountInfoPrefs: AccountInfoPreferencesHelper,
                                               private val credentialManager: ICredentialsManager,
                                               private val authorizationRepository: EmployeeRepository,
                                               private val registrationInteractor: RegistrationInteractor,
                                               private val refreshTokenUseCase: RefreshTokenUseCase,
                                               private val buildInfoProvider: IBuildInfoProvider,
                                               private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
                                               private val cloneDebugPreferencesHelper: CloneDebugPreferencesHelper,
                                               private val subsHelper: SubscriptionHelper,
                                               private val validationRepository: ValidationRepository,
                                               private val registrationRepository: RegistrationRepository,
                                               private val rootRepository: RootRepository,
                                               private val updateEndpointsUseCase: IUpdateEndpointsUseCase,
                                               private val sendKassaInfoUseCase: ISendKassaInfoUseCase) {

    companion object {
        /**
         * Held in the companion, so every instance publishes to the same subject; as a
         * PublishSubject it delivers events only to observers already subscribed when they are
         * emitted.
         */
        val authSubject = PublishSubject.create<DeviceAuthorizationEvent>()!!
    }

    // --- Регистрация

    fun requestAccountRegistration(code: String, accountRegistration: AccountRegistration): Completable {
        // Registration is subscribed only after the verification check completes. The token and
        // company id are saved before requestAccount runs, because requestAccount reads the token
        // from preferences.
        return validationRepository
            .requestVerificationCheck(accountRegistration.phone, code)
            .andThen(
                registrationRepository.requestAccountRegistration(accountRegistration)
                    .doOnError { timber().e(it, "AUTH: requestAccountRegistration error") }
                    .doOnSuccess {
                        timber().i("AUTH: requestAccountRegistration successfully got token")
                        setAccountRegistered()
                        accountInfoPrefs.saveToken(it.accessToken.toString())
                        accountInfoPrefs.saveCompanyId(it.companyId)
                    }
                    .flatMap { account -> sendKassaInfoUseCase.sendKassaInfo().toSingleDefault(account) }
            )
            .flatMapObservable { requestAccount() }
            .ignoreElements()
            .doOnComplete { authSubject.onNext(DeviceAuthorizationEvent.buildRegistrationOk()) }
            .doOnError(::validateErrors)
    }

    fun requestActivation(code: String): Completable {
        val androidID = buildInfoProvider.getAndroidId()
        val businessType = StringUtil.firstToUpperElseToLower(buildInfoProvider.businessType)
        // Registers this device by its Android ID and code; on completion the account is marked
        // registered and the old-kassa event is emitted.
        return registrationRepository.requestDeviceRegistration(androidID, code, businessType).doOnComplete {
                setAccountRegistered()
                authSubject.onNext(DeviceAuthorizationEvent.buildOldKassaOk())
            }
            .doOnError(::validateErrors)
    }

    /**
     * Resolves the shard for the registration code, applies its endpoints
     * and then requests the cash register information.
     */
    fun rootRequestActivation(registrationCode: String): Single<CashRegisterInformationModel> {
        // The resolved shard is used only for its side effect on the endpoints; ignoreElement
        // drops it so andThen can continue with the information request.
        return rootRepository.requestBaseUrlByCode(registrationCode)
            .doOnSuccess { shard ->
                updateEndpointsUseCase.update(shard.url, shard.socketUrl,
                    shard.cssUrl,
                    shard.uploadUrl,
                    shard.mqttBroker,
                    shard.alias
                )
            }
            .ignoreElement()
            .andThen(
                Single.defer {
                    // defer builds the information request only after the endpoints have been
                    // updated, not when rootRequestActivation is called.
                    registrationInteractor.informationAboutCashRegisterRequest(registrationCode)
                }
            )
            .doOnError(::validateErrors)
    }

    fun apiRequestActivation(registrationCode: String): Single<CashRegisterInformationModel> {
        // Same request as rootRequestActivation, but against the current endpoints with no shard
        // lookup.
        return registrationInteractor.informationAboutCashRegisterRequest(registrationCode)
            .doOnError(::validateErrors)
    }

    fun requestDeviceRegistration(code: String, deviceRegistration: DeviceRegistration): Completable {
        // The new device is registered only after the verification code for its phone is accepted;
        // the new-kassa event follows.
        return validationRepository.requestVerificationCheck(deviceRegistration.phone, code)
            .andThen(registrationRepository.registerNewDevice(deviceRegistration))
            .doOnComplete {
                setAccountRegistered()
                authSubject.onNext(DeviceAuthorizationEvent.buildNewKassaOk())
            }
            .doOnError(::validateErrors)
    }
    // --- Авторизация

    fun authorizeByPin(pin: String): Completable {
        // Offline login is chosen only when a local employee matches the PIN, is the current user
        // and there is no connection; for example the same PIN while online still goes to the
        // server.
        return NetworkUtil.isOnlineReactive().flatMapCompletable { isInternetAvailable ->
            val userFromRepo = authorizationRepository.queryEmployeeByPin(pin)

            when {
                userFromRepo != null && credentialManager.getCurrentUser() == userFromRepo && !isInternetAvailable -> {
                    credentialManager.setupOffline(userFromRepo)
                    authSubject.onNext(DeviceAuthorizationEvent.buildAuthorizationOk(Authorization()))
                    Completable.complete()
                }
                else -> requestToken(pin, userFromRepo)
            }
        }
    }

    private fun requestToken(pin: String, userFromRepo: User?): Completable {
        timber().i("AUTH: requestToken")
        // The connectivity value itself is unused; flatMap makes a token request for each value
        // the connectivity stream emits.
        return NetworkUtil.isOnlineReactive().flatMap {
            requestTokenFromServer(pin)
        }.doOnNext {
            timber().i("AUTH: requestTokenFromServer. User id is ${it.userId}")
            // A successful token unlocks the device and stores the token, its blocked flag and
            // status text before the event is sent.
            deviceInfoPrefs.saveDeviceLocked(false)
            accountInfoPrefs.saveToken(it.access_token, it.isTokenBlocked)
            accountInfoPrefs.setTokenStatusText(it.accessTokenStatusText)

            when {
                // On a clone with a matching local employee, credentials are set up offline from
                // that employee and the server's user id is not saved.
                cloneDebugPreferencesHelper.isClone() && userFromRepo != null -> credentialManager.setupOffline(userFromRepo)
                else -> accountInfoPrefs.saveCurrentUserId(it.userId)
            }
            authSubject.onNext(DeviceAuthorizationEvent.buildAuthorizationOk(it))
        }.doOnError {
            val error = NetworkError(it)
            timber().e("AUTH: requestTokenFromServer. Error ${error.responseCode} -> ${error.message}")

            when {
                // Any failure other than 401 falls back to offlineAuth, and a 401 reports an
                // authorization error. doOnError does not consume the error, so the returned
                // Completable still fails after either branch.
                error.responseCode != 401 -> offlineAuth(pin)
                else -> authSubject.onNext(DeviceAuthorizationEvent.buildAuthorizationError(error))
            }
        }.ignoreElements()
    }

    private fun requestTokenFromServer(pin: String) : Observable<Authorization> =
            refreshTokenUseCase.requestToken(pin)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // Stores the PIN against the server's user id, which offline login later looks
                    // up by PIN.
                    authorizationRepository.updateEmployeePinCodeByUserId(it.userId, pin)
                }
                .flatMap { auth -> requestAccount().map{auth} }
                .flatMapSingle {
                    // Subscriptions from the authorization are applied before it is emitted; a
                    // null auth passes null.
                    subsHelper.updateValues(it.auth?.subscriptions).toSingleDefault(it)
                }

    private fun checkBusinessType(account: Account): Completable {
        return Completable.fromCallable {
            // On a mismatch the wrong-business event is published first, then WrongBusinessType
            // fails the stream.
            if(!isCorrectBusinessType(account)) {
                authSubject.onNext(createWrongBusinessAuthEvent())
                throw WrongBusinessType()
            }
        }
    }

    fun requestAccount() : Observable<Account> =
            Observable.fromCallable { accountInfoPrefs.getTokenAccount() }
                .doOnNext {
                    // A blank stored token fails the stream before any network call.
                    if (it.isBlank())
                        throw Exception("AUTH: requestAccount with empty token")
                }
                .flatMap { registrationRepository.requestAccount(it) }
                .flatMapSingle {
                    // Accounts of another business type stop here, so setupOnline below never runs
                    // for them.
                    checkBusinessType(it).toSingleDefault(it)
                }
                .doOnNext {
                    timber().i("AUTH: requestAccount next for ${it.firstName}")
                    credentialManager.setupOnline(it)
                }

    fun requestDeviceData(): Observable<DeviceData> =
        Observable.fromCallable { accountInfoPrefs.getTokenAccount() }
            .doOnNext {
                // Same guard as requestAccount, but device data gets no business-type check.
                if (it.isBlank())
                    throw Exception("AUTH: setupDeviceData with empty token")
            }
            .flatMap { registrationRepository.requestDeviceData(it) }
            .doOnNext {
                timber().i("AUTH: setupDeviceData next for ${it.uid}")
                credentialManager.setupDeviceData(it)
            }

    fun refreshToken() {
        // Subscribes by itself and returns nothing, so callers learn of failures only through
        // authSubject.
        val disposable = CompositeDisposable()
        try {
            refreshTokenUseCase.refreshToken()
                .flatMap { requestAccount() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    val error = NetworkError(it)
                    // An error message containing "Locked" restarts RegistrationActivity. NEW_TASK
                    // allows starting it from a non-activity Context, and CLEAR_TASK removes the
                    // existing back stack. The error event is sent in both cases.
                    if (error.message.contains("Locked")) {
                        val intent = Intent(context, RegistrationActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(intent)
                    }
                    authSubject.onNext(DeviceAuthorizationEvent.buildAuthorizationError(error))
                })
                .addTo(disposable)
        } catch (e: UnsupportedEncodingException) {
            timber().e(e)
        }
    }

    fun requestRegistrationCode(phone: String): Completable {
        return validationRepository.requestVerificationSend(phone)
            .ignoreElement()
            .doOnError {
                 val errorMessage = it.toString()
                 // blockingFirst waits on the calling thread for the first connectivity value; the
                 // event code is -2 when online and -1 when offline.
                 val isOnline = NetworkUtil.isOnlineReactive().blockingFirst()
                 authSubject.onNext(DeviceAuthorizationEvent.buildRegistrationError(errorMessage,
                     if (isOnline) -2 else -1))
             }
    }

    fun validateErrors(throwable: Throwable) {
        // HTTP errors become events carrying the response code and the parsed QaslHttpError; other
        // errors carry the throwable's text with -2 when online or -1 when offline.
        val isOnline = NetworkUtil.isOnlineReactive().blockingFirst()
        if (throwable is HttpException) {
            val error: QaslHttpError = tryToGetErrorMessage(throwable)
            val event = DeviceAuthorizationEvent.buildRegistrationError(throwable.message, throwable.code())
            // A 406 whose message contains "Cannot upgrade tariff" is relabelled with the
            // CANNOT_UPGRADE_TARIFF code.
            if (event.httpResponseCode == 406 && error.message.contains("Cannot upgrade tariff")) {
                error.code = QaslHttpErrorCodes.CANNOT_UPGRADE_TARIFF.toString()
            }
            event.qaslHttpError = error
            authSubject.onNext(event)
        } else {
            val errorMessage = throwable.toString()
            authSubject.onNext(DeviceAuthorizationEvent.buildRegistrationError(errorMessage,
                if (isOnline) -2 else -1))
        }
    }

    private fun isCorrectBusinessType(account: Account): Boolean {
        // The account's business type must be non-null, and it is compared to the build's type
        // ignoring case, so "Retail" matches "retail".
        val businessType = account.businessType!!
        return businessType.equals(buildInfoProvider.businessType, ignoreCase = true)
    }

    fun hasToken(): Boolean {
        // True for any non-empty stored token, including a blank one, which requestAccount would
        // still reject.
        return accountInfoPrefs.getTokenAccount().isNotEmpty()
    }

    private fun createWrongBusinessAuthEvent(): DeviceAuthorizationEvent {
        val error = QaslHttpError()
        error.code = QaslHttpErrorCodes.WRONG_BUSINESS_TYPE.toString()
        // Shaped like an HTTP 403 registration error although no request failed, with the
        // WRONG_BUSINESS_TYPE code attached.
        val fakeNetworkError = DeviceAuthorizationEvent.buildRegistrationError("Wrong business type", 403)
        fakeNetworkError.qaslHttpError = error
        return fakeNetworkError
    }

    private fun offlineAuth(pin: String) {
        // A locked device refuses offline login with a 401 "device locked" error, even for a known
        // PIN.
        if (deviceInfoPrefs.isDeviceLocked()) {
            authSubject.onNext(DeviceAuthorizationEvent.buildAuthorizationError("Устройство заблокированно", 401))
            return
        }

        val userFromRepo = authorizationRepository.queryEmployeeByPin(pin)
        if (userFromRepo != null) {
            credentialManager.setupOffline(userFromRepo)
            // The "offline" value marks this Authorization as a local login with no token data.
            val authorization = Authorization(null, null, null, null, "offline")
            authSubject.onNext(DeviceAuthorizationEvent.buildAuthorizationOk(authorization))
        } else {
            // An unknown PIN gives a 401 "wrong PIN" error.
            authSubject.onNext(DeviceAuthorizationEvent.buildAuthorizationError("Неверный пин-код", 401))
        }
    }

    /***
     * Сохраняет состояние зарегистрированного аккаунта в настройки
     */
    private fun setAccountRegistered() {
        // Clearing the lock flag lets a later failed token request fall back to offline login
        // instead of being refused.
        accountInfoPrefs.saveAccountRegistered(true)
        deviceInfoPrefs.saveDeviceLocked(false)
    }
}
