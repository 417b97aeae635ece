/*
 * Shared broadcast action and product-name constants for the USB helper's permission flow and
 * device predicates.
 */
@file:JvmName("UsbHelperKt")

package ru.zenlalio.hardware.domain.helpers

internal const val ACTION_USB_PERMISSION = "ru.zenlalio.hardware.domain.helpers.USB_PERMISSION"
const val ATOL_IMULSE_BT_PWR_PRODUCT_NAME = "Barcode Scanner"
const val ATOL_IMPULSE_PRODUCT_NAME: String = "Dokivision"
const val ATOL_2108_PRODUCT_NAME = "16C0"
/**
 * A list, matched by equality against any entry.
 */
val ATOL_2108_PRODUCT_NAMES = listOf("Android", "Scanner")
const val DBS_PRODUCT_NAME = "USB Barcode Scanner HID"
