/*
 * Enumerates five channel kinds; the constants are lowercase, so name() returns lowercase text.
 */
package ru.zenlalio.print.lib.data.model

enum class OfdChannelType {
    usb,
    ethernet,
    wifi,
    gsm,
    proto
}
