/*
 * Contract for reading a toggle's state and applying new toggle values.
 */
package ru.altevel.base.domain.helpers

import ru.altevel.base.domain.model.FeatureToggle

interface IFeatureHelper {
    fun isFeatureEnable(feature: FeatureToggle): Boolean
    fun updateFeatureToggleValues(features: Map<String, Boolean>)
}
