/*
 * Obtains an access token by password grant for this device and PIN, and records the result.
 * refreshToken looks up the current user's stored PIN and passes it to requestToken. requestToken
 * calls the auth API, saves the token and its status text, sets the tariff analytics property and
 * stores the subscription states before it emits the Authorization.
 */
package ru.altevel.account.domain

import android.util.Base64

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import io.reactivex.Observable

import java.net.URLEncoder

import javax.inject.Inject

import ru.altevel.account.data.network.api.AuthApi
import ru.altevel.account.data.repository.EmployeeRepository
import ru.altevel.account.domain.model.Authorization
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IAndroidHardwareProvider
import ru.altevel.base.utils.NetworkUtil
import ru.altevel.base.utils.extensions.timber

@PerApp
class RequestTokenUseCase @Inject constructor(
    private val sigmaRetrofit: SigmaRetrofit,
    private val credentialManager: ICredentialsManager,
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val hardwareProvider: IAndroidHardwareProvider,
    private val subscriptionHelper: SubscriptionHelper,
    private val employeeRepository: EmployeeRepository,
) {

    private val api: AuthApi
        get() = sigmaRetrofit.createAuthApi(AuthApi::class.java)

    /**
     * A missing PIN becomes an empty string, so the result completes empty and no server call is
     * made.
     */
    fun refreshToken(): Observable<Authorization> {
        return employeeRepository.queryEmployeePinCodeByUserId(credentialManager.getCurrentUser().id)
            .orEmpty()
            .let { pinCode ->
                requestToken(pinCode.orEmpty())
            }
    }

    fun requestToken(pin: String): Observable<Authorization> {
        timber().i("AUTH: requestToken")
        return if (pin.isNotBlank()) {
            // For android id abc and PIN 1234 this is device_YWJjOjEyMzQ=, and the replace drops
            // the newline that Base64.DEFAULT appends.
            val userName = "$DEVICE_PREFIX${Base64.encodeToString("${hardwareProvider.getAndroidId()}:$pin".toByteArray(), Base64.DEFAULT)}".replace("\n", "")
            val authKey = "$BASIC_PREFIX${Base64.encodeToString(AUTH_BYTES, Base64.DEFAULT)}".replace("\n", "")
            // URL encoding turns the trailing = into %3D, while authKey is passed without URL
            // encoding.
            val encodedUserName = URLEncoder.encode(userName, NetworkUtil.UTF_8)
            val encodedPassword = URLEncoder.encode(pin, NetworkUtil.UTF_8)
            val encodedGrantType = URLEncoder.encode(GRANT_PASSWORD, NetworkUtil.UTF_8)
            api.requestToken(
                authKey,
                encodedUserName,
                encodedPassword,
                encodedGrantType
            ).doOnSuccess { authorization ->
                timber().i("AUTH: requestTokenFromServer. Token received")
                // The token is saved in doOnSuccess, so it stays stored even if the subscription
                // update below fails.
                accountInfoPrefs.saveToken(authorization.access_token, authorization.isTokenBlocked)
                accountInfoPrefs.setTokenStatusText(authorization.accessTokenStatusText)
            }.flatMap { authorization ->
                Firebase.analytics
                    .setUserProperty("Tariff", authorization.auth?.subscription?.tariffId)
                // The Authorization is emitted only after the subscription states have been
                // written.
                subscriptionHelper.updateValues(authorization.auth?.subscriptions).toSingleDefault(authorization)
            }.toObservable()
        } else {
            Observable.empty()
        }
    }

}
