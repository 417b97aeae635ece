package ru.altevel.settings.presentation.presenter

private const val TAG = "SettingsTerminalsPresenter"

/**
 * Lower and upper bound for the slip count, kept side by side so the allowed range is read in one
 * place.
 */
private const val MIN_COUNT_SLIP = 1
private const val MAX_COUNT_SLIP = 2
