/*
 * Passes every response through unchanged and reports HTTP 401 answers to
 * UnauthorizedAlertUseCase.
 */
package ru.altevel.base.data.network.interceptor

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase

/**
 * A 401 answer raises the unauthorised alert; the response itself still goes back to the caller.
 */
class UnauthorisedInterceptor(
    private val unauthorizedAlertUseCase: UnauthorizedAlertUseCase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The check runs after the rest of the chain, so it sees the final code; an exception from
        // proceed skips it.
        val response = chain.proceed(chain.request())
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            unauthorizedAlertUseCase.showUnauthorisedAlert()
        }
        return response
    }
}
