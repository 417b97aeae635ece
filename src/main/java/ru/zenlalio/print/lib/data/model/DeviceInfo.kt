/*
 * Holds a device's firmware, model, serial and receipt line-length details.
 */
package ru.zenlalio.print.lib.data.model

/**
 * The two FFD version fields default to null, so callers may omit them.
 */
data class DeviceInfo(
    val firmwareVersion: String,
    val configurationVersion: String,
    val model: Int,
    val modelName: String,
    val receiptLineLength: Int,
    val receiptLineLengthPix: Int,
    val serial: String,
    val ffdVersion: String? = null,
    val fnFfdVersion: String? = null,
)
