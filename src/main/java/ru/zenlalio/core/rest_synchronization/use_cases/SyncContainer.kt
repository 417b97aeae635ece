/*
 * Pairs a string key with a Long time value and holds no logic.
 */
package ru.zenlalio.core.rest_synchronization.use_cases

internal data class SyncContainer(
    val key: String,
    val lastTime: Long
)
