/*
 * Standalone data class, not a BaseEntity subclass; type defaults to getDeviceStatus.
 */
package ru.zenlalio.print.lib.data.model

data class GetDeviceStatus(val type: String = "getDeviceStatus")
