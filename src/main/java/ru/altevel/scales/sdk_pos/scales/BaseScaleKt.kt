/*
 * Sets the read buffer size that BaseScale allocates.
 */
@file:JvmName("BaseScaleKt")

package ru.altevel.scales.sdk_pos.scales

internal const val DEFAULT_READ_BUFFER_SIZE = 1024
