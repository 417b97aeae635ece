/*
 * Groups four nullable identifier strings into one immutable value with generated equality.
 */
package ru.altevel.base.data.prefs

data class CloneData(
    val deviceId: String?,
    val companyId: String?,
    val menuId: String?,
    val sellPointId: String?
)
