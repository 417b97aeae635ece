/*
 * Presenter for a form that registers a new kassa from a phone number, a partner code and an
 * activation code. Each field change is pushed into a subject, and the subscriptions made on
 * attach check the value remotely through the use case. The result sets a per-field validity flag
 * or shows an error through parseException. checkCondition enables the done button only while all
 * three flags are true. lastValidPhoneNumber carries the last accepted phone into both code
 * checks, and addNewKassa re-runs every check in order before requesting verification and routing
 * onward.
 */
package ru.altevel.auth.presentation.presenter

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.text.Regex
import moxy.InjectViewState
import moxy.MvpPresenter
import ru.altevel.auth.domain.exception.Validation
import ru.altevel.auth.domain.exception.ValidationException
import ru.altevel.auth.domain.model.DeviceRegistration
import ru.altevel.auth.domain.usecase.ActivationKassaUseCase
import ru.altevel.auth.presentation.contract.RegistrationNewKassaView
import ru.altevel.base.providers.IAndroidHardwareProvider
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.addTo

@InjectViewState
class RegistrationNewKassaPresenter @Inject constructor(
    private val hardwareProvider: IAndroidHardwareProvider,
    private val useCase: ActivationKassaUseCase,
    private val buildInfoProvider: IBuildInfoProvider
) : MvpPresenter<RegistrationNewKassaView>() {

    /**
     * Only a completed remote check sets these flags true; the clear helpers and parseException
     * set them false.
     */
    private var isPhoneValid = false
    private var isPartnerCodeValid = false
    private var isActivationCodeValid = false
    /**
     * Set only when a remote phone check succeeds and reset to null when it fails; both code
     * checks, including those in addNewKassa, receive this value rather than the current field
     * text.
     */
    private var lastValidPhoneNumber: String? = null

    private val subscriptions = CompositeDisposable()
    /**
     * Carries the phone together with the current activation code, because the activation code
     * check depends on the phone and must be redone after the phone changes.
     */
    private val phoneSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()
    private val partnerCodeSubject: PublishSubject<String> = PublishSubject.create()
    private val activationCodeSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Matches every character other than a digit or '+', so getClearPhone strips spaces, brackets
     * and dashes.
     */
    private val regexPhone: Regex = Regex("[^0-9+]")

    override fun attachView(view: RegistrationNewKassaView) {
        super.attachView(view)
        // Subscriptions are rebuilt on every attach; detachView clears them, so a re-attach does
        // not stack duplicate observers.
        trackFieldsChanges()
    }

    override fun detachView(view: RegistrationNewKassaView) {
        // clear() disposes in-flight checks and any pending addNewKassa request but leaves the
        // container usable for the next attach.
        subscriptions.clear()
        super.detachView(view)
    }

    private fun trackFieldsChanges() {
        // checkPhone never errors because of its onErrorComplete, so this stream survives failed
        // checks and emits the activation code after each phone check, including blank ones.
        // Checks for successive inputs may overlap, as flatMap allows.
        phoneSubject
            .flatMapSingle { pair ->
                checkPhone(getClearPhone(pair.first)).andThen(Single.just(pair.second))
            }
            .subscribe {
                // An empty activation code is skipped here rather than cleared, so its state stays
                // as it was.
                if (it.isNotEmpty()) {
                    checkActivationCode(it)
                }
            }
            .addTo(subscriptions)
        partnerCodeSubject
            .subscribe {
                checkCode(it)
            }
            .addTo(subscriptions)
        activationCodeSubject
            .subscribe {
                checkActivationCode(it)
            }
            .addTo(subscriptions)
    }

    /**
     * concatArray runs the three checks one after another and stops at the first error, and only
     * then sends the verification request. Errors that are not ValidationException are dropped
     * without any view update. The response value is unused; navigation uses the cleaned phone and
     * the device's Android id.
     */
    fun addNewKassa(phone: String, code: String, activationCode: String) {
        Completable.concatArray(
            useCase.checkPhone(getClearPhone(phone)),
            useCase.checkCode(code, lastValidPhoneNumber),
            useCase.checkActivationCode(activationCode, lastValidPhoneNumber)
        )
            .andThen(useCase.requestVerificationSend(getClearPhone(phone)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    gotoActivationSmsScreen(
                        DeviceRegistration(
                            getClearPhone(phone),
                            code,
                            activationCode,
                            hardwareProvider.getAndroidId()
                        )
                    )
                },
                { error ->
                    when (error) {
                        is ValidationException -> {
                            parseException(error)
                        }
                    }
                }
            ).addTo(subscriptions)
    }

    /**
     * A blank value, or one equal to the build's phone prefix (for example only "+7" typed),
     * counts as empty. Such a value clears the phone state without a remote call.
     */
    private fun checkPhone(phone: String): Completable {
        val phonePrefix: String = buildInfoProvider.phonePrefix
        return if (phone.isNotBlank() && phone != phonePrefix) {
            useCase.checkPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(CompletableSource {
                    lastValidPhoneNumber = phone
                    viewState.phoneIsOk()
                    isPhoneValid = true
                    checkCondition()
                    it.onComplete()
                })
                .onErrorComplete {
                    lastValidPhoneNumber = null
                    when (it) {
                        is ValidationException -> {
                            parseException(it)
                        }
                    }
                    true
                }
        } else {
            setPhoneStateClear()
            Completable.complete()
        }
    }

    private fun setPhoneStateClear() {
        isPhoneValid = false
        viewState.clearPhone()
        checkCondition()
    }

    /**
     * On success, doOnComplete sets the flag, the subscriber shows the OK state, and
     * doAfterTerminate refreshes the button last. On a validation error, parseException shows the
     * message before the button refresh.
     */
    private fun checkCode(code: String) {
        if (code.isBlank()) {
            setPartnerCodeStateClear()
        } else {
            useCase.checkCode(code, lastValidPhoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    isPartnerCodeValid = true
                }
                .doAfterTerminate { checkCondition() }
                .subscribe(
                    { viewState.codeIsOk() },
                    {
                        when (it) {
                            is ValidationException -> {
                                parseException(it)
                            }
                        }
                    }
                ).addTo(subscriptions)
        }
    }

    private fun setPartnerCodeStateClear() {
        isPartnerCodeValid = false
        viewState.clearPartnerCode()
        checkCondition()
    }

    /**
     * Follows the same order as checkCode but for the activation code, and is also triggered from
     * the phone stream.
     */
    private fun checkActivationCode(activationCode: String) {
        if (activationCode.isBlank()) {
            setActivationCodeStateClear()
        } else {
            useCase.checkActivationCode(activationCode, lastValidPhoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    isActivationCodeValid = true
                }
                .doAfterTerminate { checkCondition() }
                .subscribe(
                    { viewState.activationCodeIsOk() },
                    {
                        when (it) {
                            is ValidationException -> {
                                parseException(it)
                            }
                        }
                    }
                ).addTo(subscriptions)
        }
    }

    private fun setActivationCodeStateClear() {
        isActivationCodeValid = false
        viewState.clearActivationCode()
        checkCondition()
    }

    fun closeFlow() {
        viewState.startWelcomeScreen()
    }

    /**
     * Shows the message for the reason and clears the flag of the field it concerns. The
     * tariff-limit and business-type reasons clear the phone flag. The three unknown, type and
     * format license reasons show the same not-found message. Any other reason changes no flag.
     */
    private fun parseException(exception: ValidationException) {
        when (exception.reason) {
            Validation.PRIMARY_PHONE_NOT_EXISTS -> {
                viewState.phoneNotFound()
                isPhoneValid = false
            }
            Validation.PRIMARY_PHONE_WRONG_FORMAT -> {
                viewState.phoneWrongFormat()
                isPhoneValid = false
            }
            Validation.PRIMARY_PHONE_ALREADY_EXISTS -> {
                viewState.phoneAlreadyExists()
                isPhoneValid = false
            }
            Validation.PARTNER_CODE_NOT_EXISTS -> {
                viewState.codeNotFound()
                isPartnerCodeValid = false
            }
            Validation.PARTNER_CODE_DOES_NOT_CORRELATES_WITH_LICENSE_CODE -> {
                viewState.partnerCodeNotMatches()
                isPartnerCodeValid = false
            }
            Validation.LICENSE_CODE_ALREADY_USED -> {
                viewState.activationCodeAlreadyIssued()
                isActivationCodeValid = false
            }
            Validation.COMPANY_PARTNER_DOES_NOT_CORRELATES_WITH_LICENSE_CODE -> {
                viewState.activationCodeNotMatches()
                isActivationCodeValid = false
            }
            Validation.LICENSE_CODE_NOT_EXISTS -> {
                viewState.activationCodeNotFound()
                isActivationCodeValid = false
            }
            Validation.INVALID_LICENSE_CODE_TYPE -> {
                viewState.activationCodeNotFound()
                isActivationCodeValid = false
            }
            Validation.INVALID_LICENSE_CODE_FORMAT -> {
                viewState.activationCodeNotFound()
                isActivationCodeValid = false
            }
            Validation.PRIMARY_PHONE_DOES_NOT_BELONG_TO_COMPANY_OWNER -> {
                viewState.showPhoneDoesNotBelongToOwner()
                isPhoneValid = false
            }
            Validation.LICENSE_CODE_FROM_WRONG_TARIFF -> {
                viewState.showLicenseCodeFromWrongTariff()
                isActivationCodeValid = false
            }
            Validation.DEVICE_TARIFF_LIMIT_EXCEEDED -> {
                viewState.showDeviceTariffLimitExceeded()
                isPhoneValid = false
            }
            Validation.DEVICE_BUSINESS_TYPE_DOES_NOT_MATCH_WITH_COMPANY -> {
                viewState.showDeviceBusinessDoesNotMatchWithCompany()
                isPhoneValid = false
            }
            else -> {
            }
        }
        // The button is refreshed even for unhandled reasons.
        checkCondition()
    }

    /**
     * For example, phone and partner code valid but activation code not gives disableDoneButton.
     */
    private fun checkCondition() {
        if (isPhoneValid && isPartnerCodeValid && isActivationCodeValid) {
            viewState.enableDoneButton()
        } else {
            viewState.disableDoneButton()
        }
    }

    /**
     * Called on each edit so the button is disabled at once, before the new value's check
     * completes.
     */
    fun notifyPhoneChanged() {
        setPhoneStateClear()
    }

    fun notifyActivationCodeChanged() {
        setActivationCodeStateClear()
    }

    fun notifyPartnerCodeChanged() {
        setPartnerCodeStateClear()
    }

    /**
     * "+7 (900) 123-45-67" becomes "+79001234567".
     */
    private fun getClearPhone(phone: String) = regexPhone.replace(phone, "")

    // region Route

    private fun gotoActivationSmsScreen(deviceRegistration: DeviceRegistration) {
        viewState.startDeviceRegistrationScreen(deviceRegistration)
        // Analytics are recorded only after the registration screen is started.
        SigmaAnalytics.registerApp()
    }

    fun gotoRegistration(phone: String) {
        viewState.startRegistrationScreen(getClearPhone(phone))
    }

    // endregion

    // region Field subjects

    fun onPhoneChanged(phone: String, activationCode: String) {
        // PublishSubject does not replay values, so changes emitted while no view is attached are
        // lost.
        phoneSubject.onNext(Pair(phone, activationCode))
    }

    fun onPartnerCodeChanged(partnerCode: String) {
        partnerCodeSubject.onNext(partnerCode)
    }

    fun onActivationCodeChanged(activationCode: String) {
        activationCodeSubject.onNext(activationCode)
    }

    // endregion
}
