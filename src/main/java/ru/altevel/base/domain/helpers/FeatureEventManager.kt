/*
 * Keeps an in-memory list of toggle-change listeners and passes one list of FeatureEventValues to
 * each of them in registration order.
 */
package ru.altevel.base.domain.helpers

import javax.inject.Inject
import ru.altevel.base.domain.model.FeatureEventValues

class FeatureEventManager @Inject constructor(): IFeatureEventManager {

    interface OnFeatureToggleChangedListener {
        fun onChange(features: List<FeatureEventValues>)
    }

    /**
     * Duplicates are allowed, so a listener added twice is notified twice; remove drops only its
     * first occurrence.
     */
    private val listeners = mutableListOf<OnFeatureToggleChangedListener>()

    override fun addListener(listener: OnFeatureToggleChangedListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: OnFeatureToggleChangedListener) {
        listeners.remove(listener)
    }

    override fun notifyListeners(features: List<FeatureEventValues>) {
        listeners.forEach {
            it.onChange(features)
        }
    }
}
