/*
 * Carries a scanner's connection state, optional model and vcomMode flag.
 */
package ru.altevel.analytics.data.deviceinfo.network.model

/**
 * Only scannerModel may be null; both Boolean flags are required.
 */
data class ScannerInfoDto(
    val isConnected: Boolean,
    val scannerModel: String?,
    val vcomMode: Boolean
)
