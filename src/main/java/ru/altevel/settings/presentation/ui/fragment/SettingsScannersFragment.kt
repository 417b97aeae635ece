package ru.altevel.settings.presentation.ui.fragment

/**
 * ASCII group separator control character, code 0x1D.
 */
const val GS_SYMBOL = "\u001D"

/**
 * Delay in milliseconds, private to this file.
 */
private const val INITIAL_HIDE_DELAY_MS = 50L
