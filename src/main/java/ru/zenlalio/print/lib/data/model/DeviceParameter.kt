/*
 * Pairs an integer key with a string value.
 */
package ru.zenlalio.print.lib.data.model

/**
 * Both properties are private, so outside code cannot read them.
 */
data class DeviceParameter(
    private val key: Int,
    private val value: String
)
