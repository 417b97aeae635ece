/*
 * Print item carrying QR content, its scale and a feed flag.
 */
package ru.zenlalio.print.lib.service.utils

data class QrCodePrintItem(
    val qrCode: String,
    val scale: Int,
    val feed: Boolean
) : BasePrintItem()
