/*
 * Bundles a receipt with its receipt type and print options for printing.
 */
package ru.zenlalio.print.lib.data

import ru.zenlalio.print.lib.config.ReceiptType

data class ReceiptPrintModel(
    val receiptType: ReceiptType,
    val receipt: IReceipt,
    val printOptions: ReceiptPrintOptions
)
