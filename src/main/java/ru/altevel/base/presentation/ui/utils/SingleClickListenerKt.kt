/*
 * Declares a private click interval constant of 300L.
 */
@file:JvmName("SingleClickListenerKt")

package ru.altevel.base.presentation.ui.utils

private const val CLICK_INTERVAL = 300L
