/*
 * Reads and writes account fields in the provider's main preferences, one key per field. The
 * getters turn a missing string into an empty string, a missing int into -1 and a missing boolean
 * into false. saveToken writes both the prefixed token and the blocked flag, so the two stay
 * consistent after every call.
 */
package ru.altevel.base.data.prefs

import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.set
import java.util.UUID
import javax.inject.Inject

/**
 * These strings are the keys stored on the device. Renaming one makes its getter fall back to the
 * default for values saved earlier.
 */
private const val ACCOUNT_REGISTERED = "DEVICE_REGISTERED"
private const val ACCOUNT_EMAIL = "account_email"
private const val ACCOUNT_PHONE = "account_phone"
private const val ACCOUNT_TOKEN = "TOKEN"
private const val ACCOUNT_TOKEN_BLOCKED = "ACCOUNT_TOKEN_BLOCKED"
private const val ACCOUNT_TOKEN_STATUS_TEXT = "ACCOUNT_TOKEN_STATUS_TEXT"
/**
 * saveToken adds this before storing, so getTokenAccount returns the full header value. For
 * example, token abc is stored as Bearer abc.
 */
private const val TOKEN_PREFIX = "Bearer "
private const val COMPANY_ID = "COMPANY_ID"
private const val DOOMS_DAYS = "DOOMS_DAYS"
private const val ACCOUNT_SHOWN_ACTIVATION_EXPIRED_DIALOG = "SHOW_OFFLINE_CASH_REGISTER_DIALOG"
private const val CURRENT_USER_ID = "CURRENT_USER_ID"

@PerApp
class AccountInfoPreferencesHelper @Inject constructor(
    private val provider: SharedPreferencesProvider
) {

    fun saveCompanyId(companyId: UUID?) {
        provider.mainPreferences[COMPANY_ID] = companyId?.toString()
    }

    fun getCompanyId() : String {
        return provider.mainPreferences.getString(COMPANY_ID, null) ?: ""
    }

    fun saveCurrentUserId(uuid: UUID?) {
        provider.mainPreferences[CURRENT_USER_ID] = uuid?.toString()
    }

    fun getCurrentUserId() : UUID {
        val currentUserId = provider.mainPreferences.getString(CURRENT_USER_ID, null) ?: ""
        // An absent or empty id maps to UuidUtil.NIL_UUID without parsing. Any other stored text
        // goes to UUID.fromString, which throws IllegalArgumentException if the text is not a
        // UUID.
        return if (currentUserId.isEmpty()) UuidUtil.NIL_UUID else UUID.fromString(currentUserId)
    }

    fun saveSubscriptionDoomsDays(days: Int) {
        provider.mainPreferences[DOOMS_DAYS] = days
    }

    fun getSubscriptionDoomsDays() : Int {
        // This returns -1 when nothing has been saved, so callers can tell that apart from a
        // stored 0.
        return provider.mainPreferences.getInt(DOOMS_DAYS, -1)
    }

    fun saveEmail(email: String?) {
        provider.mainPreferences[ACCOUNT_EMAIL] = email
    }

    fun getEmail() : String {
        return provider.mainPreferences.getString(ACCOUNT_EMAIL, null) ?: ""
    }

    fun savePhone(phone: String?) {
        provider.mainPreferences[ACCOUNT_PHONE] = phone
    }

    fun getPhone() : String {
        return provider.mainPreferences.getString(ACCOUNT_PHONE, null) ?: ""
    }

    fun saveAccountRegistered(registered: Boolean) {
        provider.mainPreferences[ACCOUNT_REGISTERED] = registered
    }

    fun isAccountRegistered(): Boolean {
        return provider.mainPreferences.getBoolean(ACCOUNT_REGISTERED, false)
    }

    private fun saveTokenAccount(token: String) {
        provider.mainPreferences[ACCOUNT_TOKEN] = token
    }

    fun getTokenAccount(): String {
        return provider.mainPreferences.getString(ACCOUNT_TOKEN, null) ?: ""
    }

    /**
     * A null or empty token stores an empty string and forces the blocked flag to false, whatever
     * blocked says. For example, saveToken(null, true) leaves isTokenBlocked() false.
     */
    fun saveToken(token: String?, blocked: Boolean = false) {
        var value = ""
        if (!token.isNullOrEmpty()) {
            value = TOKEN_PREFIX + token
        }

        saveTokenAccount(value)
        setTokenBlocked(if (token.isNullOrEmpty()) false else blocked)
    }

    private fun setTokenBlocked(blocked: Boolean) {
        provider.mainPreferences[ACCOUNT_TOKEN_BLOCKED] = blocked
    }

    fun isTokenBlocked(): Boolean {
        return provider.mainPreferences.getBoolean(ACCOUNT_TOKEN_BLOCKED, false)
    }

    fun setTokenStatusText(text: String?) {
        provider.mainPreferences[ACCOUNT_TOKEN_STATUS_TEXT] = text
    }

    fun getTokenStatusText(): String {
        return provider.mainPreferences.getString(ACCOUNT_TOKEN_STATUS_TEXT, null) ?: ""
    }

    fun saveShownActivationExpiredDialog(show: Boolean) {
        provider.mainPreferences[ACCOUNT_SHOWN_ACTIVATION_EXPIRED_DIALOG] = show
    }

    fun isShownActivationExpiredDialog(): Boolean {
        return provider.mainPreferences.getBoolean(ACCOUNT_SHOWN_ACTIVATION_EXPIRED_DIALOG, false)
    }

    // The same values in the other call form (property or getter) that callers use.
    @get:JvmName("companyIdProperty")
    val companyId: String
        get() = getCompanyId()

    /**
     * The getter gets its own JVM name so it does not clash with the getEmail() method of the same
     * signature declared above.
     */
    @get:JvmName("emailProperty")
    val email: String
        get() = getEmail()

    @get:JvmName("phoneProperty")
    val phone: String
        get() = getPhone()

    /**
     * The value is read on each access and nothing is cached, so it reflects the latest saveToken.
     */
    @get:JvmName("tokenAccountProperty")
    val tokenAccount: String
        get() = getTokenAccount()
}
