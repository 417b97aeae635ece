/*
 * Wraps one Boolean connection state in a data class with value-based equality.
 */
package ru.altevel.analytics.data.deviceinfo.network.model

data class PrinterInfoDto(
    val isConnected: Boolean,
)
