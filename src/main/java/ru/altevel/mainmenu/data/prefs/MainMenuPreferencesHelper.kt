/*
 * Stores and reads one boolean flag in the main shared preferences that records whether the VCOM
 * message should stay hidden.
 */
package ru.altevel.mainmenu.data.prefs

import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.set
import javax.inject.Inject

private const val NOT_SHOW_VCOM_MESSAGE = "NOT_SHOW_VCOM_MESSAGE"

@PerApp
class MainMenuPreferencesHelper @Inject constructor(
        private val provider: SharedPreferencesProvider

) {
    fun setDoNotShowVcomMessage() {
        provider.mainPreferences[NOT_SHOW_VCOM_MESSAGE] = true
    }

    /**
     * Returns false until setDoNotShowVcomMessage has run, and nothing here ever clears the flag
     * again.
     */
    fun getDoNotShowVcomMessage() =
            provider.mainPreferences.getBoolean(NOT_SHOW_VCOM_MESSAGE, false)
}
