package ru.zenlalio.core.rest_synchronization.use_cases

private const val ANY_CHANGES = "any"
private const val NOT_FOR_SYNC_ENTITIES_SIZE = 1
/**
 * Percentage ceiling, internal so other files in this module can use it.
 */
internal const val PERCENT_LIMIT: Long = 100

private const val CHANGES_KEY = "changes_key"
private const val CHANGES_LAST_TIME_KEY = "changes_last_time_key"
