/*
 * Listener registry contract that FeatureHelper notifies after each toggle update.
 */
package ru.altevel.base.domain.helpers

import ru.altevel.base.domain.model.FeatureEventValues

interface IFeatureEventManager {
    fun addListener(listener: FeatureEventManager.OnFeatureToggleChangedListener)
    fun removeListener(listener: FeatureEventManager.OnFeatureToggleChangedListener)
    fun notifyListeners(features: List<FeatureEventValues>)
}
