/*
 * Error for a failed write to the scale; its fixed text, returned by both message and toString,
 * points to USB permission and to initializing the connection manager.
 */
package ru.altevel.scales.sdk_pos.Exception

class DeviceDataWritingException : Exception() {
	override val message: String
		get() = "IMPOSSIBLE TO WRITE IN THE SCALE DEVICE. MAKE SURE THAT YOU HAVE USB PERMISSION AND YOU INITIALIZE THE CONNECTION MANAGER"

	override fun toString(): String {
		return "IMPOSSIBLE TO WRITE IN THE SCALE DEVICE. MAKE SURE THAT YOU HAVE USB PERMISSION AND YOU INITIALIZE THE CONNECTION MANAGER"
	}
}
