/*
 * Stores and reads the PayMe login and password in the app's main shared preferences, under two
 * fixed keys.
 */
package ru.zenlalio.terminal.data.data_sources

import javax.inject.Inject

import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.set

private const val PAY_ME_LOGIN = "payMeLogin"
private const val PAY_ME_PASSWORD = "payMePassword"

@PerApp
class PayMeTerminalPreferencesHelper @Inject constructor(
    private val provider: SharedPreferencesProvider
) {

    fun savePayMeLogin(login: String?) {
        provider.getMainPreferences().set(PAY_ME_LOGIN, login)
    }

    /**
     * A missing login reads back as an empty string, never null, so an unset value looks the same
     * as an empty one.
     */
    fun getPayMeLogin(): String = provider.getMainPreferences().getString(PAY_ME_LOGIN, null) ?: ""

    fun savePayMePassword(password: String?) {
        provider.getMainPreferences().set(PAY_ME_PASSWORD, password)
    }

    fun getPayMePassword(): String =
        provider.getMainPreferences().getString(PAY_ME_PASSWORD, null) ?: ""
}
