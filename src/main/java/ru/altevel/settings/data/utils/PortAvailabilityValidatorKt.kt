/*
 * Holds the connection timeout, in milliseconds, used by PortAvailabilityValidator.
 */
@file:JvmName("PortAvailabilityValidatorKt")

package ru.altevel.settings.data.utils

internal const val TIMEOUT = 100
