/*
 * Merges toggle values from remote config and from a web-supplied map into stored prefs, then
 * reports the changes to listeners. The remote pass runs first and the web pass second, so web
 * values win for any toggle present in both. Every toggle that either pass matched yields exactly
 * one FeatureEventValues entry, and the list goes to the listeners even when it is empty.
 */
package ru.altevel.base.domain.helpers

import javax.inject.Inject
import ru.altevel.base.data.prefs.IFeatureTogglePrefs
import ru.altevel.base.domain.model.FeatureEventValues
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider
import ru.altevel.base.utils.extensions.timber

class FeatureHelper @Inject constructor(
        private val featurePrefs: IFeatureTogglePrefs,
        private val featureEventManager: IFeatureEventManager,
        private val remoteConfigProvider: RemoteConfigProvider
) : IFeatureHelper {

    companion object {
        private const val FeatureRemoteConfigPrefix = "Toggle"
    }

    override fun isFeatureEnable(feature: FeatureToggle): Boolean {
        // Stored prefs count for all toggles, since remote config stores values for all.
        return feature.isEnabled && featurePrefs.getFeatureValue(feature)
    }

    override fun updateFeatureToggleValues(features: Map<String, Boolean>) {
        val featuresWithValue: MutableList<FeatureEventValues> = mutableListOf()
        // The remote map is keyed by the toggle's enum name, while the web map is keyed by
        // webName.
        val remoteFeatures: Map<String, Boolean?> = remoteConfigProvider.provideByPrefix(FeatureRemoteConfigPrefix, Boolean::class.java)

        FeatureToggle.values().forEach { feature ->
            if (remoteFeatures.containsKey(feature.name)) {
                val oldValue = isFeatureEnable(feature)
                // A key that is present but has a null value keeps the current value and is still
                // recorded and written.
                val newValue = remoteFeatures[feature.name] ?: oldValue
                featuresWithValue.add(FeatureEventValues(feature, oldValue, newValue))
                timber().i("updateFeatureToggleValues by remote config $feature $newValue")
                featurePrefs.setFeatureValue(feature, newValue)
            }
        }

        FeatureToggle.values().filter { it.webName != null }.forEach { feature ->
            if (features.containsKey(feature.webName) && features[feature.webName] != null) {
                val oldValue: Boolean = isFeatureEnable(feature)
                val newValue: Boolean = features[feature.webName]!!
                // This replaces the remote entry. For example, with remote true and web false, the
                // oldValue read here already reflects the true just written, so the single entry
                // reports true to false.
                featuresWithValue.removeAll { it.featureToggle == feature }
                featuresWithValue.add(FeatureEventValues(feature, oldValue, newValue))
                timber().i("updateFeatureToggleValues $feature $newValue")
                featurePrefs.setFeatureValue(feature, newValue)
            }
        }

        // Listeners see oldValue as the combined isFeatureEnable result, not the raw pref.
        featureEventManager.notifyListeners(featuresWithValue)
    }
}
