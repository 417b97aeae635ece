/*
 * Every field has a default, so FnStatus() means zero counters and no warnings.
 */
package ru.zenlalio.print.lib.data.model

data class FnStatus(
    val fiscalDocumentNumber: Int = 0,
    val fiscalReceiptNumber: Int = 0,
    val warnings: FnWarnings = FnWarnings()
)
