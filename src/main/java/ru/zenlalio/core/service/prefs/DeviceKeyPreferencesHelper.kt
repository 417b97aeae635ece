/*
 * Stores a lock device key string in the private "Main" SharedPreferences file. Each public call
 * wraps the lazily opened preferences in a new PreferencesHelperInternal, and reading also moves a
 * value left under the older key name.
 */
package ru.zenlalio.core.service.prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

private const val DEVICE_KEY = "DEVICE_KEY"
private const val LOCK_DEVICE_KEY = "LOCK_DEVICE_KEY"
private const val DEFAULT_VALUE = ""
private const val PREFERENCES_STORAGE = "Main"


class DeviceKeyPreferencesHelper @Inject constructor(context: Context) {

    /**
     * Opened lazily, so the file is not touched until the first save or read.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_STORAGE, Context.MODE_PRIVATE)
    }

    fun saveLockDeviceKey(deviceKey: String) =
        PreferencesHelperInternal(sharedPreferences).saveLockDeviceKey(deviceKey)

    fun getLockDeviceKey(): String {
        return PreferencesHelperInternal(sharedPreferences).getLockDeviceKey()
    }

    private class PreferencesHelperInternal(private val sharedPreferences: SharedPreferences) {

        internal fun saveLockDeviceKey(deviceKey: String) {
            sharedPreferences.edit().putString(LOCK_DEVICE_KEY, deviceKey).apply()
        }

        // Migrates a value stored under the legacy key to the lock key on first read
        internal fun getLockDeviceKey(): String {
            val deviceKey = sharedPreferences.getString(DEVICE_KEY, DEFAULT_VALUE)
            // Both writes use apply and are queued without waiting. A missing or empty old value
            // falls back to the lock key, and orEmpty turns null into an empty string.
            return if (!deviceKey.isNullOrEmpty()) {
                sharedPreferences.edit().putString(LOCK_DEVICE_KEY, deviceKey).apply()
                sharedPreferences.edit().remove(DEVICE_KEY).apply()
                deviceKey
            } else {
                sharedPreferences.getString(LOCK_DEVICE_KEY, DEFAULT_VALUE)
            }.orEmpty()
        }

    }
}
