/*
 * Sends the activation form's fields to the server for validation and starts phone verification.
 * Each check wraps its input in a Validate request with a ValidationKey and a context of the
 * build's business type and phone, then sends it through ValidationRepository. A 422 response goes
 * through getValidationError, which turns it into a ValidationException that carries a Validation
 * value from the response body. Any other error passes through unchanged. When sharding is on,
 * requestVerificationSend first looks up the shard for the phone and applies its endpoints.
 */
package ru.altevel.auth.domain.usecase

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.HttpException
import ru.altevel.auth.data.repository.RootRepository
import ru.altevel.auth.data.repository.ValidationRepository
import ru.altevel.auth.domain.exception.Validation
import ru.altevel.auth.domain.exception.ValidationException
import ru.altevel.auth.domain.model.Validate
import ru.altevel.auth.domain.model.ValidationContext
import ru.altevel.auth.domain.model.ValidationErrorResponse
import ru.altevel.auth.domain.model.ValidationKey
import ru.altevel.auth.domain.model.VerificationSendResponse
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase
import ru.altevel.base.providers.IBuildInfoProvider

class ActivationKassaUseCase @Inject constructor(
    private val validationRepository: ValidationRepository,
    private val netConfigRepository: INetConfigRepository,
    private val buildInfoProvider: IBuildInfoProvider,
    private val rootRepository: RootRepository,
    private val updateEndpointsUseCase: IUpdateEndpointsUseCase
) {

    fun checkPhone(phone: String): Completable {
        // Phones shorter than 12 characters fail locally with PRIMARY_PHONE_WRONG_FORMAT and no
        // request is made, so an 11-character input never reaches the server.
        return if (phone.length < 12) {
            Completable.error(ValidationException(Validation.PRIMARY_PHONE_WRONG_FORMAT))
        } else {
            validationRepository.requestValidation(
                Validate(
                    key = ValidationKey.ACTIVATE_PRIMARY_PHONE_NUMBER,
                    value = phone,
                    context = ValidationContext(
                        businessType = buildInfoProvider.businessType,
                        phone = phone
                    )
                )
            )
                .onErrorResumeNext {
                    // Only 422 responses are decoded into validation errors; network errors and
                    // other HTTP codes reach the subscriber as they were.
                    if (it is HttpException && it.code() == 422) {
                        Completable.error(getValidationError(it))
                    } else {
                        Completable.error(it)
                    }
                }
        }
    }

    fun checkCode(code: String, phone: String?): Completable {
        // An empty partner code counts as valid and completes without a server call.
        if (code.isEmpty()) {
            return Completable.complete()
        }
        return validationRepository.requestValidation(
            Validate(
                key = ValidationKey.PARTNER_CODE,
                value = code,
                context = ValidationContext(
                    businessType = buildInfoProvider.businessType,
                    phone = phone,
                )
            )
        )
            .onErrorResumeNext {
                if (it is HttpException && it.code() == 422) {
                    Completable.error(getValidationError(it))
                } else {
                    Completable.error(it)
                }
            }
    }

    fun checkActivationCode(activationCode: String, phone: String?): Completable {
        // Unlike checkCode, an empty activation code is still sent for validation.
        return validationRepository.requestValidation(
            Validate(
                key = ValidationKey.LICENSE_KEY_VALID,
                value = activationCode,
                context = ValidationContext(
                    businessType = buildInfoProvider.businessType,
                    phone = phone,
                )
            )
        )
            .onErrorResumeNext {
                if (it is HttpException && it.code() == 422) {
                    Completable.error(getValidationError(it))
                } else {
                    Completable.error(it)
                }
            }
    }

    fun requestVerificationSend(phone: String): Single<VerificationSendResponse> {
        // With sharding on, the base URL for this phone is fetched and doOnSuccess updates the
        // endpoints before flatMap starts the send request; a failed lookup fails the whole Single
        // and nothing is sent.
        return if (netConfigRepository.useShard) {
            rootRepository.requestBaseUrl(phone)
                .doOnSuccess {
                    updateEndpointsUseCase.update(it.url, it.socketUrl, it.cssUrl, it.uploadUrl,
                        it.mqttBroker, it.alias)
                }
                .flatMap {
                    validationRepository.requestVerificationSend(phone)
                }
        } else {
            validationRepository.requestVerificationSend(phone)
        }
    }

    /**
     * Builds the exception for a 422 response from its error body; when the body is missing, Gson
     * returns null and the original HttpException is returned.
     */
    private fun getValidationError(exception: HttpException): Exception {
        val gson = Gson()
        return gson.fromJson(
            exception.response()?.errorBody()?.string(),
            ValidationErrorResponse::class.java
        )?.let {
            try {
                // Only the first error's message is used, and it must match a Validation constant
                // name exactly; otherwise valueOf throws and the catch falls back to the HTTP
                // exception.
                ValidationException(Validation.valueOf(it.errors[0].message))
            } catch (argument: IllegalArgumentException) {
                exception
            }
        } ?: exception
    }
}
