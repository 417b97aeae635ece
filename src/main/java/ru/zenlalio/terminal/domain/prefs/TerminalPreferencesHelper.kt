/*
 * Stores the paired terminal, the printed-slip count, login, password and serial number in the
 * terminal preferences supplied by the provider. saveTerminal and getTerminal work as a pair. An
 * "enabled" flag decides whether getTerminal rebuilds a TerminalBean from the flat keys or returns
 * null. The other methods are independent getters and setters, each over its own key.
 */
package ru.zenlalio.terminal.domain.prefs

import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.UUID

import javax.inject.Inject

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.model.DeviceInterface
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.set
import ru.altevel.base.utils.extensions.timber

/**
 * Returned whenever the stored count is absent, zero or negative.
 */
private const val DEFAULT_NUMBER_PRINTED_SLIP = 2
private const val NUMBER_PRINTED_SLIP_KEY = "numberPrintedSlip"
private const val PASSWORD = "PASSWORD"
private const val LOGIN = "LOGIN"
private const val SN = "SN"

@PerApp
class TerminalPreferencesHelper @Inject constructor(
    sharedPreferencesProvider: SharedPreferencesProvider
) {
    fun saveTerminal(terminalBean: TerminalBean?) {
        timber()
            .i("saveTerminal - $terminalBean")

        if (terminalBean != null) {
            // commit = true writes synchronously, so the values are persisted when saveTerminal
            // returns. The UUID id is stored as text and the interface by its enum name.
            preferences.edit(commit = true) {
                putBoolean("enabled", true)
                putString("name", terminalBean.name)
                putString("mac", terminalBean.macAddress)
                putString("ip", terminalBean.ipAddress)
                putString("port", terminalBean.port)
                putString("protocol", terminalBean.protocol)
                putString("deviceId", terminalBean.deviceId)
                putString("interface", terminalBean.iface.name)
                putString("id", terminalBean.id.toString())
                putInt("deviceCode", terminalBean.deviceCode.code)
                putInt("vendorId", terminalBean.vendorId)
                putInt("productId", terminalBean.productId)
                putString("extraData", terminalBean.extraData)
            }
        } else {
            // Saving null only clears the flag; the earlier field values stay stored, but
            // getTerminal ignores them while the flag is false.
            preferences.edit(commit = true) {
                putBoolean("enabled", false)
            }
        }
    }

    fun getTerminal(): TerminalBean? {
        // The flag defaults to false, so a terminal that was never saved reads as null.
        if (!preferences.getBoolean("enabled", false)) {
            preferences.timber()
                .i("getTerminal - null")
            return null
        } else {
            val terminal = TerminalBean(
                id = (preferences.getString("id", null)
                    .takeUnless { it.isNullOrEmpty() }
                    ?.let { UUID.fromString(it) }
                    ?: UUID.randomUUID()),
                name = preferences.getString("name", null).orEmpty(),
                macAddress = preferences.getString("mac", null).orEmpty(),
                port = preferences.getString("port", null).orEmpty(),
                protocol = preferences.getString("protocol", null).orEmpty(),
                iface = DeviceInterface.getByName(
                    preferences.getString("interface", DeviceInterface.UNDEFINED.name)
                ),
                ipAddress = preferences.getString("ip", null).orEmpty(),
                deviceId = preferences.getString("deviceId", null).orEmpty(),
                deviceCode = DeviceCode.fromCode(
                    preferences.getInt(
                        "deviceCode",
                        DeviceCode.UNKNOWN.code
                    )
                ) ?: DeviceCode.UNKNOWN,
                vendorId = preferences.getInt("vendorId", -1),
                productId = preferences.getInt("productId", -1),
                status = DeviceBean.Status.PAIRED,
                extraData = preferences.getString("extraData", null).orEmpty()
            )

            preferences.timber()
                .i("getTerminal - $terminal")

            return terminal
        }
    }

    fun saveNumberPrintedSlip(numberPrintedSlip: Int) {
        // No range check is done here; getNumberPrintedSlip replaces values below 1 when reading.
        preferences.set(NUMBER_PRINTED_SLIP_KEY, numberPrintedSlip)
        timber().i("saveNumberPrintedSlip = " + numberPrintedSlip)
    }

    fun getNumberPrintedSlip(): Int {
        val storedNumber = preferences.getInt(NUMBER_PRINTED_SLIP_KEY, -1)
        // Example: a stored 0, or an absent key read as -1, returns 2, while a stored 3 returns 3.
        val res = if (storedNumber > 0) {
            storedNumber
        } else DEFAULT_NUMBER_PRINTED_SLIP

        timber().i("getNumberPrintedSlip, storedNumber = $storedNumber, default = $DEFAULT_NUMBER_PRINTED_SLIP, return = $res")
        return res
    }

    fun setPassword(password: String){
        preferences[PASSWORD] = password
    }

    fun getPassword(): String {
        // This and the other string getters return an empty string when the key was never written.
        return preferences.getString(PASSWORD, null).orEmpty()
    }

    fun setLogin(login: String){
        preferences[LOGIN] = login
    }

    fun getLogin(): String {
        return preferences.getString(LOGIN, null).orEmpty()
    }

    fun saveTerminalSn(sn: String){
        preferences[SN] = sn
    }

    fun getTerminalSn(): String {
        return preferences.getString(SN, null).orEmpty()
    }

    /**
     * Although declared last, it is initialised during construction, so it is set before any
     * method can run.
     */
    private val preferences: SharedPreferences = sharedPreferencesProvider.terminalSharedPreferences
}
