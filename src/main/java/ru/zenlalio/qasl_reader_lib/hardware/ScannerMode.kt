/*
 * Lists the ways a scanner can be connected, with UNKNOWN as the fallback.
 */
package ru.zenlalio.qasl_reader_lib.hardware

enum class ScannerMode {
    UNKNOWN, USB_HID, USB_VCOM, USB_PWR, USB_ADAPTER, BT_HID, BT_VCOM;

    companion object {
        fun getByName(scannerTypeName: String): ScannerMode{
            // Exact, case-sensitive name lookup; unmatched names give UNKNOWN.
            return ScannerMode.values().associateBy { it.name }.getOrDefault(scannerTypeName, UNKNOWN)
        }
    }
}
