/*
 * Error for missing USB access permission, with one fixed text for both message and toString.
 */
package ru.altevel.scales.sdk_pos.Exception

class DeviceNoPermissionException : Exception() {
	override val message: String
		get() = "THE ANDROID DOESN'T HAVE USB ACCESS PERMISSION"

	override fun toString(): String {
		return "THE ANDROID DOESN'T HAVE USB ACCESS PERMISSION"
	}
}
