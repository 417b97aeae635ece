/*
 * Error meaning the scale device did not accept all the data written; message and toString return
 * the same fixed text.
 */
package ru.altevel.scales.sdk_pos.Exception

class DeviceDataAmountSupportException : Exception() {
	override val message: String
		get() = "THE SCALE DEVICE DOES NOT ALLOW ALL DATA TO BE WRITE"

	override fun toString(): String {
		return "THE SCALE DEVICE DOES NOT ALLOW ALL DATA TO BE WRITE"
	}
}
