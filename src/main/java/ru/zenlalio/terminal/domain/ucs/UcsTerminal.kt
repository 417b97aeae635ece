package ru.zenlalio.terminal.domain.ucs

/**
 * Declared Long so it can be passed to Long duration parameters without conversion.
 */
private const val POLL_INTERVAL: Long = 500
