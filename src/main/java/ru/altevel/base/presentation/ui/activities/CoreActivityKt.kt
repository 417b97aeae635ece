@file:JvmName("CoreActivityKt")

package ru.altevel.base.presentation.ui.activities

/**
 * Delay before hiding the navigation again after the window regains focus
 */
const val INITIAL_HIDE_DELAY = 150L
