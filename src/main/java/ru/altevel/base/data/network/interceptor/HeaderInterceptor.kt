/*
 * Adds the stored account token as the Authorization header on outgoing OkHttp requests.
 */
package ru.altevel.base.data.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper

/**
 * Signs each request with the account token (stored with its "Bearer " prefix). A request that
 * carries its own Authorization header, or one made with no token stored, is sent as it is.
 */
class HeaderInterceptor(private val accountInfoPrefs: AccountInfoPreferencesHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read on every request, so a token saved or cleared later takes effect on the next call
        // without rebuilding the client.
        val token = accountInfoPrefs.getTokenAccount()
        if (token.isEmpty() || request.header(AUTHORIZATION) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, token).build())
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
