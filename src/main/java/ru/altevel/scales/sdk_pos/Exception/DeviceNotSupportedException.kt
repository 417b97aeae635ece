/*
 * Error for a scale that is either unsupported or not connected; message and toString return the
 * same fixed text.
 */
package ru.altevel.scales.sdk_pos.Exception

class DeviceNotSupportedException : Exception() {
    override val message: String
        get() = "THE SCALE DEVICE IS EITHER NOT SUPPORTED OR NOT CONNECTED IN THE POS SYSTEM"

    override fun toString(): String {
        return "THE SCALE DEVICE IS EITHER NOT SUPPORTED OR NOT CONNECTED IN THE POS SYSTEM"
    }
}
