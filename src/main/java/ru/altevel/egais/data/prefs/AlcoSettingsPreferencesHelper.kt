/*
 * Stores the alcohol-accounting settings as flat keys in the provider's main SharedPreferences and
 * rebuilds them into AlcoSettings objects. Each public save/get pair touches one key through the
 * private generic put and get helpers, which handle only String and Boolean values. getSettings
 * and saveSettings wrap these per-key calls in a Single and a Completable, so nothing is read or
 * written until they are subscribed. The service type is not stored as one value but as three
 * flags, which saveEgaisServiceMode writes together and getEgaisServiceMode decodes. Ports are
 * kept as strings and turned into numbers only when a config object is built.
 */
package ru.altevel.egais.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.model.AlcoSettings
import ru.altevel.egais.domain.model.AlcoSettingsCompany
import ru.altevel.egais.domain.model.AlcoSettingsFau
import ru.altevel.egais.domain.model.AlcoSettingsSellPoint
import ru.altevel.egais.domain.model.AlcoSettingsServiceType
import ru.altevel.egais.domain.model.AlcoSettingsUtm

/**
 * Holds no state of its own: every call fetches mainPreferences again from the injected provider,
 * so all values live only in that shared store.
 */
@PerApp
class AlcoSettingsPreferencesHelper @Inject constructor(
        private val sharedPreferencesProvider: SharedPreferencesProvider
) {

    //region ФАУ
    fun saveFauModuleState(checked: Boolean) {
        val preferences = sharedPreferencesProvider.mainPreferences
        put(preferences, FAU_MODULE_STATE, checked)
    }

    /**
     * Returns false when the flag was never saved, which getEgaisServiceMode reads as the FAU
     * module not being selected.
     */
    fun getFauModuleState(): Boolean {
        val preferences = sharedPreferencesProvider.mainPreferences
        return get(preferences, FAU_MODULE_STATE, false)
    }

    fun saveFauIpAddress(ip: String) {
        val preferences = sharedPreferencesProvider.mainPreferences
        put(preferences, FAU_IP_ADDRESS, ip)
    }

    fun getFauIpAddress(): String {
        val preferences = sharedPreferencesProvider.mainPreferences
        return get(preferences, FAU_IP_ADDRESS, "")
    }

    fun saveFauPort(port: String) {
        val preferences = sharedPreferencesProvider.mainPreferences
        put(preferences, FAU_IP_PORT, port)
    }

    fun getFauPort(): String {
        val preferences = sharedPreferencesProvider.mainPreferences
        // The port is kept as text, and an empty result becomes port 0 once getFauConfig parses
        // it.
        return get(preferences, FAU_IP_PORT, "")
    }

    fun saveFauLogin(login: String) {
        val preferences = sharedPreferencesProvider.mainPreferences
        put(preferences, FAU_LOGIN, login)
    }

    fun getFauLogin(): String {
        val preferences = sharedPreferencesProvider.mainPreferences
        return get(preferences, FAU_LOGIN, "")
    }

    fun saveFauPassword(sword: String) {
        val preferences = sharedPreferencesProvider.mainPreferences
        put(preferences, FAU_SWORD, sword)
    }

    fun getFauPassword(): String {
        val preferences = sharedPreferencesProvider.mainPreferences
        return get(preferences, FAU_SWORD, "")
    }

    /**
     * FAU_TOKEN is written only by saveFauToken; saveFauConfig leaves it as it is.
     */
    fun getFauToken(): String {
        val preferences = sharedPreferencesProvider.mainPreferences
        return get(preferences, FAU_TOKEN, "")
    }
    //endregion

    //region УТМ
    fun saveHubModuleState(checked: Boolean) {
        val preferences = sharedPreferencesProvider.mainPreferences
        put(preferences, HUB_MODULE_STATE, checked)
    }

    fun getHubModuleState(): Boolean {
        val preferences = sharedPreferencesProvider.mainPreferences
        return get(preferences, HUB_MODULE_STATE, false)
    }

    fun saveUtmIpAddress(ip: String) {
        val preferences = sharedPreferencesProvider.mainPreferences
        put(preferences, UTM_IP_ADDRESS, ip)
    }

    fun getUtmIpAddress(): String {
        val preferences = sharedPreferencesProvider.mainPreferences
        return get(preferences, UTM_IP_ADDRESS, "")
    }

    fun saveUtmPort(port: String) {
        val preferences = sharedPreferencesProvider.mainPreferences
        put(preferences, UTM_IP_PORT, port)
    }

    fun getUtmPort(): String {
        val preferences = sharedPreferencesProvider.mainPreferences
        return get(preferences, UTM_IP_PORT, "")
    }
    //endregion

    //region ЕГАИС
    fun saveEgaisToggleState(checked: Boolean) {
        val preferences = sharedPreferencesProvider.mainPreferences
        put(preferences, EGAIS_TOGGLE_STATE, checked)
    }

    fun getEgaisToggleState(): Boolean {
        val preferences = sharedPreferencesProvider.mainPreferences
        return get(preferences, EGAIS_TOGGLE_STATE, false)
    }

    /**
     * The callable runs on the subscribing thread at subscription time, and a key that was never
     * stored comes back as an empty string or false.
     */
    fun getSettings(): Single<AlcoSettings> {
        return Single.fromCallable {
            // The mode is decoded from the module flags rather than read as a single stored value.
            val service = getEgaisServiceMode()

            val preferences = sharedPreferencesProvider.mainPreferences

            val company = AlcoSettingsCompany(
                    inn = get(preferences, SELL_POINT_INN, ""),
                    kpp = get(preferences, SELL_POINT_KPP, "")
            )

            val sellPoint = AlcoSettingsSellPoint(
                    name = get(preferences, SELL_POINT_LOYAL_NAME, ""),
                    address = get(preferences, SELL_POINT_ADDRESS, "")
            )

            // CURRENT_USER_ID is a key this class only reads.
            val userId = get(preferences, CURRENT_USER_ID, "")

            val fau = getFauConfig()
            val utm = getUtmConfig()

            AlcoSettings(service, company, sellPoint, userId, fau, utm)
        }
    }

    /**
     * Writes run only on subscription, and each key goes through its own editor, so the save is a
     * series of separate writes rather than one batch. userId and the FAU token are not written
     * here.
     */
    fun saveSettings(alcoSettings: AlcoSettings): Completable {
        return Completable.fromAction {
            // FAU credentials and token are kept out of the log
            timber().d("saveSettings: service=${alcoSettings.service}, company=${alcoSettings.company}, sellPoint=${alcoSettings.sellPoint}, utm=${alcoSettings.utm}")
            val preferences = sharedPreferencesProvider.mainPreferences

            saveEgaisServiceMode(alcoSettings.service)

            // An empty INN is skipped rather than stored, so saving a blank value keeps whatever
            // INN was stored before; KPP below follows the same rule.
            alcoSettings.company.inn.takeIf { it.isNotEmpty() }?.apply {
                put(preferences, SELL_POINT_INN, this)
            }

            alcoSettings.company.kpp.takeIf { it.isNotEmpty() }?.apply {
                put(preferences, SELL_POINT_KPP, this)
            }

            // Unlike INN and KPP, the name and address are always overwritten, even with empty
            // strings.
            put(preferences, SELL_POINT_LOYAL_NAME, alcoSettings.sellPoint.name)
            put(preferences, SELL_POINT_ADDRESS, alcoSettings.sellPoint.address)

            saveFauConfig(alcoSettings.fau)
            saveUtmConfig(alcoSettings.utm)
        }
    }

    /**
     * Deferred like saveSettings, the write happens only when the returned Completable is
     * subscribed.
     */
    fun saveFauToken(token: String) = Completable.fromAction {
        saveFauTokenString(token)
    }
    //endregion

    private fun saveEgaisServiceMode(settingsServiceType: AlcoSettingsServiceType) {
        // The module flags not chosen are cleared, so the mode read back by getEgaisServiceMode
        // matches the one saved.
        when (settingsServiceType) {
            AlcoSettingsServiceType.FAU -> {
                saveFauModuleState(true)
                saveHubModuleState(false)
                saveEgaisToggleState(true)
            }
            AlcoSettingsServiceType.HUB -> {
                saveHubModuleState(true)
                saveFauModuleState(false)
                saveEgaisToggleState(true)
            }
            // Clearing both module flags makes getEgaisServiceMode fall through to DISABLED.
            AlcoSettingsServiceType.DISABLED -> {
                saveHubModuleState(false)
                saveFauModuleState(false)
                saveEgaisToggleState(false)
            }
        }
    }

    /**
     * The order of checks decides the result: the FAU flag is tested first, so if both module
     * flags are true the mode is FAU. The EGAIS toggle flag is never consulted here.
     */
    private fun getEgaisServiceMode(): AlcoSettingsServiceType {
        return when {
            getFauModuleState() -> AlcoSettingsServiceType.FAU
            getHubModuleState() -> AlcoSettingsServiceType.HUB
            else -> AlcoSettingsServiceType.DISABLED
        }
    }

    /**
     * toShortOrNull maps "8080" to 8080, while "", "abc" or "40000" (above 32767) all become 0.
     */
    private fun getUtmConfig() = AlcoSettingsUtm(
            host = getUtmIpAddress(),
            port = getUtmPort().toShortOrNull() ?: 0
    )

    private fun saveUtmConfig(utmSettings: AlcoSettingsUtm) {
        saveUtmIpAddress(utmSettings.host)
        // The port is written back with toString, so a parsed 0 is stored as "0" rather than as an
        // empty string.
        saveUtmPort(utmSettings.port.toString())
    }

    private fun saveFauTokenString(token: String) {
        val preferences = sharedPreferencesProvider.mainPreferences
        put(preferences, FAU_TOKEN, token)
    }

    private fun getFauConfig() = AlcoSettingsFau(
            host = getFauIpAddress(),
            port = getFauPort().toShortOrNull() ?: 0,
            username = getFauLogin(),
            password = getFauPassword(),
            token = getFauToken()
    )

    /**
     * Writes the host, port, login and password only; the token keeps its stored value.
     */
    private fun saveFauConfig(settingsFau: AlcoSettingsFau) {
        saveFauIpAddress(settingsFau.host)
        saveFauPort(settingsFau.port.toString())
        saveFauLogin(settingsFau.username)
        saveFauPassword(settingsFau.password)
    }

    /**
     * Dispatches on the runtime class of value. Strings and Booleans are stored, and any other
     * type opens and applies an editor with no change. The core-ktx edit helper applies by
     * default, so later reads through the same preferences see the value at once, while the disk
     * write happens asynchronously.
     */
    private fun <T : Any> put(
            preferences: SharedPreferences,
            key: String,
            value: T
    ) {
        preferences.edit {
            when (value::class) {
                String::class -> putString(key, value as? String)
                Boolean::class -> putBoolean(key, value as Boolean)
                else -> {
                }
            }
        }
    }

    /**
     * Being reified, T::class is known at each call site. A null default is replaced by an empty
     * string or false, and any other T throws UnsupportedOperationException. If a key holds a
     * value of another type, SharedPreferences itself throws ClassCastException.
     */
    private inline fun <reified T> get(
            preferences: SharedPreferences,
            key: String,
            defaultValue: T? = null
    ): T {
        val result: Any = when (T::class) {
            String::class -> {
                val string: String = defaultValue as? String ?: ""
                // The trailing elvis keeps the result non-null even if getString returns null.
                preferences.getString(key, string) ?: ""
            }
            Boolean::class -> {
                val boolean: Boolean = defaultValue as? Boolean ?: false
                preferences.getBoolean(key, boolean)
            }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // The cast matches because the branch above was chosen by T::class.
        return result as T
    }

    /**
     * These strings are the stored key names, and changing one leaves data already saved under the
     * old name unreachable through this class.
     */
    companion object {
        private const val EGAIS_TOGGLE_STATE = "EGAIS_TOGGLE_STATE"
        private const val FAU_MODULE_STATE = "FAU_MODULE_STATE"
        private const val FAU_IP_ADDRESS = "FAU_IP_ADDRESS"
        private const val FAU_IP_PORT = "FAU_IP_PORT"
        private const val FAU_LOGIN = "FAU_LOGIN"
        private const val FAU_SWORD = "FAU_SWORD"
        private const val FAU_TOKEN = "FAU_TOKEN"
        private const val HUB_MODULE_STATE = "HUB_MODULE_STATE"
        private const val UTM_IP_ADDRESS = "UTM_IP_ADDRESS"
        private const val UTM_IP_PORT = "UTM_IP_PORT"
        private const val SELL_POINT_INN = "SELL_POINT_INN"
        private const val SELL_POINT_KPP = "SELL_POINT_KPP"
        private const val SELL_POINT_LOYAL_NAME = "SELL_POINT_LOYAL_NAME"
        private const val SELL_POINT_ADDRESS = "SELL_POINT_ADDRESS"
        private const val CURRENT_USER_ID = "CURRENT_USER_ID"
    }
}
