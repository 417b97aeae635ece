/*
 * Error for a scale not connected to the POS system; message and toString share a fixed text.
 */
package ru.altevel.scales.sdk_pos.Exception

class DeviceNotConnectedException : Exception() {
	override val message: String
		get() = "THE SCALE DEVICE IS NOT CONNECTED TO THE POS SYSTEM"

	override fun toString(): String {
		return "THE SCALE DEVICE IS NOT CONNECTED TO THE POS SYSTEM"
	}
}
