package ru.altevel.auth.presentation.presenter

/**
 * Declared as Long to match a Long delay argument.
 */
private const val REFRESH_TOKEN_DELAY = 300L
