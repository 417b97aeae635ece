/*
 * Pairs a device UID with an error code. Both constructor parameters are optional.
 */
package ru.altevel.support.data.network.model

data class TechData(
    val deviceUid: String = "",
    val errorCode: String = ""
)
