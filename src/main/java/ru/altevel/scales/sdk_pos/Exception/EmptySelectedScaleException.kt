/*
 * Error for connecting before any scale was selected; message and toString give one fixed text.
 */
package ru.altevel.scales.sdk_pos.Exception

class EmptySelectedScaleException : Exception() {
    override val message: String
        get() = "NO SCALE DEVICE HAS BEEN SELECTED. MAKE SURE TO SELECT A DEVICE BEFORE CONNECTING"

    override fun toString(): String {
        return "NO SCALE DEVICE HAS BEEN SELECTED. MAKE SURE TO SELECT A DEVICE BEFORE CONNECTING"
    }
}
