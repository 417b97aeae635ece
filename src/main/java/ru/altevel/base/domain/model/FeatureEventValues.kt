/*
 * Pairs a feature toggle with its value before and after an update.
 */
package ru.altevel.base.domain.model

data class FeatureEventValues(
    val featureToggle: FeatureToggle,
    val oldValue: Boolean,
    val updatedValue: Boolean
)
