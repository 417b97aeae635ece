package ru.altevel.order.domain.usecase

const val TIME_THRESHOLD = 30L
/**
 * These timeouts are in seconds, as their names state, and are private to this file.
 */
private const val TIMEOUT_FOR_TOKEN_SECONDS = 5L
private const val TIMEOUT_FOR_UPDATE_SECONDS = 10L
