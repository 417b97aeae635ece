package ru.zenlalio.terminal.domain.ingenico

private const val ARCUS_PORT = 9301

/**
 * 60_000 ms is one minute.
 */
private const val TERMINAL_TIMEOUT = 60_000L

private const val CONNECTION_TEST_DELAY = 3L
private const val CONNECTION_TEST_ATTEMPTS = 2L
