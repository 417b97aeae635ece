/*
 * Lists the states the connector reports: ready, disabled or disconnected.
 */
package ru.altevel.scales.sdk_pos.State

enum class ScaleState {
    READY,
    DISABLED,
    DISCONNECTED
}
