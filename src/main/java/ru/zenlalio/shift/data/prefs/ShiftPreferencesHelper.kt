/*
 * Exposes the settings flag stored under ENCASHMENT_ON_CLOSE_SHIFT, and returns true when no value
 * has ever been stored.
 */
package ru.zenlalio.shift.data.prefs

import android.content.SharedPreferences

import javax.inject.Inject

import ru.altevel.base.data.prefs.SharedPreferencesProvider

class ShiftPreferencesHelper @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {
    /**
     * The provider is touched only on the first read of the flag, not at injection.
     */
    private val settingsPreferences: SharedPreferences by lazy { sharedPreferencesProvider.settingsPreferences }

    val encashmentOnCloseShift: Boolean
        get() {
            return if (settingsPreferences.contains(ENCASHMENT_ON_CLOSE_SHIFT)) {
                settingsPreferences.getBoolean(ENCASHMENT_ON_CLOSE_SHIFT, true)
            } else {
                true
            }
        }

}
