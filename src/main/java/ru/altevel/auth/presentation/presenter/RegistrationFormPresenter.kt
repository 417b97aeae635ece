/*
 * Checks registration form fields as the user types and decides whether the register button is
 * enabled. Each field's text enters its own PublishSubject through an onXChanged method.
 * Subscriptions made on attach run a use-case check for each value on the io scheduler and deliver
 * a RegistrationDataStatus on the main thread. The status setters store the value, push it to the
 * view and recompute the button. Validation failures map to field statuses, while other errors
 * show a server error. The phone that last checked OK is passed to the email and partner-code
 * checks, so the result of those checks depends on the phone being checked first.
 */
package ru.altevel.auth.presentation.presenter

import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.auth.R
import ru.altevel.auth.domain.exception.Validation
import ru.altevel.auth.domain.exception.ValidationException
import ru.altevel.auth.domain.model.AccountRegistration
import ru.altevel.auth.domain.model.RegistrationDataStatus
import ru.altevel.auth.domain.usecase.RegistrationUseCase
import ru.altevel.auth.presentation.contract.RegistrationFormView
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.StringUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.addTo

@InjectViewState
class RegistrationFormPresenter @Inject constructor(
        private val useCase: RegistrationUseCase,
        private val buildInfoProvider: IBuildInfoProvider
) : BasePresenter<RegistrationFormView>() {

    /**
     * Holds the cleaned phone only while its latest check returned OK, and is null otherwise.
     * Email and code checks receive it, so they run with null until the phone passes.
     */
    private var lastValidPhoneNumber: String? = null
    /**
     * The four field statuses start at UNKNOWN. The button stays disabled until every one of them
     * has been set to OK by a check.
     */
    private var emailStatus = RegistrationDataStatus.UNKNOWN
    private var phoneStatus = RegistrationDataStatus.UNKNOWN
    private var codeStatus = RegistrationDataStatus.UNKNOWN
    private var licenseStatus = RegistrationDataStatus.UNKNOWN

    /**
     * Matches every character that is not a digit or a plus. For example, "+7 (912) 345-67-89" is
     * cleaned to "+79123456789".
     */
    private val regexPhone = Regex("[^0-9+]")

    /**
     * Owns the field subscriptions and every check or registration request. Clearing it on detach
     * also stops pending results from reaching the view.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * A PublishSubject does not replay values, so text pushed while nothing is subscribed (before
     * attach or after detach) is dropped.
     */
    private val phoneSubject = PublishSubject.create<String>()
    private val emailSubject = PublishSubject.create<String>()
    private val partnerCodeSubject = PublishSubject.create<String>()
    private val activationCodeSubject = PublishSubject.create<String>()

    override fun attachView(view: RegistrationFormView?) {
        super.attachView(view)

        // Subscribes again on every attach because detachView clears the composite.
        trackFieldsChanges()
    }

    override fun detachView(view: RegistrationFormView) {
        // clear(), unlike dispose(), leaves the composite usable for the subscriptions added on
        // the next attach.
        subscriptions.clear()
        super.detachView(view)
    }

    @SuppressLint("CheckResult")
    private fun trackFieldsChanges() {
        phoneSubject
                .subscribe { checkPhone(getClearPhone(it)) }
                .addTo(subscriptions)

        emailSubject
                .subscribe { checkEmail(it) }
                .addTo(subscriptions)

        partnerCodeSubject
                .subscribe { checkCode(it) }
                .addTo(subscriptions)

        activationCodeSubject
                .subscribe { checkLicense(it) }
                .addTo(subscriptions)
    }

    private fun getClearPhone(phone: String) = phone.replace(regexPhone, "")

    /**
     * Maps a ValidationException reason to the status of one field. An unlisted reason resets all
     * four fields to UNKNOWN, which disables the button. Any other throwable leaves the statuses
     * untouched and only shows a notification.
     */
    private fun parseException(exception: Throwable) {
        if (exception is ValidationException)
            when (exception.reason) {
                Validation.PRIMARY_PHONE_WRONG_FORMAT -> {
                    setPhoneStatus(RegistrationDataStatus.INVALID)
                }

                Validation.PRIMARY_PHONE_ALREADY_EXISTS -> {
                    setPhoneStatus(RegistrationDataStatus.ALREADY_USED)
                }

                Validation.EMAIL_ALREADY_EXISTS -> {
                    setEmailStatus(RegistrationDataStatus.ALREADY_USED)
                }

                Validation.EMAIL_DID_NOT_EXIST -> {
                    setEmailStatus(RegistrationDataStatus.INVALID)
                }

                Validation.PARTNER_CODE_NOT_EXISTS -> {
                    setCodeStatus(RegistrationDataStatus.INVALID)
                }

                Validation.LICENSE_CODE_ALREADY_USED -> {
                    setLicenceStatus(RegistrationDataStatus.ALREADY_USED)
                }

                Validation.LICENSE_CODE_NOT_EXISTS -> {
                    setLicenceStatus(RegistrationDataStatus.INVALID)
                }

                Validation.INVALID_LICENSE_CODE_FORMAT -> {
                    setLicenceStatus(RegistrationDataStatus.INVALID)
                }

                Validation.INVALID_LICENSE_CODE_TYPE -> {
                    setLicenceStatus(RegistrationDataStatus.INVALID)
                }

                Validation.LICENSE_CODE_FROM_WRONG_TARIFF -> {
                    setLicenceStatus(RegistrationDataStatus.INVALID)
                }

                // Uses a separate OWNER_ERROR status so the view can tell this case apart from a
                // malformed or duplicate phone.
                Validation.PRIMARY_PHONE_DOES_NOT_BELONG_TO_COMPANY_OWNER -> {
                    setPhoneStatus(RegistrationDataStatus.OWNER_ERROR)
                }

                Validation.PARTNER_CODE_DOES_NOT_CORRELATES_WITH_LICENSE_CODE -> {
                    setCodeStatus(RegistrationDataStatus.INVALID)
                }

                Validation.COMPANY_PARTNER_DOES_NOT_CORRELATES_WITH_LICENSE_CODE -> {
                    setLicenceStatus(RegistrationDataStatus.INVALID)
                }

                else -> {
                    setPhoneStatus(RegistrationDataStatus.UNKNOWN)
                    setEmailStatus(RegistrationDataStatus.UNKNOWN)
                    setCodeStatus(RegistrationDataStatus.UNKNOWN)
                    setLicenceStatus(RegistrationDataStatus.UNKNOWN)
                }
            }
        else
            viewState.showErrorNotification(R.string.registration_server_error)
    }

    @SuppressLint("CheckResult")
    fun registerAccount(email: String, phone: String, promo: String, licenseKey: String) {
        val clearPhone = getClearPhone(phone)
        useCase.verifyPhone(clearPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    viewState.startAccountRegistrationScreen(
                            AccountRegistration(
                                    email,
                                    clearPhone,
                                    promo,
                                    buildInfoProvider.getAndroidId().orEmpty(),
                                    licenseKey,
                                    StringUtil.firstToUpperElseToLower(buildInfoProvider.businessType),
                                    buildInfoProvider.countryCode.uppercase(Locale.getDefault())
                            ))
                    // Recorded only on the success path, after the next screen has been requested.
                    SigmaAnalytics.registerApp()
                }, { parseException(it) })
                .addTo(subscriptions)
    }

    private fun updateRegisterButton() {
        // For example, if email, phone and license are OK but the code is UNKNOWN, the button is
        // disabled.
        if (emailStatus == RegistrationDataStatus.OK &&
                phoneStatus == RegistrationDataStatus.OK &&
                licenseStatus == RegistrationDataStatus.OK &&
                codeStatus == RegistrationDataStatus.OK
        ) viewState.setRegistrationButtonEnabled(true)
        else viewState.setRegistrationButtonEnabled(false)
    }

    /**
     * Each setter follows the same order: store the status, show it, then recompute the button.
     * The field must be stored first so updateRegisterButton sees the new value.
     */
    private fun setPhoneStatus(status: RegistrationDataStatus) {
        phoneStatus = status
        viewState.setPhoneStatus(status)
        updateRegisterButton()
    }

    private fun setEmailStatus(status: RegistrationDataStatus) {
        emailStatus = status
        viewState.setEmailStatus(status)
        updateRegisterButton()
    }

    private fun setCodeStatus(status: RegistrationDataStatus) {
        codeStatus = status
        viewState.setCodeStatus(status)
        updateRegisterButton()
    }

    private fun setLicenceStatus(status: RegistrationDataStatus) {
        licenseStatus = status
        viewState.setLicenseStatus(status)
        updateRegisterButton()
    }

    @SuppressLint("CheckResult")
    private fun checkPhone(phone: String) {
        val phonePrefix = buildInfoProvider.phonePrefix
        when {
            // A phone that is blank, or that equals the build's prefix alone, counts as empty. It
            // resets to UNKNOWN without a request.
            phone.isBlank() || phone == phonePrefix ->
                setPhoneStatus(RegistrationDataStatus.UNKNOWN)
            else -> useCase.checkPhone(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Only an OK result is remembered. Any other status, for example
                        // ALREADY_USED, clears the stored phone.
                        lastValidPhoneNumber = when (it) {
                            RegistrationDataStatus.OK -> phone
                            else -> null
                        }
                        setPhoneStatus(it)
                    }, {
                        // A failed check also forgets the phone, so later email and code checks
                        // get null.
                        lastValidPhoneNumber = null
                        parseException(it)
                    })
                    .addTo(subscriptions)
        }
    }

    @SuppressLint("CheckResult")
    private fun checkEmail(email: String) {
        // Sends the last valid phone, which may be null, together with the email.
        useCase.checkEmail(email, lastValidPhoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setEmailStatus(it)
                }, { parseException(it) })
                .addTo(subscriptions)
    }

    @SuppressLint("CheckResult")
    private fun checkCode(code: String) {
        // Like the email check, this depends on the phone stored by checkPhone.
        useCase.checkCode(code, lastValidPhoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setCodeStatus(it)
                }, { parseException(it) })
                .addTo(subscriptions)
    }

    @SuppressLint("CheckResult")
    private fun checkLicense(license: String) {
        // Unlike the email and code checks, the license check does not use the stored phone.
        useCase.checkLicense(license)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setLicenceStatus(it)
                }, {
                    parseException(it)
                })
                .addTo(subscriptions)
    }

    /**
     * The notify methods reset one field to UNKNOWN without a request. This disables the button
     * until the field's next check returns OK.
     */
    fun notifyPhoneChanged() {
        setPhoneStatus(RegistrationDataStatus.UNKNOWN)
    }

    fun notifyEmailChanged() {
        setEmailStatus(RegistrationDataStatus.UNKNOWN)
    }

    fun notifyActivationCodeChanged() {
        setLicenceStatus(RegistrationDataStatus.UNKNOWN)
    }

    fun notifyPartnerCodeChanged() {
        setCodeStatus(RegistrationDataStatus.UNKNOWN)
    }

    fun onPhoneChanged(phone: String) {
        // Results of the check come back asynchronously through setPhoneStatus. Values pushed
        // while detached are lost.
        phoneSubject.onNext(phone)
    }

    fun onEmailChanged(email: String) {
        // Drives checkEmail through the subscription made in trackFieldsChanges.
        emailSubject.onNext(email)
    }

    fun onPartnerCodeChanged(partnerCode: String) {
        // Drives checkCode through the subscription made in trackFieldsChanges.
        partnerCodeSubject.onNext(partnerCode)
    }

    fun onActivationCodeChanged(activationCode: String) {
        // Drives checkLicense through the subscription made in trackFieldsChanges.
        activationCodeSubject.onNext(activationCode)
    }

    fun addToAccount(phone: String) {
        // Passes the cleaned phone to the activation screen without running any check.
        viewState.startActivationNewScreen(getClearPhone(phone))
    }

    fun close() {
        // Navigates to the welcome screen without changing any field status.
        viewState.startWelcomeScreen()
    }

}
