/*
 * Renews the authorization by sending the current user's stored PIN through the token request
 * flow, and stores the tariff id that comes back. refreshToken does its local work right away and
 * then hands off to requestToken, whose stream the caller must subscribe to.
 */
package ru.altevel.account.domain.usecase

import io.reactivex.Observable
import javax.inject.Inject
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.data.repository.EmployeeRepository
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.RequestTokenUseCase
import ru.altevel.account.domain.model.Authorization
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber

@PerApp
class RefreshTokenUseCase
@Inject constructor(
    private val credentialManager: ICredentialsManager,
    private val authorizationRepository: EmployeeRepository,
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val requestTokenUseCase: RequestTokenUseCase,
    private val tariffPrefs: TariffsPreferencesHelper
) {

    fun refreshToken(): Observable<Authorization> {
        timber().i("AUTH: refreshToken. Current user is ${credentialManager.getCurrentUser().firstName}")
        // clear the stored token before requesting a new one
        accountInfoPrefs.saveToken("")
        // This runs when refreshToken is called, not on subscription. A user with no stored PIN
        // gets an empty string, which is still passed on.
        val pinCode = authorizationRepository.queryEmployeePinCodeByUserId(credentialManager.getCurrentUser().id)
                .orEmpty()
        return requestToken(pinCode)
    }

    fun requestToken(pin: String) = requestTokenUseCase
            .requestToken(pin)
            .flatMap {
                // Each authorization is passed through unchanged. The tariff id is saved only when
                // auth, subscription and tariffId are all non-null; otherwise the stored tariff
                // stays as it was.
                Observable.fromCallable {
                    it.auth?.subscription?.tariffId?.let { tariffId ->
                        tariffPrefs.setCurrentTariffId(tariffId)
                    }
                    return@fromCallable it
                }
            }
}
