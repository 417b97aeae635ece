/*
 * Reads and stores one boolean value for each FeatureToggle.
 */
package ru.altevel.base.data.prefs

import ru.altevel.base.domain.model.FeatureToggle

interface IFeatureTogglePrefs {
    fun getFeatureValue(feature: FeatureToggle): Boolean
    fun setFeatureValue(feature: FeatureToggle, value: Boolean)
}
