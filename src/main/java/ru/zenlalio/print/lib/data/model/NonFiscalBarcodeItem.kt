/*
 * Barcode entity with its type and a scale that defaults to 5.
 */
package ru.zenlalio.print.lib.data.model

public data class NonFiscalBarcodeItem(val barcode: String,
                                       val barcodeType: BarcodeType,
                                       val scale: Int = 5) : BaseEntity("barcode")
