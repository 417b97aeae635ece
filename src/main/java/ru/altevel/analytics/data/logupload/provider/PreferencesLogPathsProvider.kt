/*
 * Maps each preference name reported by the SharedPreferencesProvider to its XML file path in the
 * app's shared_prefs folder, ignoring the day count. The folder path is fixed when the provider is
 * constructed.
 */
package ru.altevel.analytics.data.logupload.provider

import android.content.Context
import io.reactivex.Single
import java.io.File
import ru.altevel.base.data.prefs.SharedPreferencesProvider

class PreferencesLogPathsProvider(
    context: Context,
    private val preferencesProvider: SharedPreferencesProvider
) : ILogPathsProvider {

    private val prefDir = File(context.applicationInfo.dataDir, "shared_prefs")

    override fun getPaths(days: Int): Single<List<String>> {
        return Single.fromCallable {
            val prefsNames = preferencesProvider.getLoggingPreferencesNames()
            prefsNames.map { getPrefLogPath(it) }
        }
    }

    private fun getPrefLogPath(name: String) = File(prefDir, "$name.xml").path
}
