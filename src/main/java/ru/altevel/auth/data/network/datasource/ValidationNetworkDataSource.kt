/*
 * Forwards validation and phone-verification requests to ValidationApi, using a root-level proxy
 * for validation and free-shard lookup and an auth proxy for sending and checking confirmation
 * codes.
 */
package ru.altevel.auth.data.network.datasource

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.auth.data.network.api.ValidationApi
import ru.altevel.auth.data.network.model.Shard
import ru.altevel.auth.domain.model.RegistrationPhone
import ru.altevel.auth.domain.model.Validate
import ru.altevel.auth.domain.model.VerificationCheck
import ru.altevel.auth.domain.model.VerificationSendResponse
import ru.altevel.base.data.network.SigmaRetrofit

class ValidationNetworkDataSource @Inject constructor(
        private val sigmaRetrofit: SigmaRetrofit
) {

    /**
     * Both proxies are getters, so SigmaRetrofit supplies one on every call.
     */
    private val api: ValidationApi
        get() = sigmaRetrofit.createRootApi(ValidationApi::class.java)

    private val authApi: ValidationApi
        get() = sigmaRetrofit.createAuthApi(ValidationApi::class.java)

    fun validation(validate: Validate): Completable {
        return api.validation(validate)
    }

    /**
     * The type string is passed unchanged as the type query parameter of the free-shard lookup.
     */
    fun requestRegistrationUrl(type: String): Single<Shard> {
        return api.requestRegistrationUrl(type)
    }

    fun requestVerificationSend(phone: RegistrationPhone): Single<VerificationSendResponse> {
        return authApi.requestVerificationSend(phone)
    }

    /**
     * Completes on success; any HTTP failure arrives as an error.
     */
    fun requestVerificationCheck(verificationCheck: VerificationCheck): Completable {
        return authApi.requestVerificationCheck(verificationCheck)
    }
}
