package ru.altevel.base.data.prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import ru.altevel.base.domain.model.FeatureToggle

private const val PREFERENCES_NAME = "preferences_feature_toggles"

class WebFeatureTogglePrefs @Inject constructor(
    val context: Context
) : IFeatureTogglePrefs {

    /**
     * Lazy, so the file is opened on first use.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    override fun setFeatureValue(feature: FeatureToggle, value: Boolean) {
        prefs.edit().putBoolean(feature.webName ?: feature.name, value).commit()
    }

    override fun getFeatureValue(feature: FeatureToggle): Boolean {
        // An unset toggle falls back to defaultWebValue. Values are keyed by webName (by name for a
        // toggle without one), so renaming it drops the stored value.
        return prefs.getBoolean(feature.webName ?: feature.name, feature.defaultWebValue)
    }

}
