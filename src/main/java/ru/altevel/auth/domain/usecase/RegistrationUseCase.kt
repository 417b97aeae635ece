/*
 * Validates registration inputs (phone, email, partner code, licence key) and requests the phone
 * verification message. Each check method answers UNKNOWN for an empty value and INVALID for a
 * local regex miss without any network call. Otherwise it runs the repository's validation
 * Completable and maps its completion to OK. Failures pass through getValidationError, which turns
 * HTTP 422 bodies and failed SMTP checks into ValidationException. verifyPhone may first fetch
 * shard endpoints and apply them before sending.
 */
package ru.altevel.auth.domain.usecase

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.HttpException

import ru.altevel.auth.data.repository.EmailSMTPValidator
import ru.altevel.auth.data.repository.ValidationRepository
import ru.altevel.auth.domain.exception.Validation
import ru.altevel.auth.domain.exception.ValidationException
import ru.altevel.auth.domain.model.RegistrationDataStatus
import ru.altevel.auth.domain.model.RegistrationShardType
import ru.altevel.auth.domain.model.Validate
import ru.altevel.auth.domain.model.ValidationContext
import ru.altevel.auth.domain.model.ValidationErrorResponse
import ru.altevel.auth.domain.model.ValidationKey
import ru.altevel.auth.domain.model.VerificationSendResponse
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase
import ru.altevel.base.providers.IBuildInfoProvider

import timber.log.Timber

/**
 * Stateless apart from the compiled regexes, so the same instance can run several checks at once.
 */
