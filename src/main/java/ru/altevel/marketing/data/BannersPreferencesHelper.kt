/*
 * Keeps one boolean flag per banner or story id in the main shared preferences to record that it
 * was shown; the prefixes keep a banner and a story with the same id apart.
 */
package ru.altevel.marketing.data

import javax.inject.Inject
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.get
import ru.altevel.base.utils.extensions.set

@PerApp
class BannersPreferencesHelper @Inject constructor(
    private val provider: SharedPreferencesProvider
) {

    /**
     * A null id stores nothing, and only true is ever written, so nothing here clears a flag.
     */
    fun saveBannerWasShown(bannerId: String?) {
        bannerId?.let {
            provider.mainPreferences.set(BANNER_PREFIX + it, true)
        }
    }

    fun getBannerWasShown(bannerId: String): Boolean {
        // Reads under the same prefixed key, so id "42" is looked up as "banner_42".
        return provider.mainPreferences.get<Boolean>(BANNER_PREFIX + bannerId)
    }

    fun saveStoryWasShown(id: String?) {
        id?.let {
            provider.mainPreferences.set(STORY_PREFIX + it, true)
        }
    }

    fun getStoryWasShown(id: String): Boolean {
        return provider.mainPreferences.get<Boolean>(STORY_PREFIX + id)
    }

    companion object {
        private const val BANNER_PREFIX = "banner_"
        private const val STORY_PREFIX = "story_"
    }
}
