/*
 * Carries whether scales are connected, plus their model when known.
 */
package ru.altevel.analytics.data.deviceinfo.network.model

/**
 * A null scalesModel is allowed whether or not isConnected is true.
 */
data class ScalesInfoDto(
    val isConnected: Boolean,
    val scalesModel: String?
)
