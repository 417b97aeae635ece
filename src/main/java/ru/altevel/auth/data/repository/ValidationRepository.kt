package ru.altevel.auth.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource
import ru.altevel.auth.data.network.model.Shard
import ru.altevel.auth.domain.model.RegistrationCode
import ru.altevel.auth.domain.model.RegistrationPhone
import ru.altevel.auth.domain.model.Validate
import ru.altevel.auth.domain.model.VerificationCheck
import ru.altevel.auth.domain.model.VerificationSendResponse

/**
 * Wraps raw strings into request models before the network call. Nothing is checked or trimmed
 * here, so empty input is sent as it is.
 */
class ValidationRepository @Inject constructor(
        private val validationNetworkDataSource: ValidationNetworkDataSource,
) {

    /**
     * Provide validation for provided [Validate]
     *
     * @param [Validate] For provided body
     */
    fun requestValidation(validate: Validate): Completable {
        return validationNetworkDataSource.validation(validate)
    }

    /**
     * Request url for registration page by type
     *
     * @param [type]
     */
    fun requestRegistrationUrl(type: String): Single<Shard> {
        return validationNetworkDataSource.requestRegistrationUrl(type)
    }

    /**
     * @param [phone] For provided phone number
     */
    fun requestVerificationSend(phone: String): Single<VerificationSendResponse> {
        // The phone goes in the same RegistrationPhone wrapper that requestVerificationCheck uses,
        // so both requests carry the number in one shape.
        return validationNetworkDataSource.requestVerificationSend(
                RegistrationPhone(
                        phone
                )
        )
    }

    /**
     * @param [phone] For provided phone number
     * @param [code] For provided code
     */
    fun requestVerificationCheck(
            phone: String,
            code: String
    ): Completable {
        // A Completable carries no value, so a rejected code can only surface as an error signal.
        return validationNetworkDataSource.requestVerificationCheck(
                VerificationCheck(
                        RegistrationPhone(phone),
                        RegistrationCode(code)
                )
        )
    }
}
