/*
 * Holds a mutable description of one scanner; unset fields default to -1, empty strings or
 * UNKNOWN, and uniqueDeviceId packs deviceId and vendorId into one Long.
 */
package ru.zenlalio.qasl_reader_lib.description

import ru.zenlalio.qasl_reader_lib.hardware.ScannerMode

data class ScannerDescription(
    var name: String = "",
    var deviceId: Int = -1,
    var vendorId: Int = -1,
    var productId: Int = -1,
    var productName: String = "",
    var mode: ScannerMode = ScannerMode.UNKNOWN,
    var isConnected: Boolean = false,
    var isEnabled: Boolean = false,
    var type: ScannerType = ScannerType.UNKNOWN,
    var hidModeOnly: Boolean = false
) {
    val uniqueDeviceId: Long
        get() {
            // Example: deviceId 3 and vendorId 10 give (3 shl 16) or 10 = 196618.
            val combined = (deviceId shl 16) or vendorId
            val mask = 0L.inv() // Все биты установлены
            return combined.toLong() and mask
        }
}
