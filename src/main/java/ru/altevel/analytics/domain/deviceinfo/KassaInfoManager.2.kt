package ru.altevel.analytics.domain.deviceinfo

/**
 * File-private interval values, visible only to code in this file.
 */
private const val FISCAL_UPDATE_INTERVAL = 10L
private const val KASSA_INFO_REPEAT_INTERVAL = 2L
private const val KASSA_INFO_RETRY_INTERVAL = 10L