class RegistrationUseCase @Inject constructor(
    private val validationRepository: ValidationRepository,
    private val netConfigRepository: INetConfigRepository,
    private val buildInfoProvider: IBuildInfoProvider,
    private val updateEndpointsUseCase: IUpdateEndpointsUseCase,
    private val emailSMTPValidator: EmailSMTPValidator
) {

    private val phoneCheckRegex = "^\\+\\d(\\d{3}|\\(\\d{3}\\))\\d{7}$".toRegex() //+7(999)9999999 || +79999999999
    /**
     * Used instead of phoneCheckRegex when the build reports isKirgizia: a plus sign and exactly
     * twelve digits, e.g. +996555123456.
     */
    private val phoneCheckRegexKg =
        "^\\+\\d{3}\\d{9}$".toRegex() //+999999999999
    private val emailCheckRegex =
        "^[\\w!#\$%&'*+=?`{|}~^-]+(?:\\.[\\w!#\$%&'*+=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$".toRegex()
    private val codeCheckRegex = "^[a-zA-Z0-9_.+-@]+\$".toRegex()
    /**
     * Exactly twelve Latin letters or digits: ABC123DEF456 matches, while an eleven-character key
     * gives INVALID.
     */
    private val licenceCheckRegex = "^[a-zA-Z0-9]{12}$".toRegex()

    /**
     * Always logs the error, then returns either a mapped ValidationException or the original
     * throwable unchanged.
     */
    private fun getValidationError(thr: Throwable): Throwable {
        Timber.tag(javaClass.simpleName).e(thr)

        // Only a 422 response carries a server validation code; the first entry of errors is
        // mapped by name onto Validation.
        if (thr is HttpException && thr.code() == 422) {
            Gson().fromJson(thr.response()?.errorBody()?.string(), ValidationErrorResponse::class.java)?.also {
                try {
                    // valueOf throws IllegalArgumentException for a code Validation does not
                    // declare; it is logged and the method falls through, returning the original
                    // HttpException.
                    return ValidationException(Validation.valueOf(it.errors[0].code))
                } catch (e: IllegalArgumentException) {
                    Timber.tag(javaClass.simpleName).e(e)
                }
            }
        }

        // The SMTP check failure is reported to callers as EMAIL_DID_NOT_EXIST.
        if (thr is EmailSMTPValidator.EmailSMTPCheckException) {
            return ValidationException(Validation.EMAIL_DID_NOT_EXIST)
        }

        return thr
    }


    fun checkPhone(phone: String): Single<RegistrationDataStatus> {
        // The regex depends on the build flavour, so the same number can be INVALID in one build
        // and sent to the server in another.
        val regex = if (buildInfoProvider.isKirgizia) phoneCheckRegexKg else phoneCheckRegex
        val context = ValidationContext(
            businessType = buildInfoProvider.businessType,
            phone = phone
        )
        val checkPhone = Validate(ValidationKey.REGISTER_PRIMARY_PHONE_NUMBER, phone, context)
        return when {
            // The empty check comes first, so an empty field gives UNKNOWN rather than INVALID.
            phone.isEmpty() -> Single.just(RegistrationDataStatus.UNKNOWN)
            !regex.matches(phone) -> Single.just(
                RegistrationDataStatus.INVALID
            )
            else -> validationRepository.requestValidation(checkPhone)
                .onErrorResumeNext { Completable.error(getValidationError(it)) }
                .toSingleDefault(RegistrationDataStatus.OK)
        }
    }

    /**
     * phone may be null; it is only passed along in the validation context.
     */
    fun checkEmail(email: String, phone: String?): Single<RegistrationDataStatus> {
        val context = ValidationContext(
            businessType = buildInfoProvider.businessType,
            phone = phone
        )
        val checkPhone = Validate(ValidationKey.REGISTER_EMAIL, email, context)
        return when {
            email.isEmpty() -> Single.just(RegistrationDataStatus.UNKNOWN)
            !emailCheckRegex.matches(email) -> Single.just(
                RegistrationDataStatus.INVALID
            )
            else -> emailVerificationChain(email, checkPhone)
        }
    }

    private fun emailVerificationChain(
        email: String,
        checkEmail: Validate
    ): Single<RegistrationDataStatus> {
        // andThen subscribes to the server validation only after the SMTP check completes, so an
        // address rejected by SMTP never reaches the server.
        return emailSMTPValidator.verifyEmail(email)
            .andThen(validationRepository.requestValidation(checkEmail))
            .onErrorResumeNext { Completable.error(getValidationError(it)) }
            .toSingleDefault(RegistrationDataStatus.OK)
    }

    /**
     * Order of checks: empty gives UNKNOWN, a codeCheckRegex miss gives INVALID, anything else
     * goes to the server as PARTNER_CODE.
     */
    fun checkCode(code: String, phone: String?): Single<RegistrationDataStatus> {
        val context = ValidationContext(
            businessType = buildInfoProvider.businessType,
            phone = phone
        )
        val validate = Validate(ValidationKey.PARTNER_CODE, code, context)
        return when {
            code.isEmpty() -> Single.just(RegistrationDataStatus.UNKNOWN)
            !codeCheckRegex.matches(code) -> Single.just(RegistrationDataStatus.INVALID)
            else -> validationRepository.requestValidation(validate)
                .onErrorResumeNext { Completable.error(getValidationError(it)) }
                .toSingleDefault(RegistrationDataStatus.OK)
        }
    }

    /**
     * The context carries only the business type; no phone is sent with a licence check.
     */
    fun checkLicense(license: String): Single<RegistrationDataStatus> {
        val context = ValidationContext(
            businessType = buildInfoProvider.businessType
        )
        val validate = Validate(ValidationKey.LICENSE_KEY_VALID, license, context)
        return when {
            license.isEmpty() -> Single.just(RegistrationDataStatus.UNKNOWN)
            !licenceCheckRegex.matches(license) -> Single.just(RegistrationDataStatus.INVALID)
            else -> validationRepository.requestValidation(validate)
                .onErrorResumeNext { Completable.error(getValidationError(it)) }
                .toSingleDefault(RegistrationDataStatus.OK)
        }
    }

    /***
     * Запрашивает сообщение на указанный телефон
     * Если используется шардинг, предварительно запрашивает url сервера
     */
    fun verifyPhone(phone: String): Single<VerificationSendResponse> {
        if (netConfigRepository.useShard) {
            // SERVICE and TRANSPORT map to their own shard types; any other business type,
            // including an unknown one, uses MASTER.
            val type = when (buildInfoProvider.businessType) {
                "SERVICE" -> RegistrationShardType.SERVICES
                "TRANSPORT" -> RegistrationShardType.TRANSPORT
                else -> RegistrationShardType.MASTER
            }
            return validationRepository.requestRegistrationUrl(type.toString())
                .doOnSuccess {
                    // doOnSuccess runs before flatMap, so the endpoints are updated before the
                    // send request is subscribed to.
                    updateEndpointsUseCase.update(it.url, it.socketUrl, it.cssUrl, it.uploadUrl, it.mqttBroker, it.alias)
                }
                .flatMap { validationRepository.requestVerificationSend(phone) }
        }
        // Without sharding the send request goes out directly on the current endpoints.
        return validationRepository.requestVerificationSend(phone)
    }

}
