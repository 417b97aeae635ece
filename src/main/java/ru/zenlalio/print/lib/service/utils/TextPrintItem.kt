/*
 * Print item pairing a text string with its PrintPosition alignment.
 */
package ru.zenlalio.print.lib.service.utils

data class TextPrintItem(
    val text: String,
    val position: PrintPosition
) : BasePrintItem()
