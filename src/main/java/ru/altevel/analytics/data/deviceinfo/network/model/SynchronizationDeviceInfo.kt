/*
 * Data holder whose fields are all read-only except deviceStatistics, a var that is null by
 * default so it can be set after construction.
 */
package ru.altevel.analytics.data.deviceinfo.network.model

data class SynchronizationDeviceInfo(
    val model: String,
    val poVersion: String,
    val printer: String,
    val terminal: String,
    val osVersion: String,
    val fnFactoryNumber: String,
    val fnConnection: String?,
    val fnExpiresAt: Long?,
    val inn: String,
    var deviceStatistics: DeviceStatisticDto? = null
)
