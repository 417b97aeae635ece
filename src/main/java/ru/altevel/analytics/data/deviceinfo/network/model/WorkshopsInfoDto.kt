/*
 * Data holder of a menu-item flag plus printer and workshop counts, none nullable.
 */
package ru.altevel.analytics.data.deviceinfo.network.model

data class WorkshopsInfoDto(
    val hasMenuItem: Boolean,
    val connectedPrintersCount: Int,
    val workshopsCount: Int
)
